import java.awt.Font;
import java.awt.Graphics;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws a line of text with markup: *bold* ... *end-bold*, *subscript* ... *end-subscript* and
 * *superscript* ... *end-superscript*.
 */
public class STR {

	private static final Pattern TAG = Pattern.compile("\\*(end-)?(bold|subscript|superscript)\\*");

	/**
	 * Draws s in g's font and colour with its baseline at (x, y), honouring the markup, and returns
	 * the x after the last character. g's font is left as it was.
	 */
	public static int displayString(String s, Graphics g, int x, int y) {
		Font font = g.getFont();
		boolean bold = false;
		int shift = 0; // -1 subscript, 1 superscript
		Matcher m = TAG.matcher(s);
		int from = 0;
		while (true) {
			boolean found = m.find();
			String text = s.substring(from, found ? m.start() : s.length());
			Font f = font.deriveFont(bold ? Font.BOLD : font.getStyle());
			if (shift != 0) f = f.deriveFont(font.getSize2D()*0.75f);
			g.setFont(f);
			g.drawString(text, x, y - shift*font.getSize()*2/5);
			x += g.getFontMetrics().stringWidth(text);
			if (!found) break;
			boolean on = m.group(1) == null;
			if (m.group(2).equals("bold")) bold = on;
			else shift = !on ? 0 : m.group(2).equals("subscript") ? -1 : 1;
			from = m.end();
		}
		g.setFont(font);
		return x;
	}
}
