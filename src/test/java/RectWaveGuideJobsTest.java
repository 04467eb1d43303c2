/*
 * Exercises each job of the waveguide window through its own controls rather than by calling the
 * model. Helpers from the base class click, type, slide and check, and each test then reads the
 * shared state, the widget values or the pixels a component paints. Most tests take screenshots
 * before and after an action, so a view that did not repaint shows up as an unchanged pixel array.
 */
import static org.junit.Assert.*;

import java.awt.FontMetrics;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

/**
 * One test a job of the window, driven through its own controls.
 */
public class RectWaveGuideJobsTest extends WindowTestBase {

	@Test
	public void startOpensTheWholeLayoutWithInstructionsOverTheCrossSection() throws Exception {
		assertEquals(1162, f.getWidth());
		assertEquals(696, f.getHeight());
		for (java.awt.Component c : new java.awt.Component[] {f.titlepanel, f.rwc, in, f.outputpanel,
				f.outputpanel.rwocA, f.rwmc, f.rwcho, f.spectrum, f.instructions})
			assertTrue(c.isShowing());
		// The instructions sit exactly over the cross-section canvas. In AWT a lower z-order index
		// paints on top, so the cross-section stays hidden until the instructions close.
		assertEquals(f.rwcc.getBounds(), f.instructions.getBounds());
		assertTrue(f.getComponentZOrder(f.instructions) < f.getComponentZOrder(f.rwcc));
		// TitlePanel draws at baselines 14 and 34, so rows 0 to 39 hold both lines; more than 100
		// dark pixels shows that text was painted.
		assertTrue(count(painted(f.titlepanel), 0, 39, WindowTestBase::dark) > 100);
	}

	@Test
	public void instructionsCloseAndReopenAndRenderTheirMarkup() throws Exception {
		click(f.instructions.bclose);
		assertFalse(f.instructions.isVisible());
		assertTrue(f.rwcc.isShowing());
		click(f.outputpanel.binstructions);
		assertTrue(f.instructions.isShowing());

		// The line "Spatial distribution of *bold*E*end-bold* ..." (baseline 270) ends where its
		// plain text ends, not 70 px further on with the markers drawn.
		BufferedImage img = painted(f.instructions);
		int right = 0;
		for (int y = 258; y <= 274; y++)
			for (int x = 0; x < img.getWidth(); x++)
				if (dark(img.getRGB(x, y) & 0xffffff)) right = Math.max(right, x);
		FontMetrics fm = img.getGraphics().getFontMetrics(new Font("SansSerif", Font.PLAIN, 14));
		// The expected right edge is the 15 px inset plus the width of the line with its markup
		// removed, in 14-point plain sans serif. The 8 px tolerance allows for bold letters being
		// wider.
		int plain = 15 + fm.stringWidth("\u2022 Spatial distribution of E for TE modes and H for TM modes");
		assertEquals(plain, right, 8);
	}

	@Test
	public void updateTakesTheInputsAndEveryViewFollows() throws Exception {
		// The cross-section is captured only after the instructions close, since until then it is
		// covered.
		int[] sketch = onScreen(f.rwc), spectrum = onScreen(f.spectrum), props = onScreen(f.outputpanel.rwocA);
		click(f.instructions.bclose);
		int[] cross = onScreen(f.rwcc);
		type(in.text1, "0.05");
		type(in.text5, "2");
		type(in.text4, "1.5e10");
		type(in.text2, "2.25");
		type(in.text3, "1.5");
		click(in.bupdate);
		assertEquals(0.05, state.a, 0);
		assertEquals(0.025, state.b, 1e-15);
		assertEquals(1.5e10, state.frequency, 0);
		assertEquals(2.25, state.epsilon_r, 0);
		assertEquals(1.5, state.mu_r, 0);
		// Each slider sits at the value's share of its range times 1000. a = 0.05 in 0 to 0.1
		// gives 500, a ratio of 2 in 1 to 6 gives (2 − 1)/5 × 1000 = 200, and 15 GHz in 0 to 20
		// GHz gives 750.
		assertEquals(500, in.slider1.getValue(), 1);
		assertEquals(200, in.slider5.getValue(), 1);
		assertEquals(750, in.slider2.getValue(), 1);
		assertFalse(Arrays.equals(sketch, onScreen(f.rwc)));
		assertFalse(Arrays.equals(spectrum, onScreen(f.spectrum)));
		assertFalse(Arrays.equals(props, onScreen(f.outputpanel.rwocA)));
		assertFalse(Arrays.equals(cross, onScreen(f.rwcc)));
	}

	@Test
	public void slidersAndArrowsMoveTheValueAndItsField() throws Exception {
		int[] sketch = onScreen(f.rwc);
		slide(in.slider1, 400);
		assertEquals(0.04, state.a, 1e-12);
		assertEquals("0.04", in.text1.getText());
		// b is recomputed from the new a and the unchanged ratio 2.22.
		assertEquals(0.04/2.22, state.b, 1e-12);
		assertFalse(Arrays.equals(sketch, onScreen(f.rwc)));

		int[] props = onScreen(f.outputpanel.rwocA);
		click(in.b4b);
		// The arrow moves the frequency one slider step, from 500 to 501 of 1000 in 0 to 20 GHz,
		// which gives 10.02 GHz.
		assertEquals(2e10*501/1000, state.frequency, 1);
		assertEquals(state.frequency, Double.parseDouble(in.text4.getText()), 0);
		assertFalse(Arrays.equals(props, onScreen(f.outputpanel.rwocA)));

		click(in.b3a);
		// One arrow lowers the ratio 2.22 by 0.005, and the next lowers a from 0.04 by 0.0001.
		assertEquals(2.215, state.a_to_b_ratio, 1e-12);
		assertEquals("2.215", in.text5.getText());
		click(in.b2a);
		assertEquals("0.0399", in.text1.getText());

		// A new panel places its sliders within ranges that do not start at 0.
		RectWaveGuide_State s = new RectWaveGuide_State();
		s.a_minimum = 0.01;
		s.frequency_minimum = 5e9;
		RectWaveGuideInputPanel[] p = new RectWaveGuideInputPanel[1];
		edt(() -> p[0] = new RectWaveGuideInputPanel(s));
		// The position is (value − minimum)/(maximum − minimum) × 1000. a = 0.02 in 0.01 to 0.1
		// gives 111, and 10 GHz in 5 to 20 GHz gives 333.
		assertEquals(111, p[0].slider1.getValue());
		assertEquals(333, p[0].slider2.getValue());
	}

	@Test
	public void rangeEditorSwapsInAndSetsTheNewBounds() throws Exception {
		click(in.b2);
		assertTrue(f.frequency_panel.isShowing());
		assertFalse(in.isVisible());
		assertEquals(2e10, Double.parseDouble(f.frequency_panel.text1[1].getText()), 0);
		type(f.frequency_panel.text1[0], "5e9");
		type(f.frequency_panel.text1[1], "2.5e10");
		click(f.frequency_panel.b1);
		assertTrue(in.isShowing());
		assertFalse(f.frequency_panel.isVisible());
		assertEquals(5e9, state.frequency_minimum, 0);
		assertEquals(2.5e10, state.frequency_maximum, 0);
		// The range 5 to 25 GHz still holds 10 GHz, so the frequency stays and the slider moves to
		// (10 − 5)/20 × 1000 = 250.
		assertEquals(250, in.slider2.getValue(), 1);
		assertEquals(1e10, state.frequency, 0);

		click(in.b1);
		assertTrue(f.a_panel.isShowing());
		click(f.a_panel.b1);
		click(in.b5);
		assertTrue(f.a_to_b_panel.isShowing());
		click(f.a_to_b_panel.b1);
		assertTrue(in.isShowing());
	}

	@Test
	public void modeSelectorStepsTheIndicesAndTheViewsFollow() throws Exception {
		click(f.instructions.bclose);
		slide(in.slider2, 1000); // 20 GHz: the spectrum shows the (1,1) row
		int[] cross = onScreen(f.rwcc), props = onScreen(f.outputpanel.rwocA), spectrum = onScreen(f.spectrum);
		press(f.rwmc.b31);
		assertEquals(2, state.mode_number1);
		assertEquals("2", f.rwmc.tf1.getText());
		assertFalse(Arrays.equals(cross, onScreen(f.rwcc)));
		assertFalse(Arrays.equals(props, onScreen(f.outputpanel.rwocA)));

		// Switching to TM lifts the second index to 1, and both the cross-section and the chooser
		// take up the TM flag.
		check(f.rwmc.c2);
		assertFalse(state.IsTEmode);
		assertEquals(1, state.mode_number2);
		assertTrue(f.rwcc.IsTM);
		assertFalse(f.rwcho.IsTE);
		assertFalse(Arrays.equals(spectrum, onScreen(f.spectrum)));
	}

	@Test
	public void plotChooserSwitchesQuantityAndDrawingStyle() throws Exception {
		click(f.instructions.bclose);
		// The map is drawn 400 px tall and 400/ratio px wide, with its corner at (35, 14); at a
		// ratio of 2.22 that is 180 px wide.
		int w = (int)(400/state.a_to_b_ratio);
		BufferedImage mode1 = painted(f.rwcc).getSubimage(35, 14, w, 400);
		check(f.rwcho.f2);
		BufferedImage mode2 = painted(f.rwcc).getSubimage(35, 14, w, 400);
		check(f.rwcho.f3);
		BufferedImage mode3 = painted(f.rwcc).getSubimage(35, 14, w, 400);
		int all = w*400;
		// The three drawing styles differ in their dominant pixels: a colour map whose red and
		// blue channels differ, then mostly black, then mostly white.
		assertTrue(count(mode1, 0, 399, c -> (c >> 16 & 255) != (c & 255)) > all/2);
		assertTrue(count(mode2, 0, 399, c -> c == 0) > all/2);
		assertTrue(count(mode3, 0, 399, c -> c == 0xffffff) > all/2);

		check(f.rwcho.c4);
		assertTrue(f.rwcc.IsS);
		assertFalse(f.rwcho.f1.isEnabled());
		BufferedImage power = painted(f.rwcc).getSubimage(35, 14, w, 400);
		// The power density map holds no black pixels and disables the first drawing style;
		// choosing the total field enables it again.
		assertEquals(0, count(power, 0, 399, c -> c == 0));
		check(f.rwcho.c3);
		assertTrue(f.rwcc.IsTot && !f.rwcc.IsS);
		assertTrue(f.rwcho.f1.isEnabled());
	}

	@Test
	public void spectrumTicksTheCutOffsAndMarksTheFrequency() throws Exception {
		BufferedImage img = painted(f.spectrum);
		int span = img.getWidth() - 20;
		// Ticks sit at x = 10 + span × f / fMax: TE1,0 at c/(2 × 0.02 m), about 7.5 GHz, and TE2,0
		// at twice that.
		int te10 = 10 + (int)(span*7.5e9/f.spectrum.fMax);
		int te20 = 10 + (int)(span*1.5e10/f.spectrum.fMax);
		int marker = 10 + (int)(span*state.frequency/f.spectrum.fMax);
		// Ticks are white at row 135 on a black background; the marker is yellow at row 60, with
		// its yellow label to its right.
		assertEquals(0xffffff, img.getRGB(te10, 135) & 0xffffff);
		assertEquals(0xffffff, img.getRGB(te20, 135) & 0xffffff);
		assertEquals(0, img.getRGB(te10 + 5, 135) & 0xffffff);
		assertEquals(0xffff00, img.getRGB(marker, 60) & 0xffffff);
		assertTrue(count(img.getSubimage(marker + 10, 150, 60, 15), 0, 14, c -> c == 0xffff00) > 20);
	}

	@Test
	public void modePropertiesShowPropagationOrAttenuation() throws Exception {
		// Rows: mode, f_c, lambda_c, modes, then beta, lambda_g, v_p, v_g, Z down to y 273.
		BufferedImage above = painted(f.outputpanel.rwocA);
		assertTrue(count(above, 15, 32, RectWaveGuideJobsTest::reddish) > 0);
		// Above cut-off the baselines run 30, 65, 93, 121, then 161, 189, 217, 245 and 273, so
		// rows 262 to 278 hold the Z row.
		assertTrue(count(above, 262, 278, WindowTestBase::dark) > 20);
		type(in.text4, "5e9");
		click(in.bupdate);
		BufferedImage below = painted(f.outputpanel.rwocA);
		// below cut-off: the notice (red) and alpha, nothing under them
		assertTrue(count(below, 150, 165, RectWaveGuideJobsTest::reddish) > 20);
		assertTrue(count(below, 178, 192, WindowTestBase::dark) > 20);
		// Below cut-off the notice takes baseline 161 and α takes baseline 189, so nothing dark
		// lies from row 200 down.
		assertEquals(0, count(below, 200, 299, WindowTestBase::dark));
	}

	private static boolean reddish(int c) { return (c >> 16 & 255) > (c >> 8 & 255) + 60; }
}
