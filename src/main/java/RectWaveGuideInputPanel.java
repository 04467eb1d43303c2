/*
 * Builds an input panel whose text fields hold width a, relative ε, relative μ, frequency and the
 * a/b ratio, with sliders and step buttons for width, ratio and frequency, all tied to one shared
 * RectWaveGuide_State. Each control with a listener writes its value into that state object and
 * then calls state.ignition(). Sliders run over the integers 0..ScrollMax and map linearly onto
 * the minimum and maximum held in the state for that quantity, so the text, the slider and the
 * state value are kept in step in both directions. Painting goes through an off-screen image, and
 * the ε and μ captions are drawn rather than placed as Label components.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class RectWaveGuideInputPanel extends Panel implements ActionListener, AdjustmentListener
{
    /**
     * Shared with the caller; it holds both the current values and their minimum and maximum
     * bounds.
     */
    private RectWaveGuide_State state;
    private final static Color bgcolor = new Color(236, 236, 236);
    private final static Font labfont = new Font("SansSerif", Font.PLAIN, 12);
    public int ScrollMax = 1000;
    private Label titlelabel, lab1, lab2, lab3, lab4, lab5, ulab1, ulab4;
    public TextField text1, text2, text3, text4, text5;
    public Scrollbar slider1, slider2, slider5;
    public Button b1, b2, b5, bupdate, b2a, b2b, b3a, b3b, b4a, b4b;
    /**
     * Off-screen image and its Graphics, created on the first paint and reused afterwards.
     */
    private Image im;
    private Graphics buf;
    private int shift = 0;

    /**
     * Layout is null, so every component is placed by absolute coordinates. Text fields start from
     * the state's current values, and sliders start from those values mapped onto 0..ScrollMax.
     */
    public RectWaveGuideInputPanel(RectWaveGuide_State s){
	setLayout(null);
	setBackground(bgcolor);
	state = s;
       	titlelabel = new Label("Input", Label.LEFT);
	titlelabel.setFont(new Font("SansSerif", Font.BOLD, 16));
    	lab1 = new Label("Width   a  = ", Label.RIGHT); lab1.setFont(labfont);
    	lab2 = new Label("Relative \u03b5  = ", Label.RIGHT); lab2.setFont(labfont);
        lab3 = new Label("Relative \u03bc  = ", Label.RIGHT); lab3.setFont(labfont);
    	lab4 = new Label("Frequency  = ", Label.RIGHT); lab4.setFont(labfont);
    	lab5 = new Label("Ratio a / b  = ", Label.RIGHT); lab5.setFont(labfont);
    	text1 = new TextField("" + s.a, 8);
    	text2 = new TextField("" + s.epsilon_r, 8);
    	text3 = new TextField("" + s.mu_r, 8);
    	text4 = new TextField("" + s.frequency, 8);
    	text5 = new TextField("" + s.a_to_b_ratio, 8);
    	ulab1 = new Label(" m", Label.LEFT);
    	ulab4 = new Label(" Hz", Label.LEFT);
    	// The maximum is ScrollMax+1 with a visible amount of 1, so the highest value a slider can
    	// take is exactly ScrollMax.
    	slider1 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax+1);
    	slider2 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax+1);
    	slider5 = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, ScrollMax+1);
    	// Forward mapping, truncated to int. For example, with a_minimum 0.01, a_maximum 0.1 and a
    	// 0.055: (0.045)*1000/0.09 gives 500.
    	slider1.setValue((int)((s.a-s.a_minimum)*ScrollMax/(s.a_maximum-s.a_minimum)));
    	slider2.setValue((int)((s.frequency-s.frequency_minimum)*ScrollMax/(s.frequency_maximum-s.frequency_minimum)));
    	slider5.setValue((int)((s.a_to_b_ratio-s.a_to_b_ratio_minimum)*ScrollMax/(s.a_to_b_ratio_maximum-s.a_to_b_ratio_minimum)));
   	slider1.setBackground(Color.white);
   	slider2.setBackground(Color.white);
   	slider5.setBackground(Color.white);
    	b1 = new Button("Range");
	b2 = new Button("Range");
	b5 = new Button("Range");
	b1.setBackground(new Color(245, 245, 245));
	b2.setBackground(new Color(245, 245, 245));
	b5.setBackground(new Color(245, 245, 245));
    	bupdate = new Button("Update");
    	bupdate.setBackground(new Color(245, 245, 245));
	bupdate.setBackground(bgcolor);
    	b2a = new Button("<");
    	b2a.setBackground(bgcolor);
    	b2b = new Button(">");
    	b2b.setBackground(bgcolor);
    	b3a = new Button("<");
    	b3a.setBackground(bgcolor);
    	b3b = new Button(">");
    	b3b.setBackground(bgcolor);
    	b4a = new Button("<");
    	b4a.setBackground(bgcolor);
    	b4b = new Button(">");
    	b4b.setBackground(bgcolor);
    	// The step buttons are added before the sliders. AWT paints earlier-added children on top,
    	// so the buttons sit over the two ends of each slider.
    	add(b2a);add(b2b);
    	add(b3a);add(b3b);
    	add(b4a);add(b4b);
	add(titlelabel);
    	add(lab1);
    	add(lab4);
    	add(lab5);
    	add(text1);
    	add(text2);
    	add(text3);
    	add(text4);
    	add(text5);
    	add(ulab1);
    	add(ulab4);
    	add(slider1);
    	add(slider2);
    	add(slider5);
    	add(b1);
    	add(b2);
    	add(b5);
    	add(bupdate);

	// Rows are stacked downward from y 25. A label row advances by vHeight+4*dvPos (28) and a
	// slider row by vHeight+dvPos (22), giving rows at 25, 47, 75, 97, 125, 147 and 175.
	int vPosInit = 25;
	int dvPos = 2;
	int vHeight = 20;
	int vHeight2 = 15;
	int vHeight3 = 20;
	int vPos = vPosInit;
	titlelabel.setBounds(20, 5, 80, 25);
	lab1.setBounds(50, vPos, 90, vHeight);
	text1.setBounds(150, vPos-2, 100, vHeight);
	ulab1.setBounds(250, vPos, 35, vHeight);
	vPos += vHeight + dvPos;
	slider1.setBounds(80, vPos+2, 196, vHeight2);
    	b2a.setBounds(80, vPos+2, 14, 15);
    	b2b.setBounds(262, vPos+2, 14, 15);
	// The cyan panel is added after the slider and so lies beneath it. The black panel lies
	// beneath the cyan one. Each is one pixel larger on every side, which frames the slider with a
	// cyan line and then a black line.
	Panel ps1=new Panel(); ps1.setBackground(Color.cyan);
	add(ps1);ps1.setBounds(79,vPos+1,198,vHeight2+2);
	Panel ps2=new Panel(); ps2.setBackground(Color.black);
	add(ps2);ps2.setBounds(78,vPos,200,vHeight2+4);
	b1.setBounds(10, vPos, 55, vHeight);
	vPos += (vHeight + 4*dvPos);
	lab5.setBounds(50, vPos, 90, vHeight);
	text5.setBounds(150, vPos-2, 100, vHeight);
	vPos += vHeight + dvPos;
	slider5.setBounds(80, vPos+2, 196, vHeight2);
    	b3a.setBounds(80, vPos+2, 14, 15);
    	b3b.setBounds(262, vPos+2, 14, 15);
	Panel ps3=new Panel(); ps3.setBackground(Color.cyan);
	add(ps3);ps3.setBounds(79,vPos+1,198,vHeight2+2);
	Panel ps4=new Panel(); ps4.setBackground(Color.black);
	add(ps4);ps4.setBounds(78,vPos,200,vHeight2+4);
	b5.setBounds(10, vPos, 55, vHeight);
	vPos += vHeight + 4*dvPos;
	lab4.setBounds(40, vPos, 100, vHeight);
	text4.setBounds(150, vPos-2, 100, vHeight);
	ulab4.setBounds(250, vPos, 35, vHeight);
	vPos += vHeight + dvPos;
	slider2.setBounds(80, vPos+2, 196, vHeight2);
    	b4a.setBounds(80, vPos+2, 14, 15);
    	b4b.setBounds(262, vPos+2, 14, 15);
	Panel ps5=new Panel(); ps5.setBackground(Color.cyan);
	add(ps5);ps5.setBounds(79,vPos+1,198,vHeight2+2);
	Panel ps6=new Panel(); ps6.setBackground(Color.black);
	add(ps6);ps6.setBounds(78,vPos,200,vHeight2+4);
	b2.setBounds(10, vPos, 55, vHeight);
	vPos += vHeight + 4*dvPos;
	// The ε and μ fields share the last row with the Update button. Their captions are painted at
	// x 15 and x 200 by drawCanvas instead of being Label components.
	text2.setBounds(45, vPos, 50, vHeight);
	// vertical position of the epsilon/mu labels drawn in drawCanvas
	shift = vPos;
        text3.setBounds(230, vPos, 50, vHeight);
	bupdate.setBounds(105, vPos, 90, vHeight+5);
    	Panel ps7=new Panel(); ps7.setBackground(Color.cyan);
    	ps7.setBounds(19,vPos-1,262,vHeight3+2);
    	Panel ps8=new Panel(); ps8.setBackground(Color.black);
    	ps8.setBounds(18,vPos-2,264,vHeight3+4);
	bupdate.addActionListener(this);
	b2a.addActionListener(this);
	b2b.addActionListener(this);
	b3a.addActionListener(this);
	b3b.addActionListener(this);
	b4a.addActionListener(this);
	b4b.addActionListener(this);
    	slider1.addAdjustmentListener(this);
    	slider2.addAdjustmentListener(this);
    	slider5.addAdjustmentListener(this);
    }

    /**
     * The buffer is sized to the panel on the first paint. Each paint redraws the buffer and then
     * copies it to the screen in one drawImage call.
     */
    public void paint(Graphics g){
	if(im == null){
	    im = createImage(getSize().width, getSize().height);
	    buf = im.getGraphics();
	    drawCanvas(buf);
	}
	else drawCanvas(buf);
	g.drawImage(im, 0, 0, null);
    }

    /**
     * Overriding update skips the default background clear, so a repaint goes straight to paint
     * without an intermediate blank frame.
     */
    public void update(Graphics g) { paint(g); }

    /**
     * The two-pixel light strips on the top and left and the dark strips on the bottom and right
     * give a raised border. The captions sit at baseline shift+15, which is 190 with the row
     * positions computed in the constructor.
     */
    public void drawCanvas(Graphics g){
	g.clearRect(0, 0, getSize().width, getSize().height);
	g.setColor(bgcolor.darker());
	g.fillRect(0, (getSize().height-2), getSize().width, 2);
	g.fillRect((getSize().width-2), 0, 2, getSize().height);
	g.setColor(bgcolor.brighter());
	g.fillRect(0, 0, 2, getSize().height-1);
	g.fillRect(0, 0, getSize().width-2, 2);
    	Graphics2D g2d = (Graphics2D)g;
	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON);
	g.setColor(Color.black);
	MaestroG.subscripterSer2("\u03b5", "r", " = ", g, 12, 15, shift+15);
	MaestroG.subscripterSer2("\u03bc", "r", " = ", g, 12, 200, shift+15);
    }

    public void actionPerformed(ActionEvent evt){
	// Update handles each field on its own. A value in range is stored and its slider moved. A
	// value past a bound is clamped to that bound, written back to the field, and the slider is
	// set to 0 or ScrollMax. Width, frequency and ratio text that does not parse keeps the value
	// and shows it again; epsilon or mu text that does not parse sets 1.0 and leaves the text.
	if(evt.getSource() == bupdate){
		// Each field has its own try block, so a bad entry in one field does not stop the later
		// fields from being read. For example, with bounds 0.01 and 0.1, the text "0.5" stores
		// 0.1, rewrites the field and puts the slider at 1000. The text "NaN" parses but fails
		// every comparison, so a and the text stay unchanged.
		try{
    		    if(Double.valueOf(text1.getText()).doubleValue() <= state.a_maximum && Double.valueOf(text1.getText()).doubleValue() >= state.a_minimum){
		    	state.a = Double.valueOf(text1.getText()).doubleValue();
		    	slider1.setValue((int)(ScrollMax*(state.a - state.a_minimum)/(state.a_maximum - state.a_minimum)));
		    }
		    else if(Double.valueOf(text1.getText()).doubleValue() > state.a_maximum){
		    	state.a = state.a_maximum;
		    	text1.setText("" + state.a_maximum);
			slider1.setValue(ScrollMax);
		    }
		    else if(Double.valueOf(text1.getText()).doubleValue() < state.a_minimum){
		    	state.a = state.a_minimum;
		    	text1.setText("" + state.a_minimum);
			slider1.setValue(0);
		    }
		}
        	catch (NumberFormatException e){text1.setText("" + state.a);}
		// Relative ε has only a lower bound of 1.0. For example, "0.5" stores 1.0 and rewrites the
		// field as "1.0", while "250" is accepted as it is.
		try{
        	    if(Double.valueOf(text2.getText()).doubleValue() >= 1.0) 
		    	state.epsilon_r = Double.valueOf(text2.getText()).doubleValue();
		    else{
			state.epsilon_r = 1.0;
    		    	text2.setText("" + state.epsilon_r);
		    }
        	}
        	catch (NumberFormatException e){state.epsilon_r = 1.0;}
		// Same rule as ε: values of 1.0 and above are accepted, anything below becomes 1.0.
		try{
	    	    if(Double.valueOf(text3.getText()).doubleValue() >= 1.0) 
			state.mu_r = Double.valueOf(text3.getText()).doubleValue();
   	    	    else{
			state.mu_r = 1.0;
			text3.setText("" + state.mu_r);
	    	    }
		}
        	catch (NumberFormatException e){state.mu_r = 1.0;}
		// Frequency follows the same three-way in-range, above-maximum, below-minimum rule as the
		// width.
		try{
        	    if(Double.valueOf(text4.getText()).doubleValue() <= state.frequency_maximum && Double.valueOf(text4.getText()).doubleValue() >= state.frequency_minimum){
		    	state.frequency = Double.valueOf(text4.getText()).doubleValue();
		    	slider2.setValue((int)(ScrollMax*(state.frequency - state.frequency_minimum)/(state.frequency_maximum - state.frequency_minimum)));
		    }
		    else if(Double.valueOf(text4.getText()).doubleValue() > state.frequency_maximum){
		    	state.frequency = state.frequency_maximum;
		    	text4.setText("" + state.frequency_maximum);
			slider2.setValue(ScrollMax);
		    }
		    else if(Double.valueOf(text4.getText()).doubleValue() < state.frequency_minimum){
		    	state.frequency = state.frequency_minimum;
		    	text4.setText("" + state.frequency_minimum);
			slider2.setValue(0);
		    }
		}
        	catch (NumberFormatException e){text4.setText("" + state.frequency);}
		// The ratio follows the same rule, with its bounds taken from a_to_b_ratio_minimum and
		// a_to_b_ratio_maximum.
		try{
        	    if(Double.valueOf(text5.getText()).doubleValue() <= state.a_to_b_ratio_maximum && Double.valueOf(text5.getText()).doubleValue() >= state.a_to_b_ratio_minimum){
		    	state.a_to_b_ratio = Double.valueOf(text5.getText()).doubleValue();
		    	slider5.setValue((int)(ScrollMax*(state.a_to_b_ratio - state.a_to_b_ratio_minimum)/(state.a_to_b_ratio_maximum - state.a_to_b_ratio_minimum)));
		    }
		    else if(Double.valueOf(text5.getText()).doubleValue() > state.a_to_b_ratio_maximum){
		    	state.a_to_b_ratio = state.a_to_b_ratio_maximum;
		    	text5.setText("" + state.a_to_b_ratio_maximum);
			slider5.setValue(ScrollMax);
		    }
		    else if(Double.valueOf(text5.getText()).doubleValue() < state.a_to_b_ratio_minimum){
		    	state.a_to_b_ratio = state.a_to_b_ratio_minimum;
		    	text5.setText("" + state.a_to_b_ratio_minimum);
			slider5.setValue(0);
		    }
		}
        	catch (NumberFormatException e){text5.setText("" + state.a_to_b_ratio);}
	    // Recalculation runs once, after all five fields have been applied.
	    state.ignition();

	}

        // Scrollbar.setValue does not fire an AdjustmentEvent, so each step handler recomputes the
        // state itself. At 0, setValue(-1) is clamped by the Scrollbar to 0, and the state becomes
        // the minimum. For example, value 499 with bounds 0.01 and 0.1 gives a = 0.01 +
        // 0.09*499/1000 = 0.05491.
        if(evt.getSource() == b2a ){
	    slider1.setValue(slider1.getValue() - 1);
	    // At the top end the value is set to the exact maximum instead of min +
	    // span*ScrollMax/ScrollMax, which could differ from it in floating point. The recomputed
	    // slider value is ScrollMax again.
	    if(slider1.getValue() >= ScrollMax){
    	    	state.a = state.a_maximum;
		slider1.setValue((int)(ScrollMax*(state.a - state.a_minimum)/(state.a_maximum - state.a_minimum)));
	    }
	    else state.a = state.a_minimum + (state.a_maximum - state.a_minimum)*slider1.getValue()/ScrollMax;
	    // Width text goes through MaestroA.rounder with 7, while the ratio text uses 4.
	    text1.setText("" + MaestroA.rounder(state.a, 7));
            state.ignition();
        }

        if(evt.getSource() == b2b){
	    slider1.setValue(slider1.getValue() + 1);
	    if(slider1.getValue() >= ScrollMax){
    	    	state.a = state.a_maximum;
		slider1.setValue((int)(ScrollMax*(state.a - state.a_minimum)/(state.a_maximum - state.a_minimum)));
	    }
	    else state.a = state.a_minimum + (state.a_maximum - state.a_minimum)*slider1.getValue()/ScrollMax;
	    text1.setText("" + MaestroA.rounder(state.a, 7));
            state.ignition();
        }

        // The ratio step buttons move slider5 by one unit, with the same clamping and top-end snap
        // as the width buttons.
        if(evt.getSource() == b3a){
	    slider5.setValue(slider5.getValue() - 1);
	    if(slider5.getValue() >= ScrollMax){
    	    	state.a_to_b_ratio = state.a_to_b_ratio_maximum;
		slider5.setValue((int)(ScrollMax*(state.a_to_b_ratio - state.a_to_b_ratio_minimum)/(state.a_to_b_ratio_maximum - state.a_to_b_ratio_minimum)));
	    }
	    else state.a_to_b_ratio = state.a_to_b_ratio_minimum + (state.a_to_b_ratio_maximum - state.a_to_b_ratio_minimum)*slider5.getValue()/ScrollMax;
	    text5.setText("" + MaestroA.rounder(state.a_to_b_ratio, 4));
            state.ignition();
        }

        if(evt.getSource() == b3b){
	    slider5.setValue(slider5.getValue() + 1);
	    if(slider5.getValue() >= ScrollMax){
    	    	state.a_to_b_ratio = state.a_to_b_ratio_maximum;
		slider5.setValue((int)(ScrollMax*(state.a_to_b_ratio - state.a_to_b_ratio_minimum)/(state.a_to_b_ratio_maximum - state.a_to_b_ratio_minimum)));
	    }
	    else state.a_to_b_ratio = state.a_to_b_ratio_minimum + (state.a_to_b_ratio_maximum - state.a_to_b_ratio_minimum)*slider5.getValue()/ScrollMax;	    
	    text5.setText("" + MaestroA.rounder(state.a_to_b_ratio, 4));            
	    state.ignition();
        }

        // The frequency step buttons move slider2 by one unit, with the same clamping and top-end
        // snap.
        if(evt.getSource() == b4a){
	    slider2.setValue(slider2.getValue() - 1);
	    if(slider2.getValue() >= ScrollMax){
    	    	state.frequency = state.frequency_maximum;
		slider2.setValue((int)(ScrollMax*(state.frequency - state.frequency_minimum)/(state.frequency_maximum - state.frequency_minimum)));
	    }
	    else state.frequency = state.frequency_minimum + (state.frequency_maximum - state.frequency_minimum)*slider2.getValue()/ScrollMax;

	    // Frequency text is written as the plain double, not passed through MaestroA.rounder as
	    // the width and ratio are.
	    text4.setText("" + state.frequency);
            state.ignition();
        }

        if(evt.getSource() == b4b){
	    slider2.setValue(slider2.getValue() + 1);
	    if(slider2.getValue() >= ScrollMax){
    	    	state.frequency = state.frequency_maximum;
		slider2.setValue((int)(ScrollMax*(state.frequency - state.frequency_minimum)/(state.frequency_maximum - state.frequency_minimum)));
	    }
	    else state.frequency = state.frequency_minimum + (state.frequency_maximum - state.frequency_minimum)*slider2.getValue()/ScrollMax;
	    
	    text4.setText("" + state.frequency);
            state.ignition();
        }
    }

    /**
     * Handles slider movement by the user. Each block maps the slider's integer back onto its
     * range, writes the text and recalculates. For example, slider2 at 250 with frequency bounds
     * 1e9 and 5e9 gives 1e9 + 4e9*250/1000 = 2e9.
     */
    public void adjustmentValueChanged(AdjustmentEvent evt){

    	if (evt.getSource() == slider2){
	    if(slider2.getValue() >= ScrollMax){
    	    	state.frequency = state.frequency_maximum;
		// Setting the slider back to ScrollMax*(max-min)/(max-min) leaves it at ScrollMax, so the
		// snap does not move the thumb.
		slider2.setValue((int)(ScrollMax*(state.frequency - state.frequency_minimum)/(state.frequency_maximum - state.frequency_minimum)));
	    }
	    else state.frequency = state.frequency_minimum + (state.frequency_maximum - state.frequency_minimum)*slider2.getValue()/ScrollMax;
	    text4.setText("" + state.frequency);
            state.ignition();
    	}

    	if (evt.getSource() == slider1){
	    if(slider1.getValue() >= ScrollMax){
    	    	state.a = state.a_maximum;
		slider1.setValue((int)(ScrollMax*(state.a - state.a_minimum)/(state.a_maximum - state.a_minimum)));
	    }
	    else state.a = state.a_minimum + (state.a_maximum - state.a_minimum)*slider1.getValue()/ScrollMax;
	    text1.setText("" + MaestroA.rounder(state.a, 7));
            state.ignition();
    	}

    	if (evt.getSource() == slider5){
	    if(slider5.getValue() >= ScrollMax){
    	    	state.a_to_b_ratio = state.a_to_b_ratio_maximum;
		slider5.setValue((int)(ScrollMax*(state.a_to_b_ratio - state.a_to_b_ratio_minimum)/(state.a_to_b_ratio_maximum - state.a_to_b_ratio_minimum)));
	    }
	    else state.a_to_b_ratio = state.a_to_b_ratio_minimum + (state.a_to_b_ratio_maximum - state.a_to_b_ratio_minimum)*slider5.getValue()/ScrollMax;
	    text5.setText("" + MaestroA.rounder(state.a_to_b_ratio, 4));
            state.ignition();
    	}
    }

}
