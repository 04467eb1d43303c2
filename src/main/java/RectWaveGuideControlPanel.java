import java.awt.Choice;
import java.awt.Color;
import java.awt.Panel;

/**
 * View chooser: ch1 picks the plotted quantity or the instructions, ch2 the kind of plot.
 */
public class RectWaveGuideControlPanel extends Panel {
	public Choice ch1, ch2;

	public RectWaveGuideControlPanel() {
		setBackground(new Color(236, 236, 236));
		ch1 = new Choice();
		ch1.add(" Plot Electric Field");
		ch1.add(" Plot Magnetic Field");
		ch1.add(" Plot Power Density");
		ch1.add(" Instructions");
		ch2 = new Choice();
		ch2.add("Cross Section");
		add(ch1);
		add(ch2);
	}
}
