import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

/**
 * Mode Properties: the selected mode's name, cut-off frequency and wavelength and the count of
 * propagating modes; then, above cut-off, beta, guide wavelength, phase and group velocity and the
 * wave impedance, or, below it, the attenuation constant. Every value is read from the state at
 * paint time, so a repaint after state.ignition() shows the current mode.
 */
public class RectWaveOutputCanvasA extends Canvas {
	private static final Color bgcolor = Color.white;
	private static final int LabelX = 20;
	private static final int ValueX = 110;
	private static final int RowStep = 28;
	private RectWaveGuide_State state;
	private Image im;
	private Graphics buf;

	public RectWaveOutputCanvasA(RectWaveGuide_State state) {
		this.state = state;
		setBackground(bgcolor);
	}

	public void paint(Graphics g) {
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
		String mode = state.IsTEmode ? "TE" : "TM";
		g.setColor(state.IsTEmode ? Color.red.darker() : Color.blue.darker());
		MaestroG.subscripterB(mode, "" + state.mode_number1 + "," + state.mode_number2, "", g, 16, LabelX, 30);

		g.setColor(Color.black);
		int y = 65;
		MaestroG.subscripterSer5("", "f", "c", "", g, 12, LabelX, y);
		MaestroG.subscripter(" = " + frequencyText(state.cut_off_frequency_for_mode), "", "", g, 12, ValueX, y);
		y += RowStep;
		MaestroG.subscripterSer2("\u03bb", "c", "", g, 12, LabelX, y);
		MaestroG.subscripter(" = " + MaestroA.rounder(state.cut_off_wavelength, 6) + " m", "", "", g, 12, ValueX, y);
		y += RowStep;
		MaestroG.subscripter("Propagating modes", "", "", g, 12, LabelX, y);
		MaestroG.subscripter(" = " + state.TotalModes, "", "", g, 12, ValueX + 40, y);
		y += RowStep + 12;

		if (state.Beta > 0) {
			MaestroG.subscripterSer2("\u03b2", "", "", g, 12, LabelX, y);
			MaestroG.subscripter(" = " + MaestroA.rounder(state.Beta, 3) + " rad/m", "", "", g, 12, ValueX, y);
			y += RowStep;
			MaestroG.subscripterSer2("\u03bb", "g", "", g, 12, LabelX, y);
			MaestroG.subscripter(" = " + MaestroA.rounder(state.guide_wavelength, 6) + " m", "", "", g, 12, ValueX, y);
			y += RowStep;
			MaestroG.subscripterSer5("", "v", "p", "", g, 12, LabelX, y);
			MaestroG.superscripter(" = " + MaestroA.rounder(state.phase_velocity/1e8, 4) + " x 10", "8", " m/s", g, 12, ValueX, y);
			y += RowStep;
			MaestroG.subscripterSer5("", "v", "g", "", g, 12, LabelX, y);
			MaestroG.superscripter(" = " + MaestroA.rounder(state.group_velocity/1e8, 4) + " x 10", "8", " m/s", g, 12, ValueX, y);
			y += RowStep;
			MaestroG.subscripterSer5("", "Z", mode, "", g, 12, LabelX, y);
			MaestroG.subscripter(" = " + MaestroA.rounder(state.Z, 2) + " \u03a9", "", "", g, 12, ValueX, y);
		} else {
			g.setColor(Color.red.darker());
			MaestroG.subscripter("Below cut-off: it does not propagate.", "", "", g, 12, LabelX, y);
			y += RowStep;
			g.setColor(Color.black);
			MaestroG.subscripterSer2("\u03b1", "", "", g, 12, LabelX, y);
			MaestroG.subscripter(" = " + MaestroA.rounder(state.BetaC.im, 3) + " Np/m", "", "", g, 12, ValueX, y);
		}
	}

	/**
	 * f in Hz, kHz, MHz, GHz or THz, by decade, with three decimals as on the spectrum.
	 */
	private static String frequencyText(double f) {
		String[] units = {" Hz", " kHz", " MHz", " GHz", " THz"};
		int k = 0;
		while (k < units.length - 1 && f >= 1000.0) { f /= 1000.0; k++; }
		return MaestroA.rounder(f, 3) + units[k];
	}
}
