/*
 * Shows a fixed credits screen: a null-layout panel holding a CLOSE button ringed by two slightly
 * larger panels, plus boxes, a title and credit lines painted by drawCanvas. Painting is
 * double-buffered: paint creates an offscreen image on its first call, has drawCanvas redraw into
 * it every time, and copies it to the screen. update is routed to paint, and the button reports
 * clicks to this panel's actionPerformed.
 */
import java.awt.BasicStroke;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class About extends Panel implements ActionListener {
	private static final Color bgcolor=Color.white;
	private static final Font labfont = new Font("SansSerif", Font.PLAIN, 12);
	private static final Font symbolfont = new Font("Symbol", Font.PLAIN, 12);
	private static final Font normalfont12 = new Font("SansSerif", Font.PLAIN,12);
	private static final Font normalfont14 = new Font("SansSerif", Font.PLAIN,14);
	private static final Font normalfont16 = new Font("SansSerif", Font.PLAIN,16);
	private static final Font normalfont18 = new Font("SansSerif", Font.PLAIN,18);
	private static final Font normalfont20 = new Font("SansSerif", Font.PLAIN,20);
	private static final Font textfont = new Font("SansSerif", Font.PLAIN, 14);
	private static final Font font_one = new Font("Serif", Font.PLAIN,20);
	private static final Font font_two = new Font("Serif", Font.PLAIN,40);
	
	public TextField epsilon;

    private Paint paint;

    public Button bclose;
    /**
     * Offscreen image and its graphics context, created together on the first paint at the panel's
     * size then and reused afterwards, so a later resize does not resize them.
     */
    private Image im;
    private Graphics buf;

    public About() {
    	    setLayout(null);
    	    setBackground(bgcolor);
    	 
    		bclose = new Button("CLOSE");
    		bclose.setBackground(new Color(240,240,255));
    		add(bclose);
    		// With null layout these bounds are final. AWT draws earlier-added children on top, so
    		// the button covers the gray panel, which covers the black one: button (280,140)
    		// 70x27, gray (279,139) 72x29, black (278,138) 74x31, leaving a 1-pixel ring of each.
    		int buttonx=280;
    		int buttony=140;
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

    		bclose.addActionListener(this);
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
     * Default update clears the background before painting; going straight to paint lets the
     * offscreen copy cover everything and avoids flicker.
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
	
		g.setFont(font_one);
		g.getFontMetrics();
		
		// Blue is filled first at (40,34), then white with a black outline at (34,28), so 6 pixels
		// of blue show below and to the right as a shadow.
		int rectx=40;
		g.setColor(Color.blue.darker());
		g.fillRect(rectx,34,550,54);
		g.setColor(Color.white);
		g.fillRect(rectx-6,28,550,54);
		g.setColor(Color.black);
		g.drawRect(rectx-6,28,550,54);
		
		g.setColor(Color.blue.darker());
		MaestroG.subscripter2types("Fundamentals of Applied Electromagnetics  - ","","Sixth Edition",g,18,50,60);
		g.setColor(Color.red.darker());
		g.drawLine(20,220,getSize().width-20,220);

		// Credit lines start at y=260, below the red rule at 220, and step by down to 290, 320 and
		// 350.
		int down=30;
		int left=60;
		g.setFont(normalfont16);
		g.drawString("Module 8.3 Rectangular Waveguide - version 1.0 (September 2009)",left,260);
		
		g.setColor(Color.blue.darker());
		g.setFont(normalfont14);
		g.drawString("Applet Design: Jane Doe",left,260+down);
		MaestroG.superscripter("Interactive Java","TM"," platform:  www.appletsite.example",g,12,left,260+2*down);
		g.setFont(normalfont12);
		g.drawString("All Rights Reserved",left,260+3*down);
		
		// A 2-pixel frame inset 5 pixels; the stroke then goes back to 1 so the outline at the
		// panel edge stays thin.
		g2d.setStroke(new BasicStroke(2));
		g.drawRect(5,5,getSize().width-10,getSize().height-10);
		g2d.setStroke(new BasicStroke(1));
		g.setColor(Color.black);
		g.drawRect(0,0,getSize().width-1,getSize().height-1);

	}
	
   	  

    public void actionPerformed(ActionEvent evt) {
    	if (evt.getSource()==bclose) {
        }  
   }
    
}
