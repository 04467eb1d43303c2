/*
 * A white AWT panel for choosing a waveguide mode type (TE or TM) and two integer mode indices,
 * kept in a shared RectWaveGuide_State. Four buttons per row set or step one index each: jump to
 * the lowest value, step down, step up, jump to the state's maximum. Text fields show each index
 * and are read back as the base for stepping. Button presses and TE/TM toggles clamp the indices,
 * write them to the state and the fields, then call state.ignition().
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class RectWaveModeControlPanel extends Panel
		implements MouseListener, ItemListener, KeyListener {

	/**
	 * Shared by the panel and both checkboxes so they blend with the background.
	 */
	private static final Color bgcolor = new Color(255, 255, 255);
	public CheckboxGroup cgrp;
	/**
	 * c1 is TE and c2 is TM; being in one group, c1.getState() being true means TE is selected,
	 * which the handlers rely on.
	 */
	public Checkbox c1, c2;
	/**
	 * tf1 shows the first index and tf2 the second; handlers parse these texts rather than the
	 * state fields, so a typed number becomes the base for the next step.
	 */
	public TextField tf1, tf2;
	public Label lab1;
	/**
	 * Row one (b11..b41) acts on mode_number1, and row two (b12..b42) acts on mode_number2.
	 */
	public Button b11, b21, b31, b41;
	public Button b12, b22, b32, b42;
	/**
	 * Shared with other code; every handler writes indices and IsTEmode here, then calls
	 * ignition() on it.
	 */
	public RectWaveGuide_State state;

	public RectWaveModeControlPanel(RectWaveGuide_State state) {

		// We handle all layouts on our own.
		setLayout(null);

		this.state = state;

		// Set the Background color
		setBackground(bgcolor);

		// Create the check box and its components.
		cgrp = new CheckboxGroup();
		// TE starts selected, and the fields start at "1" and "0", a pair with one zero index,
		// which TE allows.
		c1 = new Checkbox("TE", cgrp, true);
		c2 = new Checkbox("TM", cgrp, false);
		c1.setBackground(bgcolor);
		c2.setBackground(bgcolor);

		// Create the buttons and their components.
		b11 = new Button("<<");
		b21 = new Button("<");
		b31 = new Button(">");
		b41 = new Button(">>");
		b11.setFont(new Font("SansSerif", Font.BOLD, 14));
		b21.setFont(new Font("SansSerif", Font.BOLD, 14));
		b31.setFont(new Font("SansSerif", Font.BOLD, 14));
		b41.setFont(new Font("SansSerif", Font.BOLD, 14));

		b12 = new Button("<<");
		b22 = new Button("<");
		b32 = new Button(">");
		b42 = new Button(">>");
		b12.setFont(new Font("SansSerif", Font.BOLD, 14));
		b22.setFont(new Font("SansSerif", Font.BOLD, 14));
		b32.setFont(new Font("SansSerif", Font.BOLD, 14));
		b42.setFont(new Font("SansSerif", Font.BOLD, 14));
		add(b11);
		add(b21);
		add(b31);
		add(b41);
		add(b12);
		add(b22);
		add(b32);
		add(b42);

		// Create the Text Fields and its components.
		tf1 = new TextField("1", 3);
		tf2 = new TextField("0", 3);

		// Create the label
		lab1 = new Label("Mode Selector");
		lab1.setFont(new Font("Helvetica", Font.BOLD, 12));

		// Set the bounds
		lab1.setBounds(30, 10, 90, 15);
		c1.setBounds(130, 10, 60, 20);
		c2.setBounds(190, 10, 60, 20);
		// Row one sits at y=40 and row two at y=70, with each row's text field at x=230 to the
		// right of its buttons.
		b11.setBounds(30, 40, 40, 20);
		b21.setBounds(80, 40, 40, 20);
		b31.setBounds(130, 40, 40, 20);
		b41.setBounds(180, 40, 40, 20);
		b12.setBounds(30, 70, 40, 20);
		b22.setBounds(80, 70, 40, 20);
		b32.setBounds(130, 70, 40, 20);
		b42.setBounds(180, 70, 40, 20);
		tf1.setBounds(230, 40, 40, 20);
		tf2.setBounds(230, 70, 40, 20);

		// Add them to the Panel.
		add(lab1);
		add(c1);
		add(c2);
		add(tf1);
		add(tf2);

		// Add the Listeners of the Panel.
		b11.addMouseListener(this);
		b21.addMouseListener(this);
		b31.addMouseListener(this);
		b41.addMouseListener(this);
		b12.addMouseListener(this);
		b22.addMouseListener(this);
		b32.addMouseListener(this);
		b42.addMouseListener(this);
		c1.addItemListener(this);
		c2.addItemListener(this);
		// The key callbacks are empty, so a typed value takes effect only at the next button press
		// or TE/TM toggle.
		tf1.addKeyListener(this);
		tf2.addKeyListener(this);

		// Set the background of these
		tf1.setBackground(Color.white);
		tf2.setBackground(Color.white);
	}

	/**
	 * The panel draws nothing itself; only its added components appear.
	 */
	public void paint(Graphics g) {
	}

	// TE modes allow one index to be zero (not both); TM modes need both indices nonzero.
	private void myEventHandler(MouseEvent evt) {
		int x;

		if (evt.getSource() == b11) {
			// The lowest first index is 0 in TE, but 1 if the second index is already 0; in TM it
			// is always 1.
			if (c1.getState() == true) {
				state.mode_number1 = 0;
				if (state.mode_number2 == 0)
					state.mode_number1 = 1;
			} else {
				state.mode_number1 = 1;
				if (state.mode_number2 == 0)
					state.mode_number2 = 1;
			}
		} else if (evt.getSource() == b41) {
			if (c1.getState() == true) {
				// In TE the first index jumps to max_modes_excited_m0 with no zero check on the
				// other index.
				state.mode_number1 = state.max_modes_excited_m0;
			} else {
				state.mode_number1 = state.max_modes_excited_m0;
				if (state.mode_number2 == 0)
					state.mode_number2 = 1;
			}
		}

		else if (evt.getSource() == b21) {
			try {
				// Unparsable text gives x = 1 whatever the direction of the step. Example, TE with
				// tf1 "1" and mode_number2 0: x = 0, the clamp keeps 0, both are zero, so
				// mode_number1 becomes 1.
				x = Integer.valueOf(tf1.getText()).intValue() - 1;
			} catch (NumberFormatException e) {
				x = 1;
			}
			if (c1.getState() == true) {
				x = Math.max(0, Math.min(state.max_modes_excited_m0, x));
				state.mode_number1 = x;
				if (state.mode_number1 == 0 && state.mode_number2 == 0)
					state.mode_number1 = 1;
			} else {
				// TM floors at 1 after capping; with tf1 "1", x = 0 becomes 1, so stepping down
				// stays at 1.
				x = Math.max(1, Math.min(state.max_modes_excited_m0, x));
				state.mode_number1 = x;
				if (state.mode_number2 == 0)
					state.mode_number2 = 1;
				if (state.mode_number1 == 0)
					state.mode_number1 = 1;
			}
		} else if (evt.getSource() == b31) {
			try {
				x = Integer.valueOf(tf1.getText()).intValue() + 1;
			} catch (NumberFormatException e) {
				x = 1;
			}
			if (c1.getState() == true) {
				// Step up is only capped at the maximum, not floored.
				x = Math.min(state.max_modes_excited_m0, x);
				state.mode_number1 = x;
			} else {
				x = Math.min(state.max_modes_excited_m0, x);
				state.mode_number1 = x;
				if (state.mode_number2 == 0)
					state.mode_number2 = 1;
			}
		}

		// A new if chain starts, but each event matches only one button, so only one branch in the
		// two chains runs.
		if (evt.getSource() == b12) {
			if (c1.getState() == true) {
				state.mode_number2 = 0;
				if (state.mode_number1 == 0)
					state.mode_number2 = 1;
			} else {
				state.mode_number2 = 1;
				if (state.mode_number1 == 0)
					state.mode_number1 = 1;
			}
		} else if (evt.getSource() == b42) {
			// Sets the maximum in both TE and TM, leaving mode_number1 unchanged.
			state.mode_number2 = state.max_modes_excited_0n;
		}

		else if (evt.getSource() == b22) {
			try {
				x = Integer.valueOf(tf2.getText()).intValue() - 1;
			} catch (NumberFormatException e) {
				x = 1;
			}
			if (c1.getState() == true) {
				x = Math.max(0, Math.min(state.max_modes_excited_0n, x));
				state.mode_number2 = x;
				if (state.mode_number1 == 0 && state.mode_number2 == 0)
					state.mode_number2 = 1;
			} else {
				x = Math.max(1, Math.min(state.max_modes_excited_0n, x));
				state.mode_number2 = x;
				if (state.mode_number1 == 0)
					state.mode_number1 = 1;
				if (state.mode_number2 == 0)
					state.mode_number2 = 1;
			}
		} else if (evt.getSource() == b32) {
			try {
				x = Integer.valueOf(tf2.getText()).intValue() + 1;
			} catch (NumberFormatException e) {
				x = 1;
			}
			if (c1.getState() == true) {
				x = Math.min(x, state.max_modes_excited_0n);
				state.mode_number2 = x;
			} else {
				x = Math.min(x, state.max_modes_excited_0n);
				state.mode_number2 = x;
				if (state.mode_number1 == 0)
					state.mode_number1 = 1;
			}
		}

		// Writes the clamped values back so the fields show what the state now holds, replacing
		// any out-of-range or unparsable text.
		tf1.setText("" + state.mode_number1);
		tf2.setText("" + state.mode_number2);

		state.ignition();
	}

	public void mouseClicked(MouseEvent evt) {
	}

	public void mouseEntered(MouseEvent evt) {
	}

	public void mouseExited(MouseEvent evt) {
	}

	/**
	 * A press, not a full click, triggers the update.
	 */
	public void mousePressed(MouseEvent evt) {
		myEventHandler(evt);
	}

	public void mouseReleased(MouseEvent evt) {
	}

	/**
	 * Switching to TE takes both indices from the text fields (unparsable gives 1), keeps each
	 * between 0 and its upper limit and forbids both being zero. Switching to TM keeps the state
	 * values and lifts any zero index to 1.
	 */
	public void itemStateChanged(ItemEvent evt) {
		// Both fields are parsed before the source is checked, but only the TE branch uses them.
		int x1, x2;

		try {
			x1 = Integer.valueOf(tf1.getText()).intValue();
		} catch (NumberFormatException e) {
			x1 = 1;
		}
		try {
			x2 = Integer.valueOf(tf2.getText()).intValue();
		} catch (NumberFormatException e2) {
			x2 = 1;
		}

		if (evt.getSource() == c1) {
			state.mode_number1 = Math.max(0, Math.min(state.max_modes_excited_m0, x1));
			state.mode_number2 = Math.max(0, Math.min(state.max_modes_excited_0n, x2));
			if (state.mode_number1 == 0 && state.mode_number2 == 0)
				state.mode_number2 = 1;
			state.IsTEmode = true;
		} else if (evt.getSource() == c2) {
			// TM ignores the typed text and only lifts zero state values to 1.
			if (state.mode_number2 == 0)
				state.mode_number2 = 1;
			if (state.mode_number1 == 0)
				state.mode_number1 = 1;
			state.IsTEmode = false;
		}

		tf1.setText("" + state.mode_number1);
		tf2.setText("" + state.mode_number2);

		state.ignition();
	}

	public void keyPressed(KeyEvent evt) {
	}

	public void keyReleased(KeyEvent evt) {
	}

	public void keyTyped(KeyEvent evt) {
	}

}
