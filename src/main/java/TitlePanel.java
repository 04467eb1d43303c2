/*
 * Paints two fixed lines of text, a 12-point plain one at baseline 14 and a 16-point bold one at
 * baseline 34, into an off-screen image that is then copied to the panel. update goes straight to
 * paint, so the panel is not cleared before the image is drawn over it.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Panel;
import java.awt.RenderingHints;

/**
 * The title block: a small first line over a larger second one.
 */
public class TitlePanel extends Panel {
	private static final Color bgcolor = new Color(236, 236, 236);
	private String line1, line2;
	private Image im;
	private Graphics buf;

	public TitlePanel(String line1, String line2) {
		this.line1 = line1;
		this.line2 = line2;
		setBackground(bgcolor);
	}

	public void paint(Graphics g) {
		// The buffer is made once, at the panel's size on its first paint; a later resize keeps
		// the old image.
		if (im == null) {
			im = createImage(getSize().width, getSize().height);
			buf = im.getGraphics();
		}
		drawCanvas(buf);
		g.drawImage(im, 0, 0, null);
	}

	public void update(Graphics g) { paint(g); }

	public void drawCanvas(Graphics g) {
		g.clearRect(0, 0, getSize().width, getSize().height);
		((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.PLAIN, 12));
		g.drawString(line1, 8, 14);
		g.setFont(new Font("SansSerif", Font.BOLD, 16));
		g.drawString(line2, 8, 34);
	}
}
