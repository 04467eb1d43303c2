/*
 * Displays instruction text on a null-layout panel with a CLOSE button ringed the same way as the
 * credits screen's. Painting is double-buffered: paint builds an offscreen image once, has
 * drawCanvas redraw the headings, bullets and notes into it on every call, and copies it out.
 * drawCanvas ends by calling drawCopyRight, which places a credits block relative to the panel's
 * bottom edge. bclose is public and this class registers no listener on it.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;

public class Instructions extends Panel {
	private static final Color bgcolor=new Color(255,255,245);
	public TextField epsilon;

    private Paint paint;
   	
    /**
     * Offscreen buffer, sized on the first paint and kept at that size afterwards.
     */
    private Image im;
    private Graphics buf;

    public Button bclose;

    public Instructions() {
    		setLayout(null);
    	    setBackground(bgcolor);
    	    bclose = new Button("CLOSE");
    		bclose.setBackground(new Color(240,240,255));
    		add(bclose);
    		// Earlier-added children draw on top, so the button sits over the gray panel (399,399)
    		// 72x29, which sits over the black one (398,398) 74x31.
    		int buttonx=400;
    		int buttony=400;
    		int buttonwide=70;
    		int buttonheight=27;
       		bclose.setBounds(buttonx,buttony,buttonwide,buttonheight);
    		// panels behind the button act as its border
    		Panel ps7=new Panel();
    		ps7.setBackground(Color.lightGray);
    		add(ps7);
    		ps7.setBounds(buttonx-1,buttony-1,buttonwide+2,buttonheight+2);
    		Panel ps8=new Panel();
    		ps8.setBackground(Color.black);
    		add(ps8);
    		ps8.setBounds(buttonx-2,buttony-2,buttonwide+4,buttonheight+4);
     }


    public void paint(Graphics g) {
		// draw into an offscreen image, then copy it to the screen
		if (im==null) {
			im=createImage(getSize().width,getSize().height);
			buf=im.getGraphics();
			drawCanvas(buf);
		}
		else {
			drawCanvas(buf);
		}
		g.drawImage(im,0,0,null);
    }

    /**
     * Skips the default background clear before paint, so the screen is only ever covered by the
     * finished offscreen image.
     */
    public void update(Graphics g) {
		paint(g);
    }
    public void clear() { 
    	getGraphics().clearRect(0, 0, getSize().width, getSize().height);
      	repaint();
     }
 	
	public void drawCanvas(Graphics g) {
			    
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		 
		g.clearRect(0,0,getSize().width-1,getSize().height-1);
		 
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.BOLD, 16));
		// vpos is the baseline of the next line; deltaY (25) separates sections and bullets,
		// deltaY2 (20) continues a sentence. Traced: title 25, description 50 and 70, Input 95.
		int vpos=25;
		int hpos=15;
		int deltaY=25;
		int deltaY2=20;
		String s;
		
		g.drawString("Instructions",hpos,vpos);
		vpos+=deltaY;
		g.setFont(new Font("SansSerif", Font.PLAIN, 14));
		g.drawString("This module provides information about TE and TM modes in a metal",hpos,vpos);
		vpos+=deltaY2;
		g.drawString("rectangular waveguide.",hpos,vpos);
		vpos+=deltaY;
		g.setColor(Color.red);
		g.setFont(new Font("SansSerif", Font.BOLD, 15));
		g.drawString("Input",hpos,vpos);
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.PLAIN, 14));
		vpos+=deltaY;
		
		// Bullets, plain or carrying *subscript* and *bold* markers, are passed to
		// STR.displayString rather than drawString; the four input bullets land at 120, 145, 170
		// and 195.
		s="\u2022 Waveguide dimensions a and b";
		STR.displayString(s,g,hpos,vpos);
		
		s="\u2022 TE or TM mode";
		vpos+=deltaY;
		STR.displayString(s,g,15,vpos);
		
		s="\u2022 frequency  f";
		vpos+=deltaY;
		STR.displayString(s,g,15,vpos);
		
		s="\u2022 \u03B5*subscript*r*end-subscript* of dielectric material";
		vpos+=deltaY;
		STR.displayString(s,g,15,vpos);
		
		g.setColor(Color.red);
		g.setFont(new Font("SansSerif", Font.BOLD, 15));
		// Second section: heading at 220, bullets at 245, 270 and 295.
		vpos+=deltaY;
		g.drawString("Displayed Information",hpos,vpos);
		g.setColor(Color.black);
		g.setFont(new Font("SansSerif", Font.PLAIN, 14));
		
		vpos+=deltaY;
		
		s="\u2022 Cutoff frequencies of TE and TM modes";
		STR.displayString(s,g,hpos,vpos);
		
		 vpos+=deltaY;
	     s="\u2022 Spatial distribution of *bold*E*end-bold* for TE modes and *bold*H*end-bold* for TM modes";
		 STR.displayString(s,g,hpos,vpos);
		
		vpos+=deltaY;
		s="\u2022 Phase and group velocities";
		STR.displayString(s,g,hpos,vpos);
		
		g.setFont(new Font("SansSerif", Font.PLAIN, 12));
		// The extra 10 pixels set the 12-point notes apart, at 330 and 350.
		vpos+=deltaY+10;
		s="The Mode Spectrum panel only displays cutoff frequencies of lower order modes.";
		STR.displayString(s,g,hpos,vpos);
		
		vpos+=deltaY2;
		s="Use Mode Selector to scan higher order modes in the Mode Properties panel.";
		STR.displayString(s,g,hpos,vpos);
			
		vpos+=deltaY2;
		
		s="";
		STR.displayString(s,g,hpos,vpos);
		
		drawCopyRight(g);
   }
	
	
	public void drawCopyRight(Graphics g) {
		
   		int deltaY=20;
   		// Placed relative to the bottom edge so the block follows the panel height; on a 500-pixel
   		// panel the three lines sit at 450, 470 and 490.
   		int startingY=getSize().height-70;
   		int startingX=0;
   		g.setColor(Color.black);
   		
		g.setColor(Color.black);
   		g.setFont(new Font("SansSerif", Font.PLAIN, 14));
   		FontMetrics fm=g.getFontMetrics();
   	
		 		g.drawString("  Applet Design: Jane Doe",startingX,startingY+deltaY);
		 		String s="  Interactive Java*superscript*TM*end-superscript* platform:  www.appletsite.example";
				STR.displayString(s,g,startingX,startingY+2*deltaY);
		 		// Measured on the text without its markers, in the 14-point font set above; after
		 		// the padding here and the +10 in the frame lines, the right frame edge sits at
		 		// the measured width plus 20.
		 		int lineLength=fm.stringWidth("Interactive JavaTM platform:  www.appletsite.example");
		 		lineLength+=10;
		 		g.drawString("  All Rights Reserved",startingX,startingY+3*deltaY);
		 		// frame lines along the top and right of the credits block
		 		g.drawLine(startingX,startingY+5,startingX+lineLength+10,startingY+5);
		 		g.drawLine(startingX+lineLength+10,startingY+5,startingX+lineLength+10,startingY+4*deltaY);
	}

  
}
