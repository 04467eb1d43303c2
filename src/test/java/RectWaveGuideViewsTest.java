import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

/**
 * What the views show after a range Update, the TM power density map, and the sketch's labels.
 */
public class RectWaveGuideViewsTest extends WindowTestBase {

	@Test
	public void tmPowerDensityPeaksWhereTheTransverseFieldDoes() throws Exception {
		click(f.instructions.bclose);
		slide(in.slider2, 1000); // 20 GHz
		check(f.rwmc.c2); // TM1,1
		check(f.rwcho.c4); // S_z
		int w = (int)(400/state.a_to_b_ratio);
		// The map: column i is y from b down to 0, row j is x from a down to 0. TM1,1 in this
		// guide (a > b) peaks at x = a/2 on the sides y = 0 and y = b, and is weak at x = 0 and a.
		BufferedImage map = painted(f.rwcc).getSubimage(35, 14, w, 400);
		int side = map.getRGB(2, 200) & 0xffffff, top = map.getRGB(w/2, 2) & 0xffffff;
		assertTrue(Integer.toHexString(side), (side >> 16 & 255) > 200 && (side & 255) < 100);
		assertTrue(Integer.toHexString(top), (top & 255) > 200 && (top >> 16 & 255) < 128);
	}

	@Test
	public void componentViewsColourTheComponentsSize() throws Exception {
		click(f.instructions.bclose);
		int w = (int)(400/state.a_to_b_ratio);
		check(f.rwcho.c2); // E_y of TE1,0, negative everywhere: strongest along x = a/2
		assertTrue(red(painted(f.rwcc).getSubimage(35, 14, w, 400).getRGB(w/2, 200)));
		slide(in.slider2, 1000);
		check(f.rwmc.c2); // TM1,1
		check(f.rwcho.c1); // H_x: strongest at x = a/2 on the sides y = 0 and y = b
		BufferedImage hx = painted(f.rwcc).getSubimage(35, 14, w, 400);
		assertTrue(red(hx.getRGB(2, 200)) && red(hx.getRGB(w - 3, 200)));
		check(f.rwcho.c2); // H_y: strongest at y = b/2 on x = 0 and x = a
		assertTrue(red(painted(f.rwcc).getSubimage(35, 14, w, 400).getRGB(w/2, 2)));
	}

	private static boolean red(int c) { return (c >> 16 & 255) > 200 && (c & 255) < 100; }

	@Test
	public void rangeUpdateThatMovesTheValueRedrawsEveryView() throws Exception {
		click(f.instructions.bclose);
		slide(in.slider2, 1000);
		range(in.b2, f.frequency_panel, 1, "5e9"); // 20 GHz -> 5 GHz: TE1,0 is cut off
		assertEquals(5e9, state.frequency, 0);
		range(in.b1, f.a_panel, 0, "0.04"); // 0.02 m -> 0.04 m: it propagates again
		assertEquals(0.04, state.a, 0);
		range(in.b5, f.a_to_b_panel, 1, "1.2"); // b = 0.033 m: TE0,1 propagates too
		assertEquals(1.2, state.a_to_b_ratio, 0);
	}

	/** Moves a bound of the range past the value; the sketch, cross-section and Mode Properties change. */
	private void range(java.awt.Button open, SetRangePanel p, int bound, String value) throws Exception {
		int[] sketch = onScreen(f.rwc), cross = onScreen(f.rwcc), props = onScreen(f.outputpanel.rwocA);
		click(open);
		type(p.text1[bound], value);
		click(p.b1);
		assertFalse(Arrays.equals(sketch, onScreen(f.rwc)));
		assertFalse(Arrays.equals(cross, onScreen(f.rwcc)));
		assertFalse(Arrays.equals(props, onScreen(f.outputpanel.rwocA)));
	}

	@Test
	public void frequencyRangeBelowCutOffKeepsTheModesOnTheSpectrum() throws Exception {
		slide(in.slider2, 1000);
		click(in.b2);
		type(f.frequency_panel.text1[1], "5e9");
		click(f.frequency_panel.b1);
		assertEquals(1.2*state.minimum_prop_frequency, f.spectrum.fMax, 1);
		BufferedImage img = painted(f.spectrum);
		int te10 = 10 + (int)((img.getWidth() - 20)*7.5e9/f.spectrum.fMax);
		assertEquals(0xffffff, img.getRGB(te10, 135) & 0xffffff);
	}

	@Test
	public void sketchNamesItsQuantitiesOnlyWhileHovered() throws Exception {
		BufferedImage plain = painted(f.rwc);
		edt(() -> f.rwc.dispatchEvent(new MouseEvent(f.rwc, MouseEvent.MOUSE_ENTERED, 0, 0, 100, 100, 0, false)));
		BufferedImage hovered = painted(f.rwc);
		int labels = 0;
		for (int y = 0; y < plain.getHeight(); y++)
			for (int x = 0; x < plain.getWidth(); x++)
				if (plain.getRGB(x, y) != hovered.getRGB(x, y)) {
					labels++;
					assertEquals("label over a drawn pixel at " + x + "," + y, 0xffffff, plain.getRGB(x, y) & 0xffffff);
				}
		assertTrue(labels > 500);
		edt(() -> f.rwc.dispatchEvent(new MouseEvent(f.rwc, MouseEvent.MOUSE_EXITED, 0, 0, 400, 100, 0, false)));
		BufferedImage left = painted(f.rwc);
		assertArrayEquals(plain.getRGB(0, 0, 298, 293, null, 0, 298), left.getRGB(0, 0, 298, 293, null, 0, 298));
	}
}
