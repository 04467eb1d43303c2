import java.awt.Color;

/**
 * Range editor: a PR with a Minimum and a Maximum row in one unit, and PR's Update button b1.
 */
public class SetRangePanel extends PR {

	public SetRangePanel(String title, String unit) {
		super(title, new String[] {"Minimum", "Maximum"}, new String[] {unit, unit});
	}

	public void setMinimum(double d) {
		setValue(d, 0);
		DValue[0] = d;
	}

	public void setMaximum(double d) {
		setValue(d, 1);
		DValue[1] = d;
	}

	/**
	 * The minimum taken at the last Update.
	 */
	public double getMinimum() { return getValue(0); }

	public double getMaximum() { return getValue(1); }

	/**
	 * Background of the panel, its labels and its button.
	 */
	public void setBackg(Color c) {
		setBackground(c);
		titlelabel.setBackground(c);
		b1.setBackground(c);
		for (int i = 0; i < indexsize; i++) {
			lab1[i].setBackground(c);
			lab2[i].setBackground(c);
		}
	}
}
