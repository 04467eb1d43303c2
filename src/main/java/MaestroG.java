import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Polygon;

/**
 * Drawing helpers shared by the panels and canvases: text with a subscript or superscript,
 * arrowheads, circles, and placing a component in a GridBagLayout. Text is drawn in g's colour
 * with the baseline at (x, y); g's font is left as it was.
 */
public class MaestroG {

	private static Font sans(int style, int size) { return new Font("SansSerif", style, size); }
	private static Font serif(int style, int size) { return new Font("Serif", style, size); }

	/**
	 * Draws pre in fa, base in fb, then small (smaller, lowered or raised when sup), then after in
	 * fa, each part starting where the last one ended.
	 */
	private static void draw(Graphics g, String pre, String base, Font fb, String small, boolean sup,
			String after, Font fa, int size, int x, int y) {
		Font old = g.getFont();
		x = part(g, pre, fa, x, y);
		x = part(g, base, fb, x, y);
		x = part(g, small, fa.deriveFont(Font.PLAIN, size*3/4f), x, sup ? y - size*2/5 : y + size/3);
		part(g, after, fa, x, y);
		g.setFont(old);
	}

	private static int part(Graphics g, String s, Font f, int x, int y) {
		g.setFont(f);
		if (s.length() > 0) g.drawString(s, x, y);
		return x + g.getFontMetrics().stringWidth(s);
	}

	public static void subscripter(String base, String sub, String after, Graphics g, int size, int x, int y) {
		draw(g, "", base, sans(Font.PLAIN, size), sub, false, after, sans(Font.PLAIN, size), size, x, y);
	}

	public static void subscripterB(String base, String sub, String after, Graphics g, int size, int x, int y) {
		draw(g, "", base, sans(Font.BOLD, size), sub, false, after, sans(Font.BOLD, size), size, x, y);
	}

	public static void subscripterSer(String base, String sub, String after, Graphics g, int size, int x, int y) {
		draw(g, "", base, serif(Font.PLAIN, size), sub, false, after, sans(Font.PLAIN, size), size, x, y);
	}

	/**
	 * As subscripterSer, with the symbol two points larger.
	 */
	public static void subscripterSer2(String base, String sub, String after, Graphics g, int size, int x, int y) {
		draw(g, "", base, serif(Font.PLAIN, size+2), sub, false, after, sans(Font.PLAIN, size), size, x, y);
	}

	public static void subscripterSerB(String base, String sub, String after, Graphics g, int size, int x, int y) {
		draw(g, "", base, serif(Font.BOLD, size), sub, false, after, sans(Font.BOLD, size), size, x, y);
	}

	/**
	 * In the face and style of g's current font.
	 */
	public static void subscripterAlt(String base, String sub, String after, Graphics g, int size, int x, int y) {
		Font f = g.getFont().deriveFont((float)size);
		draw(g, "", base, f, sub, false, after, f, size, x, y);
	}

	/**
	 * Base in plain serif, after in italic serif.
	 */
	public static void subscripter2types(String base, String sub, String after, Graphics g, int size, int x, int y) {
		draw(g, "", base, serif(Font.PLAIN, size), sub, false, after, serif(Font.ITALIC, size), size, x, y);
	}

	public static void superscripter(String base, String sup, String after, Graphics g, int size, int x, int y) {
		draw(g, "", base, sans(Font.PLAIN, size), sup, true, after, sans(Font.PLAIN, size), size, x, y);
	}

	/**
	 * pre, then the symbol in serif, its subscript, and after.
	 */
	public static void subscripterSer5(String pre, String symbol, String sub, String after, Graphics g, int size, int x, int y) {
		draw(g, pre, symbol, serif(Font.PLAIN, size+2), sub, false, after, sans(Font.PLAIN, size), size, x, y);
	}

	/**
	 * As subscripterSer5, with the symbol in italics.
	 */
	public static void subscripterSer6(String pre, String symbol, String sub, String after, Graphics g, int size, int x, int y) {
		draw(g, pre, symbol, serif(Font.ITALIC, size+2), sub, false, after, sans(Font.PLAIN, size), size, x, y);
	}

	/**
	 * base, then mid, the superscript, and after: "| k |", " = 209.4 [ m", "-1", " ]".
	 */
	public static void superscripterk(String base, String mid, String sup, String after, Graphics g, int size, int x, int y) {
		draw(g, base, mid, sans(Font.PLAIN, size), sup, true, after, sans(Font.PLAIN, size), size, x, y);
	}

	/**
	 * Filled arrowhead with its tip at (x, y), pointing up (5), down (6), right (7) or left (8).
	 */
	public static void drawArrow(int x, int y, int dir, Graphics g) {
		int len = 8, half = 3;
		int dx = dir == 7 ? -1 : dir == 8 ? 1 : 0;
		int dy = dir == 5 ? 1 : dir == 6 ? -1 : 0;
		Polygon p = new Polygon();
		p.addPoint(x, y);
		p.addPoint(x + dx*len + dy*half, y + dy*len + dx*half);
		p.addPoint(x + dx*len - dy*half, y + dy*len - dx*half);
		g.fillPolygon(p);
		g.drawPolygon(p);
	}

	public static void fillCircle(int x, int y, int r, Graphics g) {
		g.fillOval(x - r, y - r, 2*r, 2*r);
	}

	public static void drawCircle(int x, int y, int r, Graphics g) {
		g.drawOval(x - r, y - r, 2*r, 2*r);
	}

	/**
	 * Adds k to c, whose layout must be a GridBagLayout, in the given cell with the given fill
	 * and anchor.
	 */
	public static void addComponent(Container c, Component k, int gridx, int gridy, int gridwidth, int gridheight,
			int fill, int anchor) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = gridx;
		gbc.gridy = gridy;
		gbc.gridwidth = gridwidth;
		gbc.gridheight = gridheight;
		gbc.fill = fill;
		gbc.anchor = anchor;
		gbc.insets = new Insets(4, 4, 4, 4);
		((GridBagLayout)c.getLayout()).setConstraints(k, gbc);
		c.add(k);
	}
}
