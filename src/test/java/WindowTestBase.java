import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;

/**
 * Opens the window as RectWaveGuide.main does and drives its controls by dispatching their events
 * on the event thread. Needs a display (xvfb-run).
 */
public abstract class WindowTestBase {
	protected RectWaveGuide f;
	protected RectWaveGuide_State state;
	protected RectWaveGuideInputPanel in;
	private static Robot robot;

	@Before
	public void open() throws Exception {
		edt(() -> {
			f = new RectWaveGuide();
			f.setSize(1142+20, 655+41);
			f.setVisible(true);
			f.setLayout(null);
		});
		state = f.state;
		in = f.inputpanel;
		if (robot == null) robot = new Robot();
		settle();
	}

	@After
	public void close() throws Exception {
		edt(() -> f.dispose());
	}

	protected static void edt(Runnable r) throws Exception {
		EventQueue.invokeAndWait(r);
	}

	protected static void click(Button b) throws Exception {
		edt(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
	}

	/** The mode selector steps on mouse press. */
	protected static void press(Button b) throws Exception {
		edt(() -> b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false)));
	}

	protected static void check(Checkbox c) throws Exception {
		edt(() -> {
			c.setState(true);
			c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, ItemEvent.SELECTED));
		});
	}

	protected static void slide(Scrollbar s, int v) throws Exception {
		edt(() -> {
			s.setValue(v);
			s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, v));
		});
	}

	protected static void type(TextField t, String s) throws Exception {
		edt(() -> t.setText(s));
	}

	/** What c paints, drawn into an image of its size. */
	protected static BufferedImage painted(Component c) throws Exception {
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		edt(() -> c.paint(img.getGraphics()));
		return img;
	}

	/** What the screen shows of c, once the pending repaints have run. */
	protected static int[] onScreen(Component c) throws Exception {
		settle();
		Point p = c.getLocationOnScreen();
		BufferedImage img = robot.createScreenCapture(new Rectangle(p.x, p.y, c.getWidth(), c.getHeight()));
		return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
	}

	private static void settle() throws Exception {
		for (int i = 0; i < 3; i++) {
			edt(() -> {});
			java.awt.Toolkit.getDefaultToolkit().sync();
			Thread.sleep(100);
		}
	}

	/** Pixels of img in the band of rows y0..y1 whose colour passes the test. */
	protected static int count(BufferedImage img, int y0, int y1, java.util.function.IntPredicate test) {
		int n = 0;
		for (int y = y0; y <= y1; y++)
			for (int x = 0; x < img.getWidth(); x++)
				if (test.test(img.getRGB(x, y) & 0xffffff)) n++;
		return n;
	}

	protected static boolean dark(int rgb) {
		return ((rgb >> 16) & 255) + ((rgb >> 8) & 255) + (rgb & 255) < 300;
	}
}
