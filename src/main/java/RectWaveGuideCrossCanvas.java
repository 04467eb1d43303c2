/*
 * Renders a colour map with direction arrows of a rectangular waveguide's transverse field on an
 * AWT canvas, drawing everything into an off-screen image first. Each paint runs drawGraph.
 * drawGraph calls updatePixels to sample the shared RectWaveGuide_State into the lean, myarray_x
 * and myarray_y grids, then draws labels, then runs drawAxis. drawAxis clears the buffer and
 * paints the map, axes, frame and arrows from those grids, after which the palette bar and the
 * mode and title labels go on top. The public Is* flags pick the sampled quantity (E or H field,
 * one component, the transverse total or the power density), while resolution, backcolor_ON,
 * linecolor_ON and lineblack_ON pick how it is drawn. All colours come from one blue-white-red
 * ramp indexed 0 to 255, with lean scaled by its peak maximoE.
 */
import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.image.MemoryImageSource;

public class RectWaveGuideCrossCanvas extends Canvas {
//------------------Variables---------------------
private static final Color bgcolor = new Color(216, 230, 230);
/**
 * im is the off-screen buffer, made at the first paint and kept at that size afterwards;
 * im_palette is rebuilt on every drawPalette call.
 */
private Image im, im_palette;
private MemoryImageSource mis;
private int[] rgbPixels;
private int[] rgb_palette_Pixels;
/**
 * Number of horizontal samples and map pixels: 400 divided by the state's a_to_b_ratio and
 * truncated, so ratio 2.0 gives 200. It is the first index of every grid below.
 */
private int new_width;
private double max;
private double min;

private Color[] colorArray;
private int[][] mapxy;
/**
 * Signed field components per sample, indexed [column][row]; in X or Y mode the unused one stays
 * 0, and in IsS mode both stay 0. myarray holds the selected quantity only while updatePixels
 * runs.
 */
public double[][] myarray, myarray_x, myarray_y;
/**
 * lean is the non-negative magnitude that colours each sample and sizes each arrow: the absolute
 * component in X or Y mode, sqrt(x² + y²) in Tot mode, the power density in IsS mode.
 */
private double[][] lean;
private double maximoE = 0.0;
private Graphics buf;

    /**
     * Map height in pixels and sample rows; width is the map width before scaling by a_to_b_ratio.
     */
    private static final int width = 400;
    private static final int height = 400;
    /**
     * Palette bar size in pixels; drawPalette fills it from ramp index 255 at the top to 0 at the
     * bottom.
     */
    private static final int palette_width = 20;
    private static final int palette_height = 340;
    private static final int LeftMargin = 25;
    private static final int TopMargin = 10;
    private static final int BottomMargin = 20;
    private static final int LeftImageIndent = LeftMargin + 10;
    /**
     * Works out to 35 + 400 + 25 = 460, so the palette sits beside an unscaled 400-pixel map
     * whatever new_width is.
     */
    private static final int LeftPaletteIndent = LeftImageIndent + width + 25;

//----------
    public int resolution;
    /**
     * res1 is the top offset used for the map, frame and palette, and res2 is the baseline of the
     * horizontal axis; the constructor sets them to 35 and 420.
     */
    public int res1, res2;
/**
 * drawAxis reads these only when backcolor_ON is false and not in IsS mode: linecolor_ON alone
 * colours arrows by magnitude on a black field, and lineblack_ON alone draws black arrows on a
 * white field.
 */
public boolean linecolor_ON = false; //use color
public boolean lineblack_ON = false; //use black
/**
 * backcolor_ON gates the colour map only at resolution 2; resolutions 1 and 3 paint the map
 * regardless of it.
 */
public boolean backcolor_ON = true; //use color

/**
 * Supplies dimensions, frequency, cutoff, mode numbers and field values; the reference is held, so
 * each draw reads the state's current values.
 */
private RectWaveGuide_State  state;

private boolean DirtyFlag;
//------------------ Cross Section Booleans --------
    public boolean IsX;
    public boolean IsY;
    public boolean IsTot;
    public boolean IsS;
    /**
     * IsTE makes updatePixels use the E-field getters and IsTM the H-field getters, with IsTE
     * winning when both are set; with neither set every grid stays zero. These are separate from
     * state.IsTEmode, which only picks the mode label.
     */
    public boolean IsTE;
    public boolean IsTM;


/**
 * Sizes every grid from the state's a_to_b_ratio and fills colorArray; new_width stays fixed here
 * until setWidth is called.
 */
public RectWaveGuideCrossCanvas(RectWaveGuide_State in_state)  {
super();
state = in_state;

setBackground(bgcolor);


IsTot = true; // default mode is whole transverse field
IsX = false;
IsY = false;
IsS = false;

IsTE = true;
IsTM = false;

    new_width = (int)(width/state.a_to_b_ratio);
    rgbPixels = new int[new_width*height];
    rgb_palette_Pixels = new int[palette_width*palette_height];
// Ramp values, in integer arithmetic: index 0 gives (0,0,255), blue; index 127 gives
// 19921*127/10000 = 252, so (252,252,255); index 128 gives white; index 255 gives (255,1,1), red.
colorArray = new Color[256];
    mapxy = new int[new_width][height];
    myarray = new double[new_width][height];
    myarray_x = new double[new_width][height];
    myarray_y = new double[new_width][height];
    lean = new double[new_width][height];
DirtyFlag=true;
    resolution = 2;
    res1 = 35;
    res2 = 420;


//colors initialized--------------
for(int i=0; i< 128 ; i++) {colorArray[i] = new Color(19921*i/10000, 19921*i/10000,255);}
for(int i=128; i< 256 ; i++) {colorArray[i] = new Color(255, 255-2*(i-128),255-2*(i-128));}

	} // costructor ends

/**
 * Redraws the whole scene into buf on every call and copies it to the screen with a single
 * drawImage.
 */
public void paint(Graphics g) {

    if( im == null ){
        	// The buffer takes the canvas size at this first paint and is never recreated, so a
        	// later resize keeps the old size.
        	im = createImage( getSize().width,getSize().height );
        		buf = im.getGraphics();
			drawGraph(buf);
        	} else {
        		drawGraph(buf);
        	}
    	g.drawImage( im, 0, 0, null);

}//end of paint


/**
 * Ignores its argument and draws into buf, so it needs the buffer made by the first paint. The
 * order matters: updatePixels refills lean and maximoE, which drawAxis and drawPalette read, and
 * drawAxis repaints the whole buffer before the palette and the drawLabels2 text go on top.
 */
public void drawGraph(Graphics g) {
	
	updatePixels(buf);

	drawLabels(buf);
  	
	drawAxis(buf);

	// The palette is left out when lineblack_ON is set, except in IsS mode.
	if(!lineblack_ON || IsS) drawPalette(buf);

//label--draw mode number & title-----
        drawLabels2(buf);

}//end DrawGraph

    /**
     * Calls paint directly, skipping the background clear that AWT's default update performs, so
     * the screen changes only when the finished buffer is copied.
     */
    public void update(Graphics g) {
paint(g);
	}




/**
 * Samples the chosen quantity on a new_width by height grid into fresh arrays and records min, max
 * and maximoE. The grids are reallocated on every call, so a width set by setWidth takes effect
 * here.
 */
private void updatePixels(Graphics g) {
	int i=0, j=0;
	
	min = max= 0.0;

/*Initialize magnitude values for current field */
    myarray = new double[new_width][height];
    myarray_x = new double[new_width][height];
    myarray_y = new double[new_width][height];
    
/*Initialize color map array */
    mapxy = new int[new_width][height];  // this makes no difference at all
    
/* Initialize lean array with fields component */
	lean = new double[new_width][height];  // for x & y
	
	maximoE = 0.0;

/* Fill new myarray magnitude field */

// y runs from b down to 0 over i, x from a down to 0 over j
     for (i=0; i<new_width; i++) {
    // Column i maps to y, from b at i = 0 down to 0 at the last column; with new_width 200, i =
    // 199 gives y = 0. Rows map to x the same way, from a at j = 0 down to 0.
    double y = (new_width-1-i) * state.b/(new_width-1);

	for (j=0; j<height; j++) {
      	double x = (height-1-j) * state.a/(height-1);

/*-black out below cutoff frequency-*/        	
    	if (state.cut_off_frequency_for_mode > state.frequency) {
       		// Below the mode's cutoff frequency every sample is zero, so no field is shown.
       		myarray[i][j] = 0.0;
       		myarray_x[i][j] = 0.0;
       		myarray_y[i][j] = 0.0;
       		lean[i][j] = 0.0;
    	} else {

       if (IsTE) // TE
	{
	if(IsX) {
  	myarray[i][j] = state.getEFieldX(x, y);
    	myarray_x[i][j] = myarray[i][j];
    	myarray_y[i][j] = 0.0;
    		// Only the magnitude goes into lean; the sign stays in myarray_x and sets the arrow
    		// direction.
    		lean[i][j] = Math.abs(myarray_x[i][j]);

	} else if(IsY) {
	myarray[i][j] = state.getEFieldY(x, y);
    	myarray_x[i][j] = 0.0; 
    	myarray_y[i][j] = myarray[i][j];
    		lean[i][j] = Math.abs(myarray_y[i][j]);

	} else if(IsTot) {
	myarray[i][j] = state.getEFieldMagnitude(x, y); 
	myarray_x[i][j] = state.getEFieldX(x, y);
	myarray_y[i][j] = state.getEFieldY(x, y);
	// lean is built from the same two components the arrows use, so in this mode each arrow
	// half-vector in drawAxis has length exactly rad.
	lean[i][j] = Math.sqrt((myarray_x[i][j]*myarray_x[i][j]) + (myarray_y[i][j]*myarray_y[i][j]));

	} else if(IsS) {
		// The components stay 0 from the fresh arrays, and drawAxis draws no arrows in IsS mode.
		myarray[i][j] = state.getPoyntingMagnitude(x, y); 
		lean[i][j] = myarray[i][j];
		}	

	} else if (IsTM) {
	// Same layout as the TE branch, but with the H-field getters.
	if(IsX) {
  	myarray[i][j] = state.getHFieldX(x, y);
    	myarray_x[i][j] = state.getHFieldX(x, y);
    	myarray_y[i][j] = 0.0;
    		lean[i][j] = Math.abs(myarray_x[i][j]);

	} else if(IsY) {
	myarray[i][j] = state.getHFieldY(x, y);
    	myarray_x[i][j] = 0.0; 
    	myarray_y[i][j] = state.getHFieldY(x, y);
    		lean[i][j] = Math.abs(myarray_y[i][j]);

	} else if(IsTot) {
	myarray[i][j] = state.getHFieldMagnitude(x, y); 
	myarray_x[i][j] = state.getHFieldX(x, y);
	myarray_y[i][j] = state.getHFieldY(x, y);
	lean[i][j] = Math.sqrt((myarray_x[i][j]*myarray_x[i][j]) + (myarray_y[i][j]*myarray_y[i][j]));

	} else if(IsS) {
		myarray[i][j] = state.getPoyntingMagnitude(x, y);
		lean[i][j] = myarray[i][j];
		}				

	} 
	//end of TE & TM - booleans split
	} //end if cutoff freq.
	}// end for j
      } // end for i

/* Field range */
	min = MaestroA.getMin(myarray, new_width, height);
	max = MaestroA.getMax(myarray, new_width, height);

	// maximoE is the peak of lean, which the colour map and the arrow sizes are scaled by.
	maximoE = MaestroA.getMax(lean, new_width, height);

	// An empty range, for example every sample 0 below cutoff, becomes -1 to 1.
	if(min == max) {min = -1.0; max = 1.0;}

		// After this, the public myarray is null between draws; drawAxis reads only lean,
		// myarray_x and myarray_y.
		myarray = null;
	
}// END OF UPDATEPIXELS



private void drawImage(Graphics g) { 
     g.drawImage( im, LeftImageIndent, res1, this); 
}


/**
 * Builds a vertical bar of the ramp as a pixel image, draws it beside the map, adds scale labels
 * for Tot and IsS modes, and frames it.
 */
public void drawPalette(Graphics g) {
	int i=0, j=0, map;

	g.setColor(Color.black);
    	Graphics2D g2d = (Graphics2D) g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);



    for(i=0; i<palette_width; i++) {
	for(j=0; j<palette_height; j++) {
    // Rows map linearly onto the ramp: j = 0 gives 255, j = 170 gives 255*169/339 = 127, and j =
    // 339 gives 0.
    map = (255*(palette_height-1 - j)/(palette_height-1));    

    // The clamps keep the index inside colorArray's 256 entries.
    if (map<0) map = 0;
	if (map>255) map = 255;

    // Pixels are stored row by row at j*palette_width + i, matching the offset 0 and scan width
    // palette_width passed to MemoryImageSource.
    rgb_palette_Pixels[j*palette_width + i] = colorArray[map].getRGB();
      	}
    }


        im_palette = createImage(new MemoryImageSource(palette_width, palette_height, rgb_palette_Pixels, 0, palette_width));

        g.drawImage( im_palette, LeftPaletteIndent, res1 + 13, this);

 // G2D stuff

	g.setColor(Color.black);

    // Draws " +" at the top end; in Tot and IsS modes a 0 near the bottom; and in Tot mode "| E |"
    // or "| H |" under the bar, chosen by IsTE or IsTM.
    MaestroG.subscripter(" +", "", "", g, 14, LeftPaletteIndent + 23, res1 + 20);

 if(IsTot) {
    MaestroG.subscripter("0", "", "", g, 14, LeftPaletteIndent + 28, res2 - 32);
if(IsTE) {
    MaestroG.subscripter("| E |", "", "", g, 14, LeftPaletteIndent - 1, res2 - 10);	

} else if(IsTM) {
    MaestroG.subscripter("| H |", "", "", g, 14, LeftPaletteIndent - 1, res2 - 10);
}} else if(IsS) {MaestroG.subscripter("0", "", "", g, 12, LeftPaletteIndent + 28, res2 - 32);}


// end of g2d stuff

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);


// drawRect spans x to x+20 and y to y+340, one pixel past the image's right and bottom edges.
g.drawRect(LeftPaletteIndent, res1+13, palette_width, palette_height);
	
}

/**
 * Clears a 50-pixel strip along the top, then draws a title for IsS or Tot mode, centred across
 * the canvas in the Tot case.
 */
private void drawLabels(Graphics g) {
    	g.clearRect(2,2,this.getSize().width-2, 50);

    	Graphics2D g2d = (Graphics2D) g;
        
	Font fontten = new Font("SansSerif", Font.PLAIN, 12);
    	g.setFont(fontten);

   	FontMetrics fm = g.getFontMetrics();

        
	g.setColor(Color.black);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);


if(IsS) {
	g.drawString( "Power Density Magnitude", 150, 5);
} else if(IsTot) {

    if(IsTE) {
	// Centring uses x = (canvas width − text width)/2, with the baseline 20 pixels above the
	// bottom.
	g.drawString( "Transverse Electric Field", (this.getSize().width-fm.stringWidth("Transverse Electric Field"))/2, this.getSize().height-20);

    } else if(IsTM){
	g.drawString( "Transverse Magnetic Field", (this.getSize().width-fm.stringWidth("Transverse Magnetic Field"))/2, this.getSize().height-20);

    }}


}//end of drawlabels



/**
 * Draws the mode label (TE or TM with subscript m,n) at the top right, coloured by state.IsTEmode,
 * and a coloured title centred at the bottom for IsS and Tot modes.
 */
private void drawLabels2(Graphics g) {
    	Graphics2D g2d = (Graphics2D) g;
        
	Font fonteleven = new Font("SansSerif", Font.BOLD, 12);
	Font eleven = new Font("SansSerif", Font.BOLD, 11);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

    	g.setFont(fonteleven);
  FontMetrics fm = g.getFontMetrics();


    if (state.IsTEmode) {
g.setColor(Color.red.darker());
    // The x offset is measured from the "TM" string for both TE and TM, so both labels start at
    // the same place, 20 pixels in from the right.
    MaestroG.subscripterB("TE", ""+state.mode_number1+","+state.mode_number2, "", g, 14, this.getSize().width-fm.stringWidth("TM"+state.mode_number1+" "+state.mode_number2) - 20, 25);

    }
    else {
g.setColor(Color.blue.darker());
    MaestroG.subscripterB("TM", ""+state.mode_number1+","+state.mode_number2, "", g, 14, this.getSize().width-fm.stringWidth("TM"+state.mode_number1+" "+state.mode_number2) - 20, 25);
    }

    g.setFont(eleven);
if(IsS) {
g.setColor(Color.magenta.darker());
    // fm still holds the bold 12-point metrics measured before the switch to 11 point, so these
    // titles are centred with those widths.
    MaestroG.subscripterAlt("Power Density Magnitude - S ", "z", "", g, 11, (this.getSize().width-fm.stringWidth("Power Density Magnitude - S ( x, y )"))/2 , this.getSize().height-5);	
} else if(IsTot) {
    if(IsTE) {
g.setColor(Color.red.darker());
	g.drawString( "Transverse Electric Field - E ( x, y )", (this.getSize().width-fm.stringWidth("Transverse Electric Field - E ( x, y )"))/2, this.getSize().height-5);
    } else if(IsTM) {
g.setColor(Color.blue.darker());
	g.drawString( "Transverse Magnetic Field - H ( x, y )", (this.getSize().width-fm.stringWidth("Transverse Magnetic Field - H ( x, y )"))/2, this.getSize().height-5);
    }
}
    }


/**
 * Repaints the background, paints the colour map from lean at the chosen resolution, and draws the
 * axes and frame. Outside IsS mode it then overlays one arrow per grid point, showing the field
 * direction and sized by its share of maximoE.
 */
private void drawAxis(Graphics g) {
	int i=0, j=0, map = 0;

        Graphics2D g2d = (Graphics2D) g;


        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

        Color linecolor = Color.black;

double leano = 0.0;
// arrow_angle is the arrowhead half-angle in degrees; i1 to i4 hold the shaft ends and angus the
// shaft angle.
double i1=0.0, i2=0.0, i3=0.0,i4=0.0, angus=0.0, arrow_angle = 18.0, angus2=0.0, plus1=0.0, plus2=0.0;
double igo, jgo, igo2, jgo2; // arrow center and half-vector
    int rad = 6;

int ii=0, jj=0, linethick = 1, iplus1, iplus2;
double Leng = 6.0;

    int istep = 19; // arrow grid spacing in pixels
    int startmap1 = LeftMargin + istep/2;
    // With res1 = 35, start2 and startmap2 come to 35 − 10 − 20 + 9 = 14, and start1 to 25 + 9 =
    // 34.
    int startmap2 = res1-TopMargin-20 + istep/2;
    int start1 = LeftMargin + istep/2;
    int start2 = res1-TopMargin-20 + istep/2;

    // btest is the largest multiple of istep not above new_width, brest is half the leftover
    // pixels, and bnum1 and bnum2 count whole steps across and down. For new_width 200 that gives
    // btest 190, brest 5 and bnum1 10; height 400 gives bnum2 21.
    int btest = new_width/istep*istep;
    int brest = (new_width - btest)/2;
    int bnum1 = btest/istep;
    int bnum2 = height/istep;


// Clear background-----------
g.setColor(bgcolor);
	// The whole buffer is covered, so anything drawn before this call is hidden.
	g.fillRect(0, 0, this.getSize().width, this.getSize().height);
//------------------------------------

if( linecolor_ON && !backcolor_ON && !IsS ){ 
    // Behind the map goes black when arrows are coloured by magnitude and white when they are
    // black, in both cases only with backcolor_ON false and outside IsS mode.
    g.setColor(Color.black);
    g.fillRect(LeftImageIndent - 4 , res1 - 25, new_width + 8, height + 8);
}
else if( lineblack_ON && !backcolor_ON && !IsS ){ 
	g.setColor(Color.white);
        g.fillRect(LeftImageIndent - 4 , res1 - 25, new_width + 8, height + 8);
}


// Resolution 1 paints one pixel per sample, 2 one 2×2 block per even-indexed sample, and 3 one 4×4
// block per sample at multiples of 4; any other value paints no map.
if(resolution == 1) {

        for( i=0; i<new_width; i++ ) {

        for( j=0; j<height; j++ ) {

            // MaestroA.mapper turns lean/maximoE into the ramp index, and the colour is then built
            // inline with the same formula as colorArray.
            map = (int) MaestroA.mapper(lean[i][j]/maximoE, 255, 0, 1, 0);

            if(map < 128) g.setColor(new Color(19921*map/10000, 19921*map/10000,255));
	    else g.setColor(new Color(255, 255-2*(map-128),255-2*(map-128)));


        // At this resolution the map starts one row below startmap2.
        g.fillRect(LeftImageIndent + i , startmap2+j+1, 1, 1);

		} //end for
 	} //end for

} else if(resolution==2) {
map = 0;
        // The bounds add one extra column, i = new_width/2, and one extra row, j = height/2, to
        // cover the right and bottom edges.
        for( i=0; i<new_width/2 + 1 ; i++ ) {
                for( j=0; j< height/2+1; j++ ) {

                        // last column/row reuse the previous odd sample
                        if(i>=new_width/2 && j >= height/2) {
                        // For the extra cells i*2 could reach new_width, so they read (i−1)*2+1
                        // instead: with new_width 200, i = 100 reads column 199, the last one.
                        map = (int) MaestroA.mapper(lean[(i-1)*2+1][(j-1)*2+1]/maximoE, 255, 0, 1, 0);
                        } else if(i>=new_width/2) {
                        map = (int) MaestroA.mapper(lean[(i-1)*2+1][j*2]/maximoE, 255, 0, 1, 0);
                        } else if(j >= height/2) {
                        map = (int) MaestroA.mapper(lean[i*2][(j-1)*2+1]/maximoE, 255, 0, 1, 0);
                        } else if(i<new_width/2 && j < height/2){
                        map = (int) MaestroA.mapper(lean[i*2][j*2]/maximoE, 255, 0, 1, 0);}
			

			// Index 0 is drawn as Color.blue, the ramp's first entry (0,0,255); an index above 255
			// is drawn magenta and also printed to standard output.
			if(map<128 && map > 0) g.setColor(new Color(19921*map/10000, 19921*map/10000,255));
            		else if(map==0) {
				g.setColor(Color.blue);
               			} else {
					if(map<0) g.setColor(Color.green);
				if(map>255) {g.setColor(Color.magenta); System.out.println("Magenta OMG  !!!!! " + map);} else
                                g.setColor(new Color(255, 255-2*(map-128),255-2*(map-128)));}

				// Blocks start one pixel left of LeftImageIndent and are filled only when
				// backcolor_ON is set or in IsS mode.
				if(backcolor_ON || IsS)
                          	g.fillRect(LeftImageIndent - 1 + i*2 , startmap2+j*2, 2, 2);
        } //end for
        } //end for
	
	}
//resolution 3-----
else if(resolution==3) {
map = 0;
        // Same scheme with step 4: with height 400 the extra row j = 100 reads row 99*4+1 = 397.
        for( i=0; i<new_width/4 + 1 ; i++ ) {
                for( j=0; j< height/4+1; j++ ) {

                        if(i>=new_width/4 && j >= height/4) {
                        map = (int) MaestroA.mapper(lean[(i-1)*4+1][(j-1)*4+1]/maximoE, 255, 0, 1, 0);
                        } else if(i>=new_width/4) {
                        map = (int) MaestroA.mapper(lean[(i-1)*4+1][j*4]/maximoE, 255, 0, 1, 0);
                        } else if(j >= height/4) {
                        map = (int) MaestroA.mapper(lean[i*4][(j-1)*4+1]/maximoE, 255, 0, 1, 0);
                        } else if(i<new_width/4 && j < height/4){
                        map = (int) MaestroA.mapper(lean[i*4][j*4]/maximoE, 255, 0, 1, 0);}


            if(map<128) g.setColor(new Color(19921*map/10000, 19921*map/10000,255));
            else g.setColor(new Color(255, 255-2*(map-128),255-2*(map-128)));


        // This resolution places blocks from startmap1, one pixel left of LeftImageIndent, and
        // paints whatever backcolor_ON is.
        g.fillRect(startmap1 + i*4 , startmap2+j*4, 4, 4);

} //end for
} //end for

}//end resolution=3

	//Axis_x, y ---------------------------------------------
        g.setColor(Color.black);
	// The vertical axis at x = 17 ends in an arrow labelled x and the horizontal axis along res2 +
	// 10 ends in an arrow labelled y, matching updatePixels, where rows run along x and columns
	// along y.
	g.drawLine(17, res2 + 18, 17, res1 - 15);
        MaestroG.drawArrow( 17, res1 - 15, 5, g);
	g.drawLine(8, res2 + 10, 435, res2 + 10);
        MaestroG.drawArrow( 435, res2 + 10, 7, g);

	g.setColor(Color.white);
	// The white disc with a ring and a cross, labelled z, is the usual symbol for an axis pointing
	// into the page.
	MaestroG.fillCircle( 17, res2+10, 10, g);

	g.setColor(Color.black);
	MaestroG.drawCircle( 17, res2+10, 10, g);
        	g.drawLine(14, res2-3+10, 20, res2+3+10);
        	g.drawLine(14, res2+3+10, 20, res2-3+10);

    	Font fontten = new Font("SansSerif", Font.PLAIN, 12);
	g.setFont(fontten);
	g.drawString("x", 5, 15);
	g.drawString("y", 440, res2+25);
	g.drawString("z", 5, res2+25);

	// the box for the image  ------------------------
		g.drawRect(LeftImageIndent - 5, res1 - 25, new_width + 9, height + 9);
		g.drawRect(LeftImageIndent - 2, res1 - 22, new_width + 3, height + 3);

  		// The two cyan outlines fill the gap between the black ones at offsets 5 and 2, giving a
  		// 4-pixel frame whose top edge, res1 − 25, lies 4 pixels above startmap2.
  		g.setColor(Color.cyan);

             	g.drawRect(LeftImageIndent - 3, res1 - 23, new_width + 5, height + 5);
             	g.drawRect(LeftImageIndent - 4, res1 - 24, new_width + 7, height + 7);

        g.setColor(Color.black);


// arrows: separate layouts for m,0 and 0,n modes and for even or odd m
if(!IsS) {
// The arrow layout depends on the mode numbers and on the parity of bnum1. Every layout samples
// rows jj = 19, 38, … up to (bnum2 − 1)*19, which is 380 when bnum2 is 21.
if (state.mode_number2 == 0) { // m,0 modes

	 // Columns are ii = 19, 38, … (bnum1 − 1)*19, shifted right by brest so the grid is centred;
	 // with new_width 200 that is 9 columns, up to 171.
	 for(i=0; i< bnum1 -1; i++) {
        for(j=0; j< bnum2 -1; j++) {

	ii = (i+1)*istep;
	jj = (j+1)*istep;
        leano = lean[ii][jj];
        // Size steps with lean/maximoE: up to 5% gives rad 4, head length 3 and a 1-pixel line; up
        // to 25% gives 4, 4, 1; up to 50% gives 5, 4, 1; up to 75% gives 6, 5, 2; above that, 7,
        // 6, 2.
        if(leano <= 0.05*maximoE) {rad = 4; Leng = 3.0; linethick = 1;}
        else if(leano <= 0.25*maximoE && leano > 0.05*maximoE) {rad = 4; Leng = 4.0; linethick = 1;}
        else if(leano <= 0.5*maximoE && leano > 0.25*maximoE) {rad = 5; Leng = 4.0; linethick = 1;}
        else if(leano <= 0.75*maximoE && leano > 0.5*maximoE ) {rad = 6; Leng = 5.0; linethick = 2;}
        else if(leano > 0.75*maximoE)  {rad = 7; Leng = 6.0; linethick = 2;}

	igo = start1 + brest + ii;
	jgo = start2 + jj;
	
	// The half-vector puts the y component on the horizontal and the x component on the vertical,
	// scaled to rad. In X mode leano is the absolute x component, so the half-vector is (0, ±rad).
	igo2 = rad*myarray_y[ii][jj]/leano;
	jgo2 = rad*myarray_x[ii][jj]/leano;

	map = (int) MaestroA.mapper(leano/maximoE, 255, 0, 1, 0);
	
	// Arrows follow the ramp only with the map off and linecolor_ON alone, and are black with
	// lineblack_ON alone. Otherwise linecolor keeps the previous arrow's value, black at the
	// start.
	if (!backcolor_ON && linecolor_ON && !lineblack_ON && !IsS) {
			if(map<128) {g.setColor(new Color(19921*map/10000, 19921*map/10000,255)); linecolor = new Color(19921*map/10000, 19921*map/10000,255);}
            		else {g.setColor(new Color(255, 255-2*(map-128),255-2*(map-128))); linecolor = new Color(255, 255-2*(map-128),255-2*(map-128));}
	} else if (!backcolor_ON && !linecolor_ON && lineblack_ON && !IsS) {
		linecolor = Color.black;
	}

			   	// The shaft runs from (i1,i2) to (i3,i4), is centred on the grid point and is
			   	// 2·rad long.
			   	i1 = igo-igo2;
				i2 = jgo-jgo2;
				i3 = igo+igo2;
				i4 = jgo+jgo2;

				// atan gives the shaft angle within ±90°. A vertical shaft divides by zero, which
				// in double arithmetic gives ±infinity and so ±90°.
				angus = Math.atan((i4-i2)/(i3-i1));

				// 18° in radians, about 0.314.
				angus2 = (arrow_angle*Math.PI)/180.0;

				// round to nearest integer
				plus1 = (i4 - Leng*Math.sin(angus+angus2)); iplus1 = (int) plus1; if(Math.abs(plus1-iplus1)<0.5) plus1 = (Math.abs(iplus1)*Math.signum(plus1)); else plus1 = (Math.abs(iplus1+(1))*Math.signum(plus1));
				// Both barb y values are mirrored about i4 and rounded half up, so 14.3 becomes 14
				// and 14.6 becomes 15. For a horizontal shaft (angus 0) with Leng 6 they sit 6·sin
				// 18° ≈ 1.85 above and below.
				plus2 = (i4 + Leng*Math.sin(angus+angus2)); iplus2 = (int) plus2; if(Math.abs(plus2-iplus2)<0.5) plus2 = (Math.abs(iplus2)*Math.signum(plus2)); else plus2 = (Math.abs(iplus2+(1))*Math.signum(plus2));
				
				drawLineThick(g, i1, i2, i3, i4, linethick, linecolor);
				// The head is drawn at (i1,i2), and both barbs share the x value i1 ±
				// Leng·cos(angus + 18°), stepping back toward (i3,i4). This head shape fits a
				// near-horizontal shaft.
				if( i1 > i3 ) {
				drawLineThick(g, i1, i2, i1-Leng*Math.cos(angus+angus2), plus1, linethick, linecolor);
				drawLineThick(g, i1, i2, i1-Leng*Math.cos(angus+angus2), plus2, linethick, linecolor);
				} else {
				drawLineThick(g, i1, i2, i1+Leng*Math.cos(angus+angus2), plus2, linethick, linecolor);
				drawLineThick(g, i1, i2, i1+Leng*Math.cos(angus+angus2), plus1, linethick, linecolor);
				}

	} //end j
} // end i

	} else if (state.mode_number1 == 0) { // 0,n modes

	 // Same grid and sizing as the m,0 layout; only the arrowhead differs.
	 for(i=0; i< bnum1 -1; i++) {
        for(j=0; j< bnum2 -1; j++) {

	ii = (i+1)*istep;
	jj = (j+1)*istep;
        leano = lean[ii][jj];
        if(leano <= 0.05*maximoE) {rad = 4; Leng = 3.0; linethick = 1;}
        else if(leano <= 0.25*maximoE && leano > 0.05*maximoE) {rad = 4; Leng = 4.0; linethick = 1;}
        else if(leano <= 0.5*maximoE && leano > 0.25*maximoE) {rad = 5; Leng = 4.0; linethick = 1;}
        else if(leano <= 0.75*maximoE && leano > 0.5*maximoE ) {rad = 6; Leng = 5.0; linethick = 2;}
        else if(leano > 0.75*maximoE)  {rad = 7; Leng = 6.0; linethick = 2;}

	igo = start1 + brest + ii;
	jgo = start2 + jj;
	
	igo2 = rad*myarray_y[ii][jj]/leano;
	jgo2 = rad*myarray_x[ii][jj]/leano;

	map = (int) MaestroA.mapper(leano/maximoE, 255, 0, 1, 0);
	
	if (!backcolor_ON && linecolor_ON && !lineblack_ON && !IsS) {
        	if(map<128) {g.setColor(new Color(19921*map/10000, 19921*map/10000,255)); linecolor = new Color(19921*map/10000, 19921*map/10000,255);}
            	else {g.setColor(new Color(255, 255-2*(map-128),255-2*(map-128))); linecolor = new Color(255, 255-2*(map-128),255-2*(map-128));}
	} else if (!backcolor_ON && !linecolor_ON && lineblack_ON && !IsS) {
		linecolor = Color.black;
	}

			   	i1 = igo-igo2;
				i2 = jgo-jgo2;
				i3 = igo+igo2;
				i4 = jgo+jgo2;

				// The angle is fixed at 180°, so angus − 18° is 162°, where sin ≈ 0.309 and cos ≈
				// −0.951.
				angus = Math.PI;

				angus2 = (arrow_angle*Math.PI)/180.0;

				// round to nearest integer
				plus1 = (i1 - Leng*Math.sin(angus-angus2)); iplus1 = (int) plus1; if(Math.abs(plus1-iplus1)<0.5) plus1 = (Math.abs(iplus1)*Math.signum(plus1)); else plus1 = (Math.abs(iplus1+(1))*Math.signum(plus1));
				// The barb x values are mirrored about i1 and rounded as above; with Leng 6 they
				// lie about 1.85 either side.
				plus2 = (i1 + Leng*Math.sin(angus-angus2)); iplus2 = (int) plus2; if(Math.abs(plus2-iplus2)<0.5) plus2 = (Math.abs(iplus2)*Math.signum(plus2)); else plus2 = (Math.abs(iplus2+(1))*Math.signum(plus2));
				
				drawLineThick(g, i1, i2, i3, i4, linethick, linecolor);

				// Barbs start at (i1,i2) and step 0.951·Leng vertically toward i4, so this head
				// fits a vertical shaft.
				if( i2 > i4 ) {
				drawLineThick(g, i1, i2, plus1, i2+Leng*Math.cos(angus-angus2), linethick, linecolor);
				drawLineThick(g, i1, i2, plus2, i2+Leng*Math.cos(angus-angus2), linethick, linecolor);
				} else {
				drawLineThick(g, i1, i2, plus2, i2-Leng*Math.cos(angus-angus2), linethick, linecolor);
				drawLineThick(g, i1, i2, plus1, i2-Leng*Math.cos(angus-angus2), linethick, linecolor);
				}

	} //end j
		} //end i


} else if (bnum1/2 == (bnum1-1)/2) {    // EVEN M, ZERO ORIGIN ---------


	//EVEN M at origin LEFT
        for( i=0; i< (bnum1-1)/2; i++ ) {
        for( j=0; j< bnum2 -1; j++ ) {


	// This branch runs when bnum1 is odd, for example 21 for new_width 400, since 21/2 = 20/2 =
	// 10; the test reads the grid count, not mode_number1. Columns sit half a step either side of
	// new_width/2 + 1: with new_width 400 the left ones are ii = 192, 173, … 21 and the right ones
	// 210, 229, … 381, ten of each.
	ii = new_width/2 + 1 - istep/2 -i*istep;
	jj = (j+1)*istep;
        leano = lean[ii][jj];
        if(leano <= 0.05*maximoE) {rad = 4; Leng = 3.0; linethick = 1;}
        else if(leano <= 0.25*maximoE && leano > 0.05*maximoE) {rad = 4; Leng = 4.0; linethick = 1;}
        else if(leano <= 0.5*maximoE && leano > 0.25*maximoE) {rad = 5; Leng = 4.0; linethick = 1;}
        else if(leano <= 0.75*maximoE && leano > 0.5*maximoE ) {rad = 6; Leng = 5.0; linethick = 2;}
        else if(leano > 0.75*maximoE)  {rad = 7; Leng = 6.0; linethick = 2;}
        
        // No brest shift here: columns are placed relative to the map's centre rather than to a
        // grid origin.
        igo = start1 + ii;
        jgo = start2 + jj;
       
        igo2 = rad*myarray_y[ii][jj]/leano;
        jgo2 = rad*myarray_x[ii][jj]/leano;

        map = (int) MaestroA.mapper(leano/maximoE, 255, 0, 1, 0);

        if (!backcolor_ON && linecolor_ON && !lineblack_ON && !IsS) {
		if(map<128) {g.setColor(new Color(19921*map/10000, 19921*map/10000,255)); linecolor = new Color(19921*map/10000, 19921*map/10000,255);}
                else {g.setColor(new Color(255, 255-2*(map-128),255-2*(map-128))); linecolor = new Color(255, 255-2*(map-128),255-2*(map-128));}
	} else if (!backcolor_ON && !linecolor_ON && lineblack_ON && !IsS) {
		linecolor = Color.black;
	}

				i1 = igo-igo2;
				i2 = jgo-jgo2;
				i3 = igo+igo2;
				i4 = jgo+jgo2;

				angus = Math.atan((i4-i2)/(i3-i1));
				
				angus2 = (arrow_angle*Math.PI)/180.0;
			
				drawLineThick(g, i1, i2, i3, i4, linethick, linecolor);
				// Both barbs start at the head (i1,i2) and step back toward (i3,i4) at angus ±
				// 18°. When i1 > i3 the shaft points left, so the cos and sin terms are
				// subtracted.
				if( i1 > i3 ) {
				drawLineThick(g, i1, i2, i1-Leng*Math.cos(angus+angus2), i2-Leng*Math.sin(angus+angus2), linethick, linecolor);
				drawLineThick(g, i1, i2, i1-Leng*Math.cos(angus-angus2), i2-Leng*Math.sin(angus-angus2), linethick, linecolor);
				} else {
				drawLineThick(g, i1, i2, i1+Leng*Math.cos(angus+angus2), i2+Leng*Math.sin(angus+angus2), linethick, linecolor);
				drawLineThick(g, i1, i2, i1+Leng*Math.cos(angus-angus2), i2+Leng*Math.sin(angus-angus2), linethick, linecolor);
				}

			} // end j
} // end i


//EVEN M at origin RIGHT
        for( i=0; i< (bnum1-1)/2; i++ ) {
        for( j=0; j< bnum2 -1; j++ ) {

	ii = new_width/2 + 1 + istep/2 + i*istep;
	jj = (j+1)*istep;
        leano = lean[ii][jj];
        if(leano <= 0.05*maximoE) {rad = 4; Leng = 3.0; linethick = 1;}
        else if(leano <= 0.25*maximoE && leano > 0.05*maximoE) {rad = 4; Leng = 4.0; linethick = 1;}
        else if(leano <= 0.5*maximoE && leano > 0.25*maximoE) {rad = 5; Leng = 4.0; linethick = 1;}
        else if(leano <= 0.75*maximoE && leano > 0.5*maximoE ) {rad = 6; Leng = 5.0; linethick = 2;}
        else if(leano > 0.75*maximoE)  {rad = 7; Leng = 6.0; linethick = 2;}
        
        igo = start1 + ii;
        jgo = start2 + jj;
       
        igo2 = rad*myarray_y[ii][jj]/leano;
        jgo2 = rad*myarray_x[ii][jj]/leano;

        map = (int) MaestroA.mapper(leano/maximoE, 255, 0, 1, 0);

        if (!backcolor_ON && linecolor_ON && !lineblack_ON && !IsS) {
        	if(map<128) {g.setColor(new Color(19921*map/10000, 19921*map/10000,255)); linecolor = new Color(19921*map/10000, 19921*map/10000,255);}
                else {g.setColor(new Color(255, 255-2*(map-128),255-2*(map-128))); linecolor = new Color(255, 255-2*(map-128),255-2*(map-128));}
	} else if (!backcolor_ON && !linecolor_ON && lineblack_ON && !IsS) {
		linecolor = Color.black;
	}

				i1 = igo-igo2;
				i2 = jgo-jgo2;
				i3 = igo+igo2;
				i4 = jgo+jgo2;

				angus = Math.atan((i4-i2)/(i3-i1));
				
				angus2 = (arrow_angle*Math.PI)/180.0;
			
				drawLineThick(g, i1, i2, i3, i4, linethick, linecolor);
				if( i1 > i3 ) {
				drawLineThick(g, i1, i2, i1-Leng*Math.cos(angus+angus2), i2-Leng*Math.sin(angus+angus2), linethick, linecolor);
				drawLineThick(g, i1, i2, i1-Leng*Math.cos(angus-angus2), i2-Leng*Math.sin(angus-angus2), linethick, linecolor);
				} else {
				drawLineThick(g, i1, i2, i1+Leng*Math.cos(angus+angus2), i2+Leng*Math.sin(angus+angus2), linethick, linecolor);
				drawLineThick(g, i1, i2, i1+Leng*Math.cos(angus-angus2), i2+Leng*Math.sin(angus-angus2), linethick, linecolor);
				}

	} // end j
} // end i


} else { // ODD M, OFFSET FROM ORIGIN TO AVOID ZERO

	//ODD M not at origin LEFT 
        for( i=0; i< (bnum1-1)/2; i++ ) {
        for( j=0; j< bnum2 -1; j++ ) {

	// This branch runs when bnum1 is even, for example 10 for new_width 200. Columns sit whole
	// steps from new_width/2 + 1, plus one at the centre drawn further down: with new_width 200
	// the left ones are ii = 82, 63, 44, 25 and the right ones 120, 139, 158, 177.
	ii = new_width/2 + 1-(1+i)*istep;
	jj = (j+1)*istep;
        leano = lean[ii][jj];
        // These left columns use a larger size table than the other layouts: rad 4 to 8 and head
        // length 2 to 6 over the same five tiers.
        if(leano <= 0.05*maximoE) {rad = 4; Leng = 2.0; linethick = 1;}
	else if(leano <= 0.25*maximoE && leano > 0.05*maximoE) {rad = 5; Leng = 3.0; linethick = 1;}
        else if(leano <= 0.5*maximoE && leano > 0.25*maximoE) {rad = 6; Leng = 4.0; linethick = 1;}
	else if(leano <= 0.75*maximoE && leano > 0.5*maximoE ) {rad = 7; Leng = 5.0; linethick = 2;}
        else if(leano > 0.75*maximoE)  {rad = 8; Leng = 6.0; linethick = 2;}

	igo = start1 + ii;
	jgo = start2 + jj;
	
	igo2 = rad*myarray_y[ii][jj]/leano;
	jgo2 = rad*myarray_x[ii][jj]/leano;

	map = (int) MaestroA.mapper(leano/maximoE, 255, 0, 1, 0);

	if (!backcolor_ON && linecolor_ON && !lineblack_ON && !IsS) {
		if(map<128) {g.setColor(new Color(19921*map/10000, 19921*map/10000,255)); linecolor = new Color(19921*map/10000, 19921*map/10000,255);}
            	else {g.setColor(new Color(255, 255-2*(map-128),255-2*(map-128))); linecolor = new Color(255, 255-2*(map-128),255-2*(map-128));}
	} else if (!backcolor_ON && !linecolor_ON && lineblack_ON && !IsS) {
		linecolor = Color.black;
	}

			   	i1 = igo-igo2;
				i2 = jgo-jgo2;
				i3 = igo+igo2;
				i4 = jgo+jgo2;

				angus = Math.atan((i4-i2)/(i3-i1));
				
				angus2 = (arrow_angle*Math.PI)/180.0;

				drawLineThick(g, i1, i2, i3, i4, linethick, linecolor);
				if( i1 > i3 ) {
				drawLineThick(g, i1, i2, i1-Leng*Math.cos(angus+angus2), i2-Leng*Math.sin(angus+angus2), linethick, linecolor);
				drawLineThick(g, i1, i2, i1-Leng*Math.cos(angus-angus2), i2-Leng*Math.sin(angus-angus2), linethick, linecolor);
				} else {
				drawLineThick(g, i1, i2, i1+Leng*Math.cos(angus+angus2), i2+Leng*Math.sin(angus+angus2), linethick, linecolor);
				drawLineThick(g, i1, i2, i1+Leng*Math.cos(angus-angus2), i2+Leng*Math.sin(angus-angus2), linethick, linecolor);
				}

		} // end j
	} // end i


//ODD M not at origin RIGHT
        for( i=0; i< (bnum1-1)/2; i++ ) {
        for( j=0; j< bnum2 -1; j++ ) {

	ii = new_width/2 + 1 + (1+i)*istep;
	jj = (j+1)*istep;
        leano = lean[ii][jj];
        if(leano <= 0.05*maximoE) {rad = 4; Leng = 3.0; linethick = 1;}
        else if(leano <= 0.25*maximoE && leano > 0.05*maximoE) {rad = 4; Leng = 4.0; linethick = 1;}
        else if(leano <= 0.5*maximoE && leano > 0.25*maximoE) {rad = 5; Leng = 4.0; linethick = 1;}
        else if(leano <= 0.75*maximoE && leano > 0.5*maximoE ) {rad = 6; Leng = 5.0; linethick = 2;}
        else if(leano > 0.75*maximoE)  {rad = 7; Leng = 6.0; linethick = 2;}

	igo = start1 + ii;
	jgo = start2 + jj;
	
	igo2 = rad*myarray_y[ii][jj]/leano;
	jgo2 = rad*myarray_x[ii][jj]/leano;

	map = (int) MaestroA.mapper(leano/maximoE, 255, 0, 1, 0);

	if (!backcolor_ON && linecolor_ON && !lineblack_ON && !IsS) {
		if(map<128) {g.setColor(new Color(19921*map/10000, 19921*map/10000,255)); linecolor = new Color(19921*map/10000, 19921*map/10000,255);}
            	else {g.setColor(new Color(255, 255-2*(map-128),255-2*(map-128))); linecolor = new Color(255, 255-2*(map-128),255-2*(map-128));}
	} else if (!backcolor_ON && !linecolor_ON && lineblack_ON && !IsS) {
		linecolor = Color.black;
	}

			   	i1 = igo-igo2;
				i2 = jgo-jgo2;
				i3 = igo+igo2;
				i4 = jgo+jgo2;

				angus = Math.atan((i4-i2)/(i3-i1));
				
				angus2 = (arrow_angle*Math.PI)/180.0;

				drawLineThick(g, i1, i2, i3, i4, linethick, linecolor);
				if( i1 > i3 ) {
				drawLineThick(g, i1, i2, i1-Leng*Math.cos(angus+angus2), i2-Leng*Math.sin(angus+angus2), linethick, linecolor);
				drawLineThick(g, i1, i2, i1-Leng*Math.cos(angus-angus2), i2-Leng*Math.sin(angus-angus2), linethick, linecolor);
				} else {
				drawLineThick(g, i1, i2, i1+Leng*Math.cos(angus+angus2), i2+Leng*Math.sin(angus+angus2), linethick, linecolor);
				drawLineThick(g, i1, i2, i1+Leng*Math.cos(angus-angus2), i2+Leng*Math.sin(angus-angus2), linethick, linecolor);
				}

	} // end j
} // end i

	// ODD M at origin  
	for( j=0; j< bnum2 -1; j++ ) {

	// The centre column is new_width/2 + 1, which is 101 for new_width 200, with one arrow per
	// row.
	ii = new_width/2 + 1;
	jj = (j+1)*istep;
        leano = lean[ii][jj];
        if(leano <= 0.05*maximoE) {rad = 4; Leng = 3.0; linethick = 1;}
        else if(leano <= 0.25*maximoE && leano > 0.05*maximoE) {rad = 4; Leng = 4.0; linethick=1;}
        else if(leano <= 0.5*maximoE && leano > 0.25*maximoE) {rad = 5; Leng = 4.0; linethick = 1;}
        else if(leano <= 0.75*maximoE && leano > 0.5*maximoE ) {rad = 6; Leng = 5.0; linethick = 2;}
        else if(leano > 0.75*maximoE)  {rad = 7; Leng = 6.0; linethick = 2;}

	igo = start1 + ii;
	jgo = start2 + jj;
	
	igo2 = rad*myarray_y[ii][jj]/leano;
	jgo2 = rad*myarray_x[ii][jj]/leano;

	map = (int) MaestroA.mapper(leano/maximoE, 255, 0, 1, 0);

	if (!backcolor_ON && linecolor_ON && !lineblack_ON && !IsS) {
		if(map<128) {g.setColor(new Color(19921*map/10000, 19921*map/10000,255)); linecolor = new Color(19921*map/10000, 19921*map/10000,255);}
            	else {g.setColor(new Color(255, 255-2*(map-128),255-2*(map-128))); linecolor = new Color(255, 255-2*(map-128),255-2*(map-128));}
	} else if (!backcolor_ON && !linecolor_ON && lineblack_ON && !IsS) {
		linecolor = Color.black;
	}

			   	i1 = igo-igo2;
				i2 = jgo-jgo2;
				i3 = igo+igo2;
				i4 = jgo+jgo2;

				angus = Math.atan((i4-i2)/(i3-i1));
				
				angus2 = (arrow_angle*Math.PI)/180.0;

				drawLineThick(g, i1, i2, i3, i4, linethick, linecolor);
				if( i1 > i3 ) {
				drawLineThick(g, i1, i2, i1-Leng*Math.cos(angus+angus2), i2-Leng*Math.sin(angus+angus2), linethick, linecolor);
				drawLineThick(g, i1, i2, i1-Leng*Math.cos(angus-angus2), i2-Leng*Math.sin(angus-angus2), linethick, linecolor);
				} else {
				drawLineThick(g, i1, i2, i1+Leng*Math.cos(angus+angus2), i2+Leng*Math.sin(angus+angus2), linethick, linecolor);
				drawLineThick(g, i1, i2, i1+Leng*Math.cos(angus-angus2), i2+Leng*Math.sin(angus-angus2), linethick, linecolor);
				}

		}

// end else [m is odd]
} 

} //end !IsS



}// END OF DRAWAXIS




/**
 * Draws one anti-aliased line with round caps through Line2D.Double, so arrow ends keep fractional
 * coordinates. The stroke is reset to 1 pixel afterwards so the axes and frames drawn later stay
 * thin; the paint is left at color.
 */
private void drawLineThick(Graphics g, double x1, double y1, double x2, double y2, int thick, Color color) {

			        Graphics2D g2d = (Graphics2D) g;

				g2d.setPaint(color);
				g2d.setStroke(new BasicStroke(thick, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        		Line2D.Double line = new Line2D.Double(x1, y1, x2, y2);
				g2d.draw(line);
				
				g2d.setStroke(new BasicStroke(1));
				
				}

	
public void setDirtyFlag(boolean DirtyFlag){
	this.DirtyFlag = DirtyFlag;
}

    /**
     * Sets the map width for a new a-to-b ratio, so 1.6 gives 250 columns. The grids are rebuilt
     * at that size by the next updatePixels, so the change shows from the next draw.
     */
    public void setWidth(double ratio){
        this.new_width = (int)(width/ratio);
        this.rgbPixels = new int[(int)((width/ratio)*height)];
    }



}// end cross section
