/*
 * Draws a horizontal frequency chart for a rectangular waveguide. Each mode (i,j) whose cut-off
 * lies below fMax gets a short vertical tick with a TE or TM label, and a yellow cursor with a
 * readout marks the working frequency. paint renders into an off-screen image and then copies it
 * to the screen; drawCanvas clears the image, then drawFrequency and drawSpectrum draw on top.
 * Sizes, permittivity, permeability and frequency are read from the shared RectWaveGuide_State on
 * every repaint. setFmax and setTE change the scale and the labelled family for the next repaint.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;


public class RectWaveGuideSpectrumCanvas extends Canvas
{

private static final Cursor cursorA=new Cursor(Cursor.DEFAULT_CURSOR);
private static final Cursor cursorB=new Cursor(Cursor.CROSSHAIR_CURSOR);


private static final Color bgcolor=Color.black;

private static final Color acolor=new Color(152,152,152); // gray for graph 
private static final Color ccolor=new Color(236,236,236); // lighter gray for graph 

/**
 * Off-screen image and its Graphics, created once on the first paint at the canvas size of that
 * moment and reused for every later frame.
 */
private Image im;
private Graphics buf;
private  boolean IsTEmode=true;


private static final int MaxModes=11;

// following vars are internal constants for drawing the graph
private static final int LeftMargin=10;
private static final int RightMargin=10;
private static final int TopMargin=10;
private static final int BottomMargin=10;
private static final int Offset=100;

/**
 * Only read here: a, a_to_b_ratio, epsilon_r, mu_r and frequency decide where the ticks and the
 * cursor fall.
 */
RectWaveGuide_State state;// handle for state variables class

// private variables to be used by the internal methods with small letters

double fMax; // maximum frequency for the graph scaled to accommodate main frequency
/**
 * Appears only in the denominator fMax-fMin; positions are measured from zero, so the left margin
 * stands for 0 Hz while this stays 0.
 */
double fMin; // minimum frequency for the graph




/**
 * Fixed pixel row of the frequency axis; it does not scale with the canvas height.
 */
private static final int F_AXIS=150;
private static final int S_AXIS=80;
// label baselines for the mode rows, from the axis upwards
private static final int F_TE_A=137; 
private static final int F_TE_B=120; 
private static final int F_TE_C=103; 
private static final int F_TE_D=86;
private static final int F_TE_E=69; 
private static final int F_TE_F=52;
private static final int F_TE_G=35;
private static final int F_TE_H=18;


 
  
   public RectWaveGuideSpectrumCanvas(RectWaveGuide_State s1)
   {
   super();
   setBackground(bgcolor);
   
   state=s1; // handle for state
   
   // Same scale setFmax(1.5E10) would give, since that sets 1.2 × 1.5E10.
   fMax=1.8E10; // Hz
   fMin=0;
  
   }
 
     
    
  public void paint(Graphics g)
  {
	  if (im==null) // first paint creates the off-screen buffer
	  {
		   
		  im=createImage(this.getSize().width,this.getSize().height);
		  buf=im.getGraphics();
		  drawCanvas(buf); 

	  }	  
	  else
		  	drawCanvas(buf); 

	  
	  // The finished frame is copied in one step, so the screen never shows a half-drawn picture.
	  g.drawImage(im,0,0,null);
  }
  
  
  
  public void update(Graphics g)
  {
  	// Component.update normally clears to the background before painting; calling paint directly
  	// skips that clear, because the buffered image is drawn over the area anyway.
  	paint(g); // I do this to avoid flashing
  }
  
  public void clear()
  {
  	// Blanks the on-screen area, then repaint leads through update to paint, which redraws the
  	// whole chart, so the blank lasts only until that repaint.
  	Graphics g=getGraphics();
  	g.clearRect(0,0,this.getSize().width,this.getSize().height);
  	g.dispose();
  	this.repaint();
  }
  
  
  private void drawCanvas(Graphics g)
  {
  
  	// The buffer is reused, so a full black fill wipes the previous frame first; the white
  	// rectangle inset by 4 px forms the frame.
  	g.setColor(Color.black);
	g.fillRect(0,0,this.getSize().width,this.getSize().height);
 	g.setColor(bgcolor);
	g.fillRect(0,this.getSize().height-2,this.getSize().width,2);
	g.fillRect(this.getSize().width-2,0,2,this.getSize().height);
	g.setColor(Color.white);
	g.drawRect(4,4,this.getSize().width-8,this.getSize().height-8);
	drawFrequency(g);
	drawSpectrum(g);
  
  }
  
  private void drawFrequency(Graphics g)
  {
    // Linear map onto the width minus both margins: at width 600, frequency 1E10 and fMax 1.8E10
    // this is 10+(int)(580×0.5556)=332.
    int mPos_a= LeftMargin+(int)((this.getSize().width-LeftMargin-RightMargin)*state.frequency/(fMax-fMin));
   
    // show a cursor at the current frequency
    g.setColor(Color.yellow);
    g.drawLine(mPos_a,this.getSize().height-BottomMargin, mPos_a, TopMargin/2);
    MaestroG.drawArrow(mPos_a,this.getSize().height-BottomMargin-TopMargin/2,5,g);
      
  
  
  }
  
   private void drawSpectrum(Graphics g)
   {
  	// i and j are the two mode indices. Both start at 0, so the pair (0,0), whose cut-off is 0, is
  	// visited but matches no branch and draws nothing.
  	int i=0;
    int j=0;
  	int spacer=30; // diff dist from drawline
    int spacer1=30;
  	int spacer2=36;
  
    // loop over the modes	
  	
  	double my_f=getModeFrequency(i,j);
  	drawAxis(g);
	// The inner loop raises j until the cut-off reaches fMax, then i advances and j restarts at 0;
	// the outer loop ends once (i,0) is at or above fMax. With the default state and fMax 1.8E10
	// the ticks are (0,1) at 1.665E10, (1,0) at 7.5E9 and (2,0) at 1.5E10, and (3,0) at 2.25E10
	// ends the walk.
	while (my_f<fMax)
	{
	    while (my_f<fMax) 
	    {
	    int  mPos= LeftMargin+(int)((this.getSize().width-LeftMargin-RightMargin)*my_f/(fMax-fMin));
		g.setColor(Color.white);
          // Reset for each mode, because the TM branch widens the offsets and those widths must
          // not carry over to rows A and B.
          spacer=30;
          spacer1=30;
          spacer2=36;
	      // Pure (i,0) and (0,j) modes are drawn in white and labelled TE whatever IsTEmode says.
	      // Each label is shifted left by spacer: 36 px when the index that varies along its row
	      // has two digits, else 30 px.
	      if (i!=0 && j==0)
	      {
	       g.drawLine(mPos,F_TE_A+5,mPos, F_TE_A-10);
	       if (i>9)
             spacer=spacer2;
           else
             spacer=spacer1;
	       MaestroG.subscripter("TE",""+i+","+j,"",g,11,mPos-spacer,F_TE_A);
	      }
	      else if (j!=0 && i==0)
	      {
	       g.drawLine(mPos,F_TE_B+5,mPos, F_TE_B-10);
	       if (j>9)
                 spacer=spacer2;
               else
                 spacer=spacer1;
	       MaestroG.subscripter("TE",""+i+","+j,"",g,11,mPos-spacer,F_TE_B);
	      }
		
		  // The first matching test wins, so each mode lands in at most one row. Pairs with both
		  // indices at least 4, such as (4,5), fit no row and are not drawn.
		  if (IsTEmode)
		  {	
		    g.setColor(Color.cyan);
		    if (i>=1 && j==1)
		    {
		       g.drawLine(mPos,F_TE_C+5,mPos, F_TE_C-10);
               if (i>9)
                 spacer=spacer2;
               else
                 spacer=spacer1;
               MaestroG.subscripter("TE",""+i+","+j,"",g,11,mPos-spacer,F_TE_C);
            }            
	        else if (i==1 && j>=2)
		    {
		       g.drawLine(mPos,F_TE_D+5,mPos, F_TE_D-10);
               if (j>9)
                 spacer=spacer2;
               else
                 spacer=spacer1;
               MaestroG.subscripter("TE",""+i+","+j,"",g,11,mPos-spacer,F_TE_D);
            } 
	        else if (i>=2 && j==2)
		    {
		       g.drawLine(mPos,F_TE_E+5,mPos, F_TE_E-10);
               if (i>9)
                 spacer=spacer2;
               else
                 spacer=spacer1;
               MaestroG.subscripter("TE",""+i+","+j,"",g,11,mPos-spacer,F_TE_E);
            }          
	        else if (i==2 && j>=3)
		    {
		       g.drawLine(mPos,F_TE_F+5,mPos, F_TE_F-10);
               if (j>9)
                 spacer=spacer2;
               else
                 spacer=spacer1;
               MaestroG.subscripter("TE",""+i+","+j,"",g,11,mPos-spacer,F_TE_F);
            } 
	        else if (i>=3 && j==3)
		    {
		       g.drawLine(mPos,F_TE_G+5,mPos, F_TE_G-10);
               if (i>9)
                 spacer=spacer2;
               else
                 spacer=spacer1;
               MaestroG.subscripter("TE",""+i+","+j,"",g,11,mPos-spacer,F_TE_G);
            }            
	        else if (i==3 && j>=4)
		    {
		       g.drawLine(mPos,F_TE_H+5,mPos, F_TE_H-10);
               if (j>9)
                 spacer=spacer2;
               else
                 spacer=spacer1;
               MaestroG.subscripter("TE",""+i+","+j,"",g,11,mPos-spacer,F_TE_H);
            }                                              
		
		  }
		  else
		  {
		    // TM labels sit 3 px further left than TE labels; the row tests are the same as in the
		    // TE branch.
		    spacer=33;
		    spacer1=33;
		    spacer2=39;
		    g.setColor(Color.green);
		    if (i>=1 && j==1)
		    {
		       g.drawLine(mPos,F_TE_C+5,mPos, F_TE_C-10);
               if (i>9)
                 spacer=spacer2;
               else
                 spacer=spacer1;
               MaestroG.subscripter("TM",""+i+","+j,"",g,11,mPos-spacer,F_TE_C);
            }            
	        else if (i==1 && j>=2)
		    {
		       g.drawLine(mPos,F_TE_D+5,mPos, F_TE_D-10);
               if (j>9)
                 spacer=spacer2;
               else
                 spacer=spacer1;
               MaestroG.subscripter("TM",""+i+","+j,"",g,11,mPos-spacer,F_TE_D);
            } 
	        else if (i>=2 && j==2)
		    {
		       g.drawLine(mPos,F_TE_E+5,mPos, F_TE_E-10);
               if (i>9)
                 spacer=spacer2;
               else
                 spacer=spacer1;
               MaestroG.subscripter("TM",""+i+","+j,"",g,11,mPos-spacer,F_TE_E);
            }          
	        else if (i==2 && j>=3)
		    {
		       g.drawLine(mPos,F_TE_F+5,mPos, F_TE_F-10);
               if (j>9)
                 spacer=spacer2;
               else
                 spacer=spacer1;
               MaestroG.subscripter("TM",""+i+","+j,"",g,11,mPos-spacer,F_TE_F);
            } 
	        else if (i>=3 && j==3)
		    {
		       g.drawLine(mPos,F_TE_G+5,mPos, F_TE_G-10);
               if (i>9)
                 spacer=spacer2;
               else
                 spacer=spacer1;
               MaestroG.subscripter("TM",""+i+","+j,"",g,11,mPos-spacer,F_TE_G);
            }            
	        else if (i==3 && j>=4)
		    {
		       g.drawLine(mPos,F_TE_H+5,mPos, F_TE_H-10);
               if (j>9)
                 spacer=spacer2;
               else
                 spacer=spacer1;
               MaestroG.subscripter("TM",""+i+","+j,"",g,11,mPos-spacer,F_TE_H);
            }                                              
		  }
		  
	      j++;
		  my_f= getModeFrequency(i,j);
	  	  
		}
	  i++;
      j=0;
	  my_f=getModeFrequency(i,j);
	  }
      
      
      // Same mapping as drawFrequency. The readout starts RightMargin px right of the cursor, on
      // the bottom-margin line.
      int  mPos_a= LeftMargin+(int)((this.getSize().width-LeftMargin-RightMargin)*state.frequency/(fMax-fMin)); 
  	  g.setColor(Color.yellow);
	  int x=mPos_a + RightMargin;
	  int y= this.getSize().height-BottomMargin;
   
      MaestroG.subscripter("Mode Spectrum","","",g,14,20,25);	
      
        Font normalfont=new Font("SansSerif",Font.PLAIN,12); 
        g.setFont(normalfont);
         
	   // Picks the unit by decade. For 1E10, the Hz, kHz and MHz tests fail and it prints 1E10/1E9
	   // in GHz after MaestroA.rounder with 3. Values below 1E3, negative ones included, print in
	   // Hz, and values from 1E15 up still print in THz.
	   if (state.frequency<1E3)
	   {
	    double f_normalized=(state.frequency);
        g.drawString(""+MaestroA.rounder(f_normalized,3)+" Hz",x,y);      
	   } 
	   else if (state.frequency<1E6 && state.frequency>=1E3)
	   {
	    double f_normalized=(state.frequency/1E3);
        g.drawString(""+MaestroA.rounder(f_normalized,3)+" kHz",x,y);      
	   } 
	   else if (state.frequency<1E9 && state.frequency>=1E6)
	   {
	    double f_normalized=(state.frequency/1E6);
        g.drawString(""+MaestroA.rounder(f_normalized,3)+" MHz",x,y);      
	   } 
	   else if (state.frequency<1E12 && state.frequency>=1E9)
	   {
	    double f_normalized=(state.frequency/1E9);
        g.drawString(""+MaestroA.rounder(f_normalized,3)+" GHz",x,y);      
	   } 
	   else if (state.frequency<1E15 && state.frequency>=1E12)
	   {
	    double f_normalized=(state.frequency/1E12);
        g.drawString(""+MaestroA.rounder(f_normalized,3)+" THz",x,y);      
	   } 
       	   else 
	   {
	    double f_normalized=(state.frequency/1E12);
        g.drawString(""+MaestroA.rounder(f_normalized,3)+" THz",x,y);      
	   } 
      
   }
   
  
  /**
   * The tick at LeftMargin marks f=0. Antialiasing is on only while the axis
   * letter is drawn.
   */
  public void drawAxis(Graphics g)
  {
  
      // The axis runs from x=7 to 15 px short of the right edge, where the arrowhead points right.
      g.setColor(Color.white);
      g.drawLine(7,F_AXIS,this.getSize().width-15, F_AXIS);
      MaestroG.drawArrow(this.getSize().width-15,F_AXIS,7,g);
      
      // The cast requires g to be a Graphics2D.
      Graphics2D g2d=(Graphics2D)g;
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      MaestroG.subscripterSer6("","f","","",g,12,this.getSize().width-24,F_AXIS+16);
      MaestroG.subscripterSer6("","f","","",g,12,this.getSize().width-24,F_AXIS+16);
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
      MaestroG.subscripter("0","","",g,12,7,F_AXIS+18);
      g.drawLine(LeftMargin,F_AXIS-5,LeftMargin,F_AXIS+5);
   
  }  
  
  
  // setters
  public  synchronized void setFmax(double frequency)
  {
      // The scale runs 20% past the given frequency: 1.5E10 gives 1.8E10, which puts a cursor at
      // that frequency at about 83% of the usable width.
      fMax=frequency+0.2*frequency;
   }     
   
   
   public  synchronized void setTE(boolean IsTEmode)
  {
      // Takes effect on the next repaint; only rows C to H change their colour and label prefix.
      this.IsTEmode=IsTEmode;
   }       
  
  
  /**
   * Cut-off is (v/2π)·sqrt((iπ/a)²+(jπ/b)²) = (v/2)·sqrt((i/a)²+(j/b)²), with v the speed in the
   * filling. b is rebuilt from a and a_to_b_ratio rather than read from state.b, so the ticks
   * follow those fields even before ignition runs. Example: (1,0) with a=0.02 m in air gives
   * 3E8/0.04 = 7.5E9 Hz.
   */
  private double getModeFrequency(int i,int j)
  {
      // cut-off frequency of mode (i,j)
      double a=state.a;
      double b=state.a/state.a_to_b_ratio;
      return (1/Math.sqrt(RectWaveGuide_State.epsilon0*state.epsilon_r*RectWaveGuide_State.mu0*state.mu_r))*(Math.sqrt(Math.pow(i*Math.PI/a,2)+Math.pow(j*Math.PI/b,2))/(2*Math.PI));
   }    
        
}
