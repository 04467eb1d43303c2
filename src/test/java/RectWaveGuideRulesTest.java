/*
 * Checks the rules the window's jobs depend on by driving the same controls and then comparing
 * state fields and field text with values worked out by hand. It covers clamping of the inputs and
 * of the ranges, the mode selector's index limits, and the formulas for cut-off, propagation and
 * attenuation.
 */
import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The rules the jobs rest on: clamping of the inputs and of the ranges, the mode selector's index
 * rules, and cut-off and propagation in the state.
 */
public class RectWaveGuideRulesTest extends WindowTestBase {

	@Test
	public void updateClampsEachInputToItsBounds() throws Exception {
		// Every input is out of range: a above 0.1, the ratio below 1, the frequency above 20 GHz,
		// and εr and μr below 1. Each is clamped to its nearest bound and its field is rewritten.
		type(in.text1, "0.5");
		type(in.text5, "0.5");
		type(in.text4, "3e10");
		type(in.text2, "0.5");
		type(in.text3, "0.2");
		click(in.bupdate);
		assertEquals(0.1, state.a, 0);
		assertEquals("0.1", in.text1.getText());
		assertEquals(in.ScrollMax, in.slider1.getValue());
		assertEquals(1.0, state.a_to_b_ratio, 0);
		assertEquals("1.0", in.text5.getText());
		assertEquals(0, in.slider5.getValue());
		assertEquals(2e10, state.frequency, 0);
		assertEquals("2.0E10", in.text4.getText());
		assertEquals(1.0, state.epsilon_r, 0);
		assertEquals("1.0", in.text2.getText());
		assertEquals(1.0, state.mu_r, 0);
		assertEquals("1.0", in.text3.getText());
		assertEquals(0.1, state.b, 0);

		// The other ends: a below 0 clamps to 0, and a ratio of 9 clamps to 6.
		type(in.text1, "-1");
		type(in.text5, "9");
		click(in.bupdate);
		assertEquals(0.0, state.a, 0);
		assertEquals(0, in.slider1.getValue());
		assertEquals(6.0, state.a_to_b_ratio, 0);
	}

	@Test
	public void teModesMayHaveOneZeroIndexButNotTwo() throws Exception {
		press(f.rwmc.b21); // 1,0 -> 0,0 is refused
		assertEquals(1, state.mode_number1);
		press(f.rwmc.b11);
		assertEquals(1, state.mode_number1);
		// From TE1,0, n cannot drop below 0; raising n to 1 then lets m fall to 0.
		press(f.rwmc.b22);
		assertEquals(0, state.mode_number2);
		press(f.rwmc.b32);
		press(f.rwmc.b11); // 1,1 -> 0,1 is allowed
		assertEquals(0, state.mode_number1);
		assertEquals(1, state.mode_number2);
		press(f.rwmc.b12); // 0,1 -> 0,0 is refused
		assertEquals(1, state.mode_number2);
		assertEquals("0", f.rwmc.tf1.getText());
		assertEquals("1", f.rwmc.tf2.getText());

		// These buttons jump an index to its limit in the state, and a single step up cannot then
		// pass it.
		press(f.rwmc.b41);
		assertEquals(state.max_modes_excited_m0, state.mode_number1);
		press(f.rwmc.b31);
		assertEquals(state.max_modes_excited_m0, state.mode_number1);
		press(f.rwmc.b42);
		assertEquals(state.max_modes_excited_0n, state.mode_number2);
		press(f.rwmc.b32);
		assertEquals(state.max_modes_excited_0n, state.mode_number2);
	}

	@Test
	public void tmModesKeepBothIndicesAtLeastOne() throws Exception {
		check(f.rwmc.c2); // TE1,0 -> TM1,1
		assertEquals(1, state.mode_number1);
		assertEquals(1, state.mode_number2);
		assertEquals("1", f.rwmc.tf2.getText());
		press(f.rwmc.b21);
		press(f.rwmc.b11);
		press(f.rwmc.b22);
		press(f.rwmc.b12);
		assertEquals(1, state.mode_number1);
		assertEquals(1, state.mode_number2);
		press(f.rwmc.b31);
		assertEquals(2, state.mode_number1);
		assertFalse(state.IsTEmode);

		// Checking TE reads both indices back from the text fields, so a typed 0 is accepted
		// there.
		type(f.rwmc.tf2, "0");
		check(f.rwmc.c1); // back to TE, the indices taken from the fields
		assertTrue(state.IsTEmode);
		assertEquals(2, state.mode_number1);
		assertEquals(0, state.mode_number2);
	}

	@Test
	public void rangeUpdatePlacesOrClampsTheValue() throws Exception {
		// The default a of 0.02 lies below the new minimum 0.03, so a is raised to it and the
		// slider sits at 0.
		click(in.b1);
		type(f.a_panel.text1[0], "0.03");
		type(f.a_panel.text1[1], "0.05");
		click(f.a_panel.b1);
		assertEquals(0.03, state.a, 0);
		assertEquals("0.03", in.text1.getText());
		assertEquals(0, in.slider1.getValue());
		assertEquals(0.03/2.22, state.b, 1e-15);

		click(in.b1);
		type(f.a_panel.text1[0], "0.01");
		type(f.a_panel.text1[1], "0.025");
		// Now a = 0.03 is above the new maximum 0.025, so it is lowered to it.
		click(f.a_panel.b1);
		assertEquals(0.025, state.a, 0);
		assertEquals(in.ScrollMax, in.slider1.getValue());

		click(in.b1);
		type(f.a_panel.text1[1], "0.035");
		click(f.a_panel.b1);
		assertEquals(0.025, state.a, 0);
		// The minimum stays 0.01, so the slider is at (0.025 − 0.01)/(0.035 − 0.01) × 1000 = 600.
		assertEquals(600, in.slider1.getValue(), 1);

		click(in.b5);
		type(f.a_to_b_panel.text1[0], "3");
		click(f.a_to_b_panel.b1);
		assertEquals(3.0, state.a_to_b_ratio, 0);
		assertEquals("3.0", in.text5.getText());

		click(in.b2);
		type(f.frequency_panel.text1[0], "abc"); // not a number: the old bound stays and shows
		type(f.frequency_panel.text1[1], "5e9");
		click(f.frequency_panel.b1);
		// The unparsable minimum keeps its old bound 0 and is rewritten, while the new maximum of
		// 5 GHz pulls the frequency down from 10 GHz.
		assertEquals(0, state.frequency_minimum, 0);
		assertEquals("0.0", f.frequency_panel.text1[0].getText());
		assertEquals(5e9, state.frequency, 0);
		assertEquals("5.0E9", in.text4.getText());
		assertEquals(in.ScrollMax, in.slider2.getValue());
	}

	@Test
	public void fieldComponentsAddUpToTheirMagnitudes() throws Exception {
		state.mode_number1 = 2;
		state.mode_number2 = 1;
		for (boolean te : new boolean[] {true, false}) {
			state.IsTEmode = te;
			state.ignition();
			// For both TE2,1 and TM2,1, each magnitude must equal the hypotenuse of its x and y
			// components at the same point.
			double x = 0.3*state.a, y = 0.2*state.b;
			assertEquals(state.getEFieldMagnitude(x, y), Math.hypot(state.getEFieldX(x, y), state.getEFieldY(x, y)), 1e-9);
			assertEquals(state.getHFieldMagnitude(x, y), Math.hypot(state.getHFieldX(x, y), state.getHFieldY(x, y)), 1e-9);
		}
	}

	@Test
	public void cutOffDecidesBetweenPropagationAndAttenuation() throws Exception {
		double c = 1/Math.sqrt(RectWaveGuide_State.epsilon0*RectWaveGuide_State.mu0);
		double eta = Math.sqrt(RectWaveGuide_State.mu0/RectWaveGuide_State.epsilon0);
		// For the default TE1,0 with a = 0.02 m, fc = c/(2a), about 7.49 GHz. At 10 GHz, β = √(k²
		// − kc²) with kc = π/a.
		assertEquals(c/(2*0.02), state.cut_off_frequency_for_mode, 1);
		double k = 2*Math.PI*1e10/c, kc = Math.PI/0.02;
		assertEquals(Math.sqrt(k*k - kc*kc), state.Beta, 1e-9);
		assertEquals(2*Math.PI/state.Beta, state.guide_wavelength, 1e-12);
		// In vacuum vp × vg = c², so vp lies above c and vg below it, and Z_TE = ηk/β.
		assertEquals(c*c, state.phase_velocity*state.group_velocity, 1e3);
		assertTrue(state.phase_velocity > c && state.group_velocity < c);
		assertEquals(eta*k/state.Beta, state.Z, 1e-9);

		type(in.text4, "5e9");
		click(in.bupdate);
		k = 2*Math.PI*5e9/c;
		assertEquals(0, state.Beta, 0);
		assertEquals(0, state.phase_velocity, 0);
		assertEquals(0, state.group_velocity, 0);
		// At 5 GHz, below cut-off, β and both velocities read 0, and BetaC's imaginary part holds
		// α = √(kc² − k²).
		assertEquals(Math.sqrt(kc*kc - k*k), state.BetaC.im, 1e-9);

		check(f.rwmc.c2); // TM1,1 in a medium of eps_r 4: cut-off halves
		type(in.text2, "4");
		type(in.text4, "2e10");
		click(in.bupdate);
		double b = 0.02/2.22;
		// With εr = 4 the wave speed halves, so the TM1,1 cut-off becomes c/4 × √(1/a² + 1/b²) and
		// k doubles.
		assertEquals(Math.sqrt(1/(0.02*0.02) + 1/(b*b))*c/4, state.cut_off_frequency_for_mode, 1);
		k = 2*Math.PI*2e10*2/c;
		// Z_TM = η′β/k, where the medium's η′ = η/2.
		assertEquals(eta/2*state.Beta/k, state.Z, 1e-9);
	}
}
