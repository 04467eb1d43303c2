/*
 * Builds the main window of an interactive rectangular waveguide display and routes every user
 * event to the views that depend on it. One RectWaveGuide_State object is handed to the input,
 * output, mode, spectrum, cross-section and chooser components, while the canvas rwc gets no state
 * and is kept current through its setters here. Each handler reads the state, pushes derived
 * values such as the spectrum's upper frequency into the views and repaints them. The input panel
 * and three range panels occupy one rectangle and are swapped by visibility, and confirming a new
 * range clamps the current value into it and replays the matching slider event.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class RectWaveGuide extends Frame
	implements ActionListener, AdjustmentListener, ItemListener, MouseListener, WindowListener
{
   /**
    * Shown and hidden together with instrFrame by the instructions and close buttons; it covers
    * the same rectangle as rwcc and, being added first, is drawn above it.
    */
   Instructions instructions;
   Panel instrFrame;

   TitlePanel titlepanel;
   /**
    * Receives no state object, so each handler that changes width, ratio or frequency must push
    * the new values into it through its setters before repainting.
    */
   RectWaveGuideCanvas rwc;
   RectWaveGuideInputPanel inputpanel;
   /**
    * Single instance passed by reference to most panels; every handler reads the current parameter
    * values from it.
    */
   RectWaveGuide_State state;
   /**
    * These three range panels and inputpanel share one rectangle; the button handlers keep one of
    * them visible at a time, and each range panel's b1 button brings inputpanel back.
    */
   SetRangePanel a_panel;
   SetRangePanel a_to_b_panel;
   SetRangePanel frequency_panel;
   RectWaveGuideControlPanel rwconp;
	RectWaveGuideOutputPanel outputpanel;
   RectWaveGuideSpectrumCanvas spectrum;
   RectWaveModeControlPanel rwmc;
   RectWaveGuideCrossCanvas rwcc;
   RectWaveChooser rwcho;

   /**
    * Creates and shows the frame; the padding makes the window 1162 by 696 pixels, leaving room
    * around the 1141 by 651 layout that the constructor places at offset (10, 34).
    */
   public static void main(String[] args)
   {
	   // extra room added to the frame size around the layout
	   int xmove =  20;
	   int ymove =  41;

      RectWaveGuide f = new RectWaveGuide();
      f.setSize(1142+xmove, 655+ymove);
      f.setVisible(true);
      f.setLayout(null);
   }

   public RectWaveGuide()
   {
   	// With no layout manager, every child is placed only by the absolute setBounds calls below,
   	// all shifted by xmove and ymove.
   	setLayout(null);

	// offset of the whole layout inside the frame
			int xmove = 10;
      int ymove = 34;

      titlepanel = new TitlePanel("Module 8.5","Rectangular Waveguide");
      titlepanel.setBounds(9+xmove,10+ymove,300,40);

      state = new RectWaveGuide_State();

      rwc = new RectWaveGuideCanvas();
      rwc.setBounds(11+xmove,56+ymove,298,293);
      // rwc starts from the state's initial ratio because it holds no reference to the state.
      rwc.setRatio(state.a_to_b_ratio);

      inputpanel = new RectWaveGuideInputPanel(state);
      inputpanel.setBounds(11+xmove,356+ymove,298,285);

      outputpanel = new RectWaveGuideOutputPanel(state);
      outputpanel.setBounds(317+xmove,12+ymove,296,336);
      outputpanel.setVisible(true);

      // Same bounds as inputpanel; it stays hidden until inputpanel's b2 button swaps it in.
      frequency_panel = new SetRangePanel("Frequency","[ Hz ]");
      frequency_panel.setBounds(11+xmove,356+ymove,298,285);
      frequency_panel.setVisible(false);
      frequency_panel.setMinimum(state.frequency_minimum);
      frequency_panel.setMaximum(state.frequency_maximum);
      frequency_panel.setBackg(new Color(236,236,221));

      a_panel = new SetRangePanel("Width  a ","[ m ]");
      a_panel.setBounds(11+xmove,356+ymove,298,285);
      a_panel.setVisible(false);
      a_panel.setMinimum(state.a_minimum);
      a_panel.setMaximum(state.a_maximum);
      a_panel.setBackg(new Color(236,236,221));

      a_to_b_panel = new SetRangePanel("Width Ratio a / b"," ");
      a_to_b_panel.setBounds(11+xmove,356+ymove,298,285);
      a_to_b_panel.setVisible(false);
      a_to_b_panel.setMinimum(state.a_to_b_ratio_minimum);
      a_to_b_panel.setMaximum(state.a_to_b_ratio_maximum);
      a_to_b_panel.setBackg(new Color(236,236,221));

      rwconp = new RectWaveGuideControlPanel();
      rwconp.setBounds(317+xmove,12+ymove,296,36);


      spectrum = new RectWaveGuideSpectrumCanvas(state);
      spectrum.setBounds(315+xmove,467+ymove,817,175);

      rwmc = new RectWaveModeControlPanel(state);
      rwmc.setBounds(316+xmove,356+ymove,298,105);

      rwcc = new RectWaveGuideCrossCanvas(state);
      rwcc.setVisible(true);
      rwcc.setBounds(621+xmove,11+ymove,510,450);

      rwcho = new RectWaveChooser(state);
      rwcho.setBounds(20+xmove,565+ymove,280,70);

      instructions = new Instructions();
      instructions.setBounds(621+xmove,11+ymove,510,450);
      instrFrame = new Panel();
      instrFrame.setBackground(Color.black);

      // Plain panels act as frames: each black one is one pixel larger on every side than the
      // component it backs, for example solid1 at (10,55,300,295) around rwc at (11,56,298,293),
      // leaving a one-pixel border.
      Panel solid1 = new Panel();
      solid1.setBackground(Color.black);
      solid1.setBounds(10+xmove,55+ymove,300,295);
      Panel solid2 = new Panel();
      solid2.setBackground(Color.white);
      solid2.setBounds(316+xmove,11+ymove,298,338);
      Panel solid3 = new Panel();
      solid3.setBackground(Color.black);
      solid3.setBounds(315+xmove,10+ymove,300,340);
      Panel solid4 = new Panel();
      solid4.setBackground(Color.black);
      solid4.setBounds(10+xmove,355+ymove,300,287);
      Panel solid5 = new Panel();
      solid5.setBackground(Color.white);
      solid5.setBounds(316+xmove,11+ymove,298,38);
      Panel solid6 = new Panel();
      solid6.setBackground(Color.black);
      solid6.setBounds(315+xmove,10+ymove,300,40);
      Panel solid7 = new Panel();
      solid7.setBackground(Color.black);
      solid7.setBounds(315+xmove,355+ymove,300,107);

      Panel solid8 = new Panel();
      solid8.setBackground(Color.black);
      solid8.setBounds(620+xmove,10+ymove,512,452);

      // solid9 spans 3 to 1138 across and 3 to 648 down inside solid10's 0 to 1141 and 0 to 651,
      // so a three-pixel black edge surrounds the cyan background.
      Panel solid9 = new Panel();
      solid9.setBackground(Color.cyan);
      solid9.setBounds(3+xmove,3+ymove,1135,645);

      Panel solid10 = new Panel();
      solid10.setBackground(Color.black);
      solid10.setBounds(0+xmove,0+ymove,1141,651);

      // AWT draws components added earlier on top of later ones, so this order sets the stacking:
      // instructions lies over rwcc, and the solid panels, added last, stay behind the components
      // they frame.
      add(instructions);

      add(instrFrame);

      add(titlepanel);

      add(rwcho);
      add(rwc);
      add(inputpanel);
      add(outputpanel);
      add(frequency_panel);
      add(a_panel);
      add(a_to_b_panel);
      add(spectrum);
      add(rwmc);
      add(solid7);
      add(rwcc);
      add(solid1);
      add(solid2);
      add(solid3);
      add(solid4);
      add(solid8);
      add(solid9);
      add(solid10);

   	state.LicenseExpired = false;

   	// The frame is the one listener for every control, and each handler tells controls apart by
   	// comparing the event source by identity.
   	addWindowListener(this);
   	instructions.bclose.addActionListener(this);
      rwconp.ch1.addItemListener(this);

      inputpanel.b1.addActionListener(this);
      inputpanel.b2.addActionListener(this);
      inputpanel.b5.addActionListener(this);

      inputpanel.b2a.addActionListener(this);
      inputpanel.b2b.addActionListener(this);

      inputpanel.b3a.addActionListener(this);
      inputpanel.b3b.addActionListener(this);

      inputpanel.b4a.addActionListener(this);
      inputpanel.b4b.addActionListener(this);

      // Slider moves land in adjustmentValueChanged; the range panels' b1 buttons reach it as
      // well, through the synthetic events built in actionPerformed.
      inputpanel.slider1.addAdjustmentListener(this);
      inputpanel.slider2.addAdjustmentListener(this);
      inputpanel.slider5.addAdjustmentListener(this);

      a_panel.b1.addActionListener(this);
      a_to_b_panel.b1.addActionListener(this);
      frequency_panel.b1.addActionListener(this);
      // The eight mode buttons use a mouse listener, so mousePressed runs on press rather than on
      // a completed click.
      rwmc.b11.addMouseListener(this);
      rwmc.b21.addMouseListener(this);
      rwmc.b31.addMouseListener(this);
      rwmc.b41.addMouseListener(this);
      rwmc.b12.addMouseListener(this);
      rwmc.b22.addMouseListener(this);
      rwmc.b32.addMouseListener(this);
      rwmc.b42.addMouseListener(this);

      rwmc.c1.addItemListener(this);
      rwmc.c2.addItemListener(this);
      rwcho.c1.addItemListener(this);
      rwcho.c2.addItemListener(this);
      rwcho.c3.addItemListener(this);
      rwcho.c4.addItemListener(this);

      rwcho.f1.addItemListener(this);
      rwcho.f2.addItemListener(this);
      rwcho.f3.addItemListener(this);


      inputpanel.bupdate.addActionListener(this);
      outputpanel.binstructions.addActionListener(this);
   }

   /**
    * Sets a colour on the graphics context but draws nothing; what the window shows comes from its
    * child components.
    */
   public void paint(Graphics g)
   {
g.setColor(Color.white);
   }



   /**
    * Releases the frame and then ends the JVM, so closing the window stops the program.
    */
   public void windowClosing(WindowEvent e)
   {
   	dispose();
      System.exit(0);
   }

   public void windowOpened(WindowEvent evt){}
   public void windowIconified(WindowEvent evt){}
   public void windowClosed(WindowEvent evt){}
   public void windowDeiconified(WindowEvent evt){}
   public void windowActivated(WindowEvent evt){}
   public void windowDeactivated(WindowEvent evt){}

   /**
    * Reads the new values from state rather than from the event, so state must already hold them
    * when this runs; the synthetic events from actionPerformed only need the right source.
    */
   public void adjustmentValueChanged(AdjustmentEvent evt)
   {
      if(evt.getSource()==inputpanel.slider1)
      {
      	rwc.setWidth(state.a);

      	// The spectrum's upper end is the larger of the working frequency and
      	// minimum_prop_frequency, so both stay on the axis; a frequency of 5e9 with a minimum of
      	// 6.5e9 gives 6.5e9. The same choice recurs in actionPerformed.
      	if(state.frequency>state.minimum_prop_frequency)
         	spectrum.setFmax(state.frequency);
		else
			spectrum.setFmax(state.minimum_prop_frequency);
      	rwc.setFrequency(state.frequency);

      	rwc.repaint();
      	rwcc.repaint();
      	spectrum.repaint();
      	outputpanel.rwocA.repaint();
      }
      else
      if(evt.getSource()==inputpanel.slider2)
      {
      	if(state.frequency>state.minimum_prop_frequency)
         	spectrum.setFmax(state.frequency);
		else
			spectrum.setFmax(state.minimum_prop_frequency);
      	rwc.setFrequency(state.frequency);

      	rwc.repaint();
      	spectrum.repaint();
      	rwcc.repaint();
      	outputpanel.rwocA.repaint();
      }
      else
      if(evt.getSource()==inputpanel.slider5)
      {
      	// A ratio change updates rwc's ratio and passes the ratio, not a, to rwcc.setWidth.
      	rwc.setRatio(state.a_to_b_ratio);
			rwc.repaint();
      	rwcc.setWidth(state.a_to_b_ratio);
			rwcc.repaint();
         spectrum.repaint();
      	outputpanel.rwocA.repaint();
      }

      // Runs for every adjustment whichever branch matched, so the spectrum is redrawn even when
      // the source matches none.
      spectrum.repaint();
   }

   public void mouseClicked(MouseEvent evt){}
   public void mouseEntered(MouseEvent evt){}
   public void mouseExited(MouseEvent evt){}
   public void mouseReleased(MouseEvent evt){}

   /**
    * Each of the eight mode buttons triggers the same repaint of rwcc and the output area; nothing
    * here reads which button it was, so what the views show comes from what they read as they
    * redraw.
    */
   public void mousePressed(MouseEvent evt)
   {
      if((evt.getSource()==rwmc.c1)||(evt.getSource()==rwmc.c2))
      {
      	rwcc.repaint();
         state.ignition();
      	outputpanel.rwocA.repaint();
      }

   	if(evt.getSource()==rwmc.b11)
      {
      	rwcc.repaint();
      	outputpanel.rwocA.repaint();
      }
      else
      if(evt.getSource()==rwmc.b21)
      {
      	rwcc.repaint();
      	outputpanel.rwocA.repaint();
      }
      else
      if(evt.getSource()==rwmc.b31)
      {
      	rwcc.repaint();
      	outputpanel.rwocA.repaint();
      }
      else
      if(evt.getSource()==rwmc.b41)
      {
      	rwcc.repaint();
      	outputpanel.rwocA.repaint();
      }

  		if(evt.getSource()==rwmc.b12)
      {
      	rwcc.repaint();
      	outputpanel.rwocA.repaint();
      }
      else
      if(evt.getSource()==rwmc.b22)
      {
      	rwcc.repaint();
      	outputpanel.rwocA.repaint();
      }
      else
      if(evt.getSource()==rwmc.b32)
      {
      	rwcc.repaint();
      	outputpanel.rwocA.repaint();
      }
      else
      if(evt.getSource()==rwmc.b42)
      {
      	rwcc.repaint();
      	outputpanel.rwocA.repaint();
      }
   }

   /**
    * The first two checks are independent ifs; from bupdate on, one else-if chain means at most
    * one of the remaining branches runs per event.
    */
   public void actionPerformed(ActionEvent evt)
   {
      if(evt.getSource()==outputpanel.binstructions)
      {
      	instructions.setVisible(true);
      	instrFrame.setVisible(true);
      }

      if(evt.getSource()==instructions.bclose)
      {
      	instructions.setVisible(false);
      	instrFrame.setVisible(false);
      }

      if(evt.getSource()==inputpanel.bupdate)
      {
      	// Pushes every parameter rwc needs, since rwc holds no state, then redraws rwc, the
      	// spectrum, rwcc and the output area.
      	rwc.setWidth(state.a);
      	rwc.setRatio(state.a_to_b_ratio);

      	if(state.frequency>state.minimum_prop_frequency)
         	spectrum.setFmax(state.frequency);
		else
			spectrum.setFmax(state.minimum_prop_frequency);
      		// Despite its indent, this call sits outside the if/else and runs whichever way the
      		// comparison goes.
      		rwc.setFrequency(state.frequency);

      	rwc.setEpsilon(state.epsilon_r);
      	rwc.setMu(state.mu_r);

      	rwc.repaint();
      	spectrum.repaint();

      	rwcc.setWidth(state.a_to_b_ratio);
      	rwcc.repaint();
      	outputpanel.rwocA.repaint();
      }
      else
      if((evt.getSource()==inputpanel.b2a)||(evt.getSource()==inputpanel.b2b))
      {
      	// The two width buttons repeat the slider1 branch of adjustmentValueChanged.
      	rwc.setWidth(state.a);

      	if(state.frequency>state.minimum_prop_frequency)
         	spectrum.setFmax(state.frequency);
		else
			spectrum.setFmax(state.minimum_prop_frequency);
      		rwc.setFrequency(state.frequency);

      	rwc.repaint();
      	rwcc.repaint();
      	spectrum.repaint();
         outputpanel.rwocA.repaint();
      }
      else
      if((evt.getSource()==inputpanel.b3a)||(evt.getSource()==inputpanel.b3b))
      {
      	// The two ratio buttons repeat the slider5 branch.
      	rwc.setRatio(state.a_to_b_ratio);
			rwc.repaint();
      	rwcc.setWidth(state.a_to_b_ratio);
			rwcc.repaint();
         spectrum.repaint();
      	outputpanel.rwocA.repaint();
      }
   	else
      if((evt.getSource()==inputpanel.b4a)||(evt.getSource()==inputpanel.b4b))
      {
      	// The two frequency buttons repeat the slider2 branch.
      	if(state.frequency>state.minimum_prop_frequency)
         	spectrum.setFmax(state.frequency);
		else
			spectrum.setFmax(state.minimum_prop_frequency);
      	rwc.setFrequency(state.frequency);

      	rwc.repaint();
      	spectrum.repaint();
      	rwcc.repaint();
      	outputpanel.rwocA.repaint();
      }
		else
      if(evt.getSource()==inputpanel.b1)
      {
      	// Swaps the width range panel into the shared rectangle; each of these three branches
      	// hides inputpanel and shows exactly one range panel.
      	a_panel.setVisible(true);
         inputpanel.setVisible(false);
         a_to_b_panel.setVisible(false);
          frequency_panel.setVisible(false);
      }
      else
      if(evt.getSource()==inputpanel.b2)
      {
         a_panel.setVisible(false);
         inputpanel.setVisible(false);
         a_to_b_panel.setVisible(false);
         frequency_panel.setVisible(true);
      }
      else
      if(evt.getSource()==inputpanel.b5)
      {
         a_panel.setVisible(false);
         inputpanel.setVisible(false);
         a_to_b_panel.setVisible(true);
          frequency_panel.setVisible(false);
      }
      else if (evt.getSource() == a_panel.b1) {
         // Confirming the width range swaps inputpanel back, stores the new bounds in state and
         // re-places slider1.
         a_panel.setVisible(false);
         inputpanel.setVisible(true);
         a_to_b_panel.setVisible(false);
          frequency_panel.setVisible(false);

         state.a_minimum = a_panel.getMinimum();
         state.a_maximum = a_panel.getMaximum();
   		// In range, the slider position is ScrollMax times the fraction of the way from minimum to
   		// maximum, truncated by the cast; with a = 0.03, minimum 0.01 and maximum 0.05 the
   		// fraction is 0.5, giving ScrollMax/2. Out of range, a is clamped to the nearer bound, the
   		// slider goes to that end and text1 shows the new value. If both bounds equal a, 0/0 gives
   		// NaN and the cast yields 0.
   		if( (state.a >= state.a_minimum)&&(state.a <= state.a_maximum))
   		  inputpanel.slider1.setValue((int)(inputpanel.ScrollMax*(state.a-state.a_minimum)/(state.a_maximum-state.a_minimum)));
   		else
			if(state.a < state.a_minimum)
	     	{
		     	state.a = state.a_minimum;
		     	inputpanel.slider1.setValue(0);
		     	inputpanel.text1.setText(""+state.a);
			}
			else
	      if(state.a > state.a_maximum)
	      {
		     	state.a = state.a_maximum;
		     	inputpanel.slider1.setValue(inputpanel.ScrollMax);
		     	inputpanel.text1.setText(""+state.a);
	      }

         // ignition is called once the bounds and any clamped value are in state, ahead of the
         // replayed slider event; adjustmentValueChanged matches only on the source, so the event
         // type, adjustment kind and value passed are not read.
         state.ignition();
         // Hands the value on to the views, as a move of the slider does.
         adjustmentValueChanged(new AdjustmentEvent(inputpanel.slider1, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, inputpanel.slider1.getValue()));
         spectrum.repaint();
      }
		else
      if(evt.getSource()==frequency_panel.b1)
      {
      	a_panel.setVisible(false);
         inputpanel.setVisible(true);
         a_to_b_panel.setVisible(false);
          frequency_panel.setVisible(false);

         // Same steps as the width range, applied to frequency with slider2 and text4.
         state.frequency_minimum = frequency_panel.getMinimum();
         state.frequency_maximum = frequency_panel.getMaximum();
   		if((state.frequency >= state.frequency_minimum)&&(state.frequency <= state.frequency_maximum))
   		  inputpanel.slider2.setValue((int)(inputpanel.ScrollMax*(state.frequency-state.frequency_minimum)/(state.frequency_maximum-state.frequency_minimum)));
   		else
			if(state.frequency < state.frequency_minimum)
	     	{
		     	state.frequency = state.frequency_minimum;
		     	inputpanel.slider2.setValue(0);
		     	inputpanel.text4.setText(""+state.frequency);
			}
			else
	      if(state.frequency > state.frequency_maximum)
	      {
		     	state.frequency = state.frequency_maximum;
		     	inputpanel.slider2.setValue(inputpanel.ScrollMax);
		     	inputpanel.text4.setText(""+state.frequency);
	      }

         state.ignition();
         // Hands the value on to the views, as a move of the slider does.
         adjustmentValueChanged(new AdjustmentEvent(inputpanel.slider2, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, inputpanel.slider2.getValue()));
         spectrum.repaint();
      }
      else
      if(evt.getSource()==a_to_b_panel.b1)
      {
      	a_panel.setVisible(false);
         inputpanel.setVisible(true);
         a_to_b_panel.setVisible(false);
          frequency_panel.setVisible(false);

         // Same steps for the a/b ratio with slider5 and text5.
         state.a_to_b_ratio_minimum = a_to_b_panel.getMinimum();
         state.a_to_b_ratio_maximum = a_to_b_panel.getMaximum();
   		if( (state.a_to_b_ratio >= state.a_to_b_ratio_minimum)&&(state.a_to_b_ratio <= state.a_to_b_ratio_maximum))
   		  inputpanel.slider5.setValue((int)(inputpanel.ScrollMax*(state.a_to_b_ratio-state.a_to_b_ratio_minimum)/(state.a_to_b_ratio_maximum-state.a_to_b_ratio_minimum)));
   		else
			if(state.a_to_b_ratio < state.a_to_b_ratio_minimum)
	     	{
		     	state.a_to_b_ratio = state.a_to_b_ratio_minimum;
		     	inputpanel.slider5.setValue(0);
		     	inputpanel.text5.setText(""+state.a_to_b_ratio);
			}
			else
	      if(state.a_to_b_ratio > state.a_to_b_ratio_maximum)
	      {
		     	state.a_to_b_ratio = state.a_to_b_ratio_maximum;
		     	inputpanel.slider5.setValue(inputpanel.ScrollMax);
		     	inputpanel.text5.setText(""+state.a_to_b_ratio);
	      }
         state.ignition();
         // Hands the value on to the views, as a move of the slider does.
         adjustmentValueChanged(new AdjustmentEvent(inputpanel.slider5, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, inputpanel.slider5.getValue()));
         spectrum.repaint();
      }
   }

   /**
    * Several independent if groups run per event, so one source can hit more than one: rwmc.c1 and
    * rwmc.c2 each pass through a TE/TM block and, further down, the spectrum block.
    */
   public void itemStateChanged(ItemEvent evt)
   {
      // Used only by the choice branches below to read the selected item.
      ItemSelectable ie = evt.getItemSelectable();
      if(evt.getSource()==rwcho.f1)
      {
      	// f1, f2 and f3 each set exactly one of rwcc's three drawing flags and clear the other
      	// two.
      	rwcc.linecolor_ON = false;
      	rwcc.lineblack_ON = false;
      	rwcc.backcolor_ON = true;
      	rwcc.repaint();
      }

      if(evt.getSource()==rwcho.f2)
      {
      	rwcc.linecolor_ON = true;
      	rwcc.lineblack_ON = false;
      	rwcc.backcolor_ON = false;
      	rwcc.repaint();
      }

      if(evt.getSource()==rwcho.f3)
      {
      	rwcc.linecolor_ON = false;
      	rwcc.lineblack_ON = true;
      	rwcc.backcolor_ON = false;
      	rwcc.repaint();
      }


   	if(evt.getSource()==rwcho.c1)
      {
      	// c1 to c4 each set exactly one of IsX, IsY, IsTot and IsS on rwcc and clear the rest.
      	rwcc.IsX=true; rwcc.IsY=false; rwcc.IsTot=false; rwcc.IsS=false;
      	rwcc.repaint();
      }
      else
      if(evt.getSource()==rwcho.c2)
      {
      	rwcc.IsX=false; rwcc.IsY=true; rwcc.IsTot=false; rwcc.IsS=false;
      	rwcc.repaint();
      }
      else
      if(evt.getSource()==rwcho.c3)
      {
      	rwcc.IsX=false; rwcc.IsY=false; rwcc.IsTot=true; rwcc.IsS=false;
      	rwcc.repaint();
      }
      else
      if(evt.getSource()==rwcho.c4)
      {
      	rwcc.IsX=false; rwcc.IsY=false; rwcc.IsTot=false; rwcc.IsS=true;
      	rwcc.repaint();
      }

      if(evt.getSource()==rwmc.c1)
      {
        // The TE choice goes to both rwcc and rwcho, and ignition runs before the output area
        // repaints.
        rwcc.IsTE=true; rwcc.IsTM=false;
        rwcc.repaint();
        rwcho.IsTE=true;
        rwcho.repaint();
        state.ignition();
      	outputpanel.rwocA.repaint();
      }

      if(evt.getSource()==rwmc.c2)
      {
        rwcc.IsTE=false; rwcc.IsTM=true;
        rwcc.repaint();
        rwcc.repaint();
        rwcho.IsTE=false;
        rwcho.repaint();
        state.ignition();
      	outputpanel.rwocA.repaint();
      }

      // Matches the selected item against string literals, leading spaces included; the three plot
      // entries all show and repaint rwcc, and the Instructions entry does nothing.
      if(evt.getSource()==rwconp.ch1)
      {
         if(ie.getSelectedObjects()[0] == " Plot Electric Field")
         {
            rwcc.setVisible(true);
            rwcc.repaint();
         }
         else if(ie.getSelectedObjects()[0] == " Plot Magnetic Field")
         {
            rwcc.setVisible(true);
            rwcc.repaint();
         }
         else if(ie.getSelectedObjects()[0] == " Plot Power Density")
         {
            rwcc.setVisible(true);
            rwcc.repaint();
         }
         else if(ie.getSelectedObjects()[0] == " Instructions")
         {
         }
      }
      else
      if(evt.getSource()==rwconp.ch2)
      {
         // Hides the input and output panels, leaving rwcc shown.
         if(ie.getSelectedObjects()[0] == "Cross Section")
         {
            inputpanel.setVisible(false);
            outputpanel.setVisible(false);

            rwcc.setVisible(true);
            rwcc.repaint();
         }
      }

      // Second pass for the same TE/TM checkboxes, this time setting the spectrum's mode; it runs
      // after the block above.
      if(evt.getSource()==rwmc.c1)
      {
      	spectrum.setTE(true);
         spectrum.repaint();
      	rwcc.repaint();
      }
      else if(evt.getSource()==rwmc.c2)
      {
      	spectrum.setTE(false);
         spectrum.repaint();
      	rwcc.repaint();
      }

   }

   /**
    * Empty lifecycle methods; no code in this class calls them.
    */
   public void start() {}
   public void stop() {}
   public void destroy() {}

}
