/*
 * Draws a perspective sketch of a rectangular waveguide on an AWT canvas, with its side lengths
 * and the wave values derived from the stored frequency and relative permittivity and
 * permeability. The setters store values, and only setRatio asks for a repaint, so the others show
 * up on the next repaint. paint renders through drawCanvas into an off-screen image: the canvas is
 * cleared, legend labels are added while the mouse is over it, then the axes and the guide are
 * drawn. The mouse listener flips IsFocusOn and repaints, so the labels appear on entry and vanish
 * on exit.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Registers itself as its own mouse listener in the constructor; only the enter and exit events do
 * anything.
 */
public class RectWaveGuideCanvas extends Canvas implements MouseListener{
	private final static Color bgcolor = Color.white;
	private final static Color medium1Color = Color.yellow;
	private final static Color medium2Color = Color.cyan;
	private final static int LeftMargin = 10,
					RightMargin = 10,
					TopMargin = 10,
					BottomMargin = 10;
	private final static Font labfont = new Font("SansSerif",Font.PLAIN,10);// 標籤用字型(左邊那些變數名的)
	private final static Font textfont = new Font("SansSerif",Font.PLAIN,10);// 文字字型(數字)
	private final static Font symbolfont = new Font("Serif",Font.PLAIN,12);// 符號字型(希臘字母用)
	private final static Font symbolfont2 = new Font("Serif",Font.PLAIN,14);// 符號字型(希臘字母用)
	/**
	 * Sets the drawn shape: the front face is half the canvas height tall and that height divided
	 * by this ratio wide, so the vertical side stands for a.
	 */
	private double a_to_b_ratio;// a/b
	private double frequency;
	private double a;// 寬邊長
	/**
	 * Computed once in the constructor; drawGuide shows a / a_to_b_ratio instead of reading this
	 * field.
	 */
	private double b;// 狹邊長
	private double epsilon_r; // ε_rel
	private double mu_r;   // μ_rel
	/**
	 * Recomputed on each drawGuide as 1/sqrt(mu0·epsilon0·epsilon_r·mu_r); with both relative
	 * values at 1 this is about 3.0e8 m/s, and with epsilon_r = 4 it halves.
	 */
	private double phase_velocity;//相速
	private double phase_velocity0;// 自由空間相速
	private final static double epsilon0 = 8.841941286e-12;// 自由空間的介電常數
	private final static double mu0 = 1.25663706144e-06;// 自由空間的導磁率
	/**
	 * Off-screen image and its Graphics, created together on the first paint and reused for every
	 * later frame.
	 */
	private Image im;	
	private Graphics buf;
	private String stmp;//暫存字串用
	private double temp;// 暫存用數字
	/**
	 * Written by mouseEntered and mouseExited and read by drawCanvas to decide whether the legend
	 * labels are drawn.
	 */
	private boolean IsFocusOn = false;//是否focus在canvas上

	/**
	 * Starts at 10 GHz in vacuum with a = 0.02 m and ratio 2.22, so b starts near 0.00901 m.
	 */
	public RectWaveGuideCanvas() {
		setBackground(bgcolor);
		addMouseListener(this);
		//設定初始值
		a_to_b_ratio = 2.22;
		frequency = 1.0e10;
		mu_r = 1.0;
		epsilon_r = 1.0;
		a = 0.02;
		b = a/a_to_b_ratio;
		//end 設定初始值
	}
	/**
	 * Clearing first matters because paint reuses the same buffer; without it, labels from a
	 * previous frame would stay after the mouse leaves.
	 */
	public void drawCanvas(Graphics g) {
		g.clearRect(0,0,getSize().width,getSize().height);
		g.setColor(Color.black);
		if (IsFocusOn) drawBackLabels(g);//顯示label	
		drawAxis(g);
		drawGuide(g);
	}
	/**
	 * Draws a small gray x, y, z triad whose origin sits at the bottom-left margins; x points up,
	 * y points right, and z leans 30 degrees above the horizontal.
	 */
	private void drawAxis(Graphics g){
		Graphics2D g2d = (Graphics2D)g;//anti-aliasing on
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		double theta = Math.PI/6.0;//y軸和z軸間的夾角(單位弧度)
		int Lsize = 30;//軸的長度
		
		//draw x-y-z axes begin
		g.setColor(Color.gray);
		g.drawLine(LeftMargin,getSize().height-BottomMargin,LeftMargin,getSize().height-BottomMargin-Lsize);//原點到x軸正方向
		MaestroG.drawArrow(LeftMargin,getSize().height-BottomMargin-Lsize,5,g);//畫個箭頭在上面
		g.drawLine(LeftMargin,getSize().height-BottomMargin,LeftMargin+Lsize,getSize().height-BottomMargin);//原點到y軸正方向
		MaestroG.drawArrow(LeftMargin+Lsize,getSize().height-BottomMargin,7,g);//畫個箭頭在右邊
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		int tipz = -10;
		// The z end point before extension: with Lsize 30, the cosine term truncates to 25 and the
		// sine term to about 15, giving an x of 35.
		int verticz = (getSize().height-BottomMargin)-(int)(Lsize*Math.sin(theta));
		int horizz = LeftMargin+(int)(Lsize*Math.cos(theta));
		// A negative tipz moves the z end 10 px further right and 10 px higher than
		// horizz/verticz, so the line reaches (45, roughly height-35).
		g.drawLine(LeftMargin,getSize().height-BottomMargin,horizz-tipz,verticz+tipz);//原點到z軸正方向
		//畫個箭頭在尾端
		Polygon pz = new Polygon();
		// Triangle whose tip is the extended z end; its other two corners are 6 and 3 px back
		// toward the origin, so the head sits on the line.
		pz.addPoint(horizz-tipz,verticz+tipz);
		pz.addPoint(horizz-(tipz+4),verticz+(tipz+6));
		pz.addPoint(horizz-(tipz+7),verticz+(tipz+2));
		g.drawPolygon(pz);
		g.fillPolygon(pz);
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		//end drawing x-y-z axes

		//write letter begin
		g.setFont(new Font("SansSerif",Font.PLAIN,12));
		FontMetrics fm = g.getFontMetrics();
		g.drawString("x",LeftMargin-fm.stringWidth("x")/2,getSize().height-BottomMargin-Lsize-10);
		g.drawString("y",LeftMargin+Lsize+10+fm.stringWidth("y"),getSize().height-BottomMargin+fm.getHeight()/3);
		// Reuses the same cos/sin offsets as the z line so the letter follows the axis if theta or
		// Lsize changes.
		g.drawString("z",LeftMargin+(int)(Lsize*Math.cos(theta))+15,getSize().height-BottomMargin-(int)(Lsize*Math.sin(theta))-7);		

		//end write letter
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);

	}
	/**
	 * Paint order gives the depth effect: front face, dark inner opening, shaded inner floor, top
	 * and right faces, edge lines, red dimension marks, and last the text values at fixed pixel
	 * positions.
	 */
	private void drawGuide(Graphics g){
		Graphics2D g2d = (Graphics2D)g;//anti-aliasing on
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		//colors of faces depends on normal
		Color MetalColor2 = new Color(235,235,235);
		Color MetalColor3 = new Color(225,225,225);
		Color MetalColor4 = new Color(185,185,185);
		Color MetalColor5 = new Color(200,200,200);
		Color MetalColor6 = new Color(150,150,150);

		double theta = Math.PI/6.0;//y軸和z軸間的夾角(單位弧度)
		int GuideHeight = getSize().height/2;
		// Example: a 300 px tall canvas gives a face 150 px high and, at ratio 2.22, 67 px wide.
		int GuideWidth = (int)(GuideHeight/a_to_b_ratio);
		int GuideThickness = 4;
		int GuideDepth = 70;
		
		// The front face starts 17/60 of the way across, and its bottom edge sits 30 px above the
		// canvas bottom.
		int GuideXPos = 17*getSize().width/60;
		int GuideYPos = getSize().height-30-GuideHeight;
		int [] xPoints = new int[4];
		int [] yPoints = new int[4];

		int [] xPoints2 = new int[4];
		int [] yPoints2 = new int[4];

		g.setColor(MetalColor2);
		g.fillRect(GuideXPos,GuideYPos,GuideWidth,GuideHeight);
		g.setColor(Color.black);
		g.drawRect(GuideXPos,GuideYPos,GuideWidth,GuideHeight);

		g.setColor(MetalColor6);
		// The inner rectangle is inset by GuideThickness on every side, which leaves a 4 px wall
		// around the opening.
		g.fillRect(GuideXPos+GuideThickness,GuideYPos+GuideThickness,GuideWidth-2*GuideThickness,GuideHeight-2*GuideThickness);

		// Triangle along the inner bottom edge whose third corner rises along the inner right wall
		// by inner width × tan(30°); an inner width of 59 gives 34 px.
		xPoints2[0] = GuideXPos+GuideThickness;
		xPoints2[1] = GuideXPos+GuideWidth-GuideThickness;
		xPoints2[2] = GuideXPos+GuideWidth-GuideThickness;
		yPoints2[0] = GuideYPos-GuideThickness+GuideHeight;
		yPoints2[1] = GuideYPos-GuideThickness+GuideHeight;
		yPoints2[2] = GuideYPos-GuideThickness+GuideHeight-(int)((GuideWidth-2*GuideThickness)*Math.tan(theta));
		g.setColor(MetalColor5);
		// Only the first three array entries are used, so the fourth slots stay unset.
		g.fillPolygon(xPoints2,yPoints2,3);
		g.setColor(Color.black);
		g.drawRect(GuideXPos+GuideThickness,GuideYPos+GuideThickness,GuideWidth-2*GuideThickness,GuideHeight-2*GuideThickness);

		//draw top face
		xPoints[0] = GuideXPos;
		xPoints[1] = GuideXPos+(int)(GuideDepth*Math.cos(theta));
		xPoints[2] = GuideXPos+GuideWidth+(int)(GuideDepth*Math.cos(theta));
		xPoints[3] = GuideXPos+GuideWidth;
		yPoints[0] = GuideYPos;
		yPoints[1] = GuideYPos-(int)(GuideDepth*Math.sin(theta));
		yPoints[2] = yPoints[1];
		yPoints[3] = yPoints[0];
		g.setColor(MetalColor3);
		g.fillPolygon(xPoints,yPoints,4);
		//draw right side
		xPoints[0] = GuideXPos+GuideWidth+1;
		xPoints[1] = GuideXPos+GuideWidth+(int)(GuideDepth*Math.cos(theta));
		xPoints[2] = xPoints[1];
		xPoints[3] = xPoints[0];
		yPoints[0] = GuideYPos;
		yPoints[1] = GuideYPos-(int)(GuideDepth*Math.sin(theta));
		yPoints[2] = yPoints[1]+GuideHeight;
		yPoints[3] = yPoints[0]+GuideHeight;
		g.setColor(MetalColor4);
		g.fillPolygon(xPoints,yPoints,4);		
		//draw edge by edge begin
		g.setColor(Color.gray);
		// Gray receding edges from the top-left, top-right and bottom-right corners, plus the
		// inner diagonal that matches the shaded triangle's slanted side.
		g.drawLine(GuideXPos,GuideYPos,GuideXPos+(int)(GuideDepth*Math.cos(theta)),GuideYPos-(int)(GuideDepth*Math.sin(theta)));
		g.drawLine(GuideXPos+GuideWidth,GuideYPos,GuideXPos+GuideWidth+(int)(GuideDepth*Math.cos(theta)),GuideYPos-(int)(GuideDepth*Math.sin(theta)));
		g.drawLine(GuideXPos+GuideWidth,GuideYPos+GuideHeight,GuideXPos+GuideWidth+(int)(GuideDepth*Math.cos(theta)),GuideYPos+GuideHeight-(int)(GuideDepth*Math.sin(theta)));
		g.drawLine(GuideXPos+GuideThickness,GuideYPos+GuideHeight-GuideThickness,GuideXPos+GuideThickness+(GuideWidth-2*GuideThickness),GuideYPos-GuideThickness+GuideHeight-(int)((GuideWidth-2*GuideThickness)*Math.tan(theta)));
		//draw edge by edge end
		//a and b
		g.setColor(Color.red);
		// Red dimension line for a runs 10 px left of the face; the tick lines below mark the
		// inner walls that bound the a span and the b span.
		g.drawLine(GuideXPos-10,GuideYPos+10,GuideXPos-10,GuideYPos+GuideHeight-10);//a
		MaestroG.drawArrow(GuideXPos-10,GuideYPos+10+GuideThickness,5,g);
		MaestroG.drawArrow(GuideXPos-10,GuideYPos+GuideHeight-10-GuideThickness,6,g);


		g.drawString("a",GuideXPos-20,GuideYPos+GuideHeight/2+4);


		g.drawLine(GuideXPos-15,GuideYPos+GuideThickness,GuideXPos-5,GuideYPos+GuideThickness);
		
		g.drawLine(GuideXPos-15,GuideYPos+GuideHeight-GuideThickness,GuideXPos-5,GuideYPos+GuideHeight-GuideThickness);
		
		g.drawLine(GuideXPos+GuideThickness,GuideYPos+GuideHeight+5,GuideXPos+GuideThickness,GuideYPos+GuideHeight+15);
		
		g.drawLine(GuideXPos+GuideWidth-GuideThickness,GuideYPos+GuideHeight+5,GuideXPos+GuideWidth-GuideThickness,GuideYPos+GuideHeight+15);

		// A narrow face (ratio 2.5 or more, e.g. 150 px height gives 60 px width or less) leaves
		// no room between the ticks, so the b line is drawn 10 px wider than the face on both
		// sides with arrowheads outside it.
		if (a_to_b_ratio<2.5) {//draw b
			g.drawLine(GuideXPos+10,GuideYPos+GuideHeight+10,GuideXPos+GuideWidth-10,GuideYPos+GuideHeight+10);
			MaestroG.drawArrow(GuideXPos+GuideWidth-10-GuideThickness,GuideYPos+GuideHeight+10,7,g);
			MaestroG.drawArrow(GuideXPos+10+GuideThickness,GuideYPos+GuideHeight+10,8,g);
			g.drawString("b",GuideXPos+GuideWidth/2-3,GuideYPos+GuideHeight+20+7);
		}else{
			g.drawLine(GuideXPos-10,GuideYPos+GuideHeight+10,GuideXPos+GuideWidth+10,GuideYPos+GuideHeight+10);
			MaestroG.drawArrow(GuideXPos+GuideWidth+5,GuideYPos+GuideHeight+10,8,g);
			MaestroG.drawArrow(GuideXPos-5,GuideYPos+GuideHeight+10,7,g);
			g.drawString("b",GuideXPos+GuideWidth/2-3,GuideYPos+GuideHeight+20+7);
		}
		
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

		//write dimensions and frequency data
		g.setColor(Color.black);
		int x = 130;//start x for horizontal location
		int y = 58;//start y for vertical location
		// b is derived as a / a_to_b_ratio, for example 0.02 / 2.22 ≈ 0.00901 m.
		g.drawString("    a = "+MaestroA.rounder(a,5)+" [ m ]", x,y);
		y = y+17;
		g.drawString("    b = "+MaestroA.rounder(a/a_to_b_ratio,5)+" [ m ]", x,y);
		x = 180;//start x for horizontal location
		y = 15;//start y for vertical location

		double f_normalized;//normalized frequency.  
		// The unit is chosen by magnitude, so 1e10 Hz is shown as 10 GHz; at 1e15 and above it
		// stays in THz, so 2e15 shows as 2000.
		if (frequency<1000){
			f_normalized = frequency;
			MaestroG.subscripterSer5("","f",""," =  "+MaestroA.rounder(f_normalized,3)+" Hz",g,12,x,y);
		}
		else if (frequency<1e6 && frequency>=1000){
			f_normalized = frequency/1000.0;
			MaestroG.subscripterSer5("","f",""," =  "+MaestroA.rounder(f_normalized,3)+" kHz",g,12,x,y);
		}else if (frequency<1e9 && frequency>=1e6){
			f_normalized = frequency/1e6;         
			MaestroG.subscripterSer5("","f",""," =  "+MaestroA.rounder(f_normalized,3)+" MHz",g,12,x,y);         
		}else if (frequency<1e12 && frequency>=1e9){
			f_normalized = frequency/1e9;        
			MaestroG.subscripterSer5("","f",""," =  "+MaestroA.rounder(f_normalized,3)+" GHz",g,12,x,y);
		}else if (frequency<1e15 && frequency>=1e12){
			f_normalized = frequency/1e12;
			MaestroG.subscripterSer5("","f",""," =  "+MaestroA.rounder(f_normalized,3)+" THz",g,12,x,y);
		}else{
			f_normalized = frequency/1e12;
			MaestroG.subscripterSer5("","f",""," =  "+MaestroA.rounder(f_normalized,3)+" THz",g,12,x,y);
		}
		//end 畫出頻率
		//draw of eps_r and mu_r
		g.setFont(symbolfont2);
		MaestroG.subscripterSer2("ε","r"," = "+MaestroA.rounder(epsilon_r,4),g,12,5,45);
		MaestroG.subscripterSer2("μ","r"," = "+MaestroA.rounder(mu_r,4),g,12,3,60);
		g.setFont(textfont);

		//c = 1/sqrt(mu0*epsilon0) 是真空中的光速
		phase_velocity = 1.0/Math.sqrt(mu0*epsilon0*epsilon_r*mu_r); //相速
		phase_velocity0 = 1.0/Math.sqrt(mu0*epsilon0); //自由空間的相速

		//draw wavenumber begin
		if (frequency<1000){
			MaestroG.superscripterk("| k |"," = "+MaestroA.rounder(2*Math.PI*frequency/phase_velocity,9)+" [ m","-1"," ]",g,12,5,15);
		}
		else if (frequency<1e6 && frequency>=1000){
			MaestroG.superscripterk("| k |"," = "+MaestroA.rounder(2*Math.PI*frequency/phase_velocity,6)+" [ m","-1"," ]",g,12,5,15);
		}else if (frequency<1e9 && frequency>=1e6){         
			MaestroG.superscripterk("| k |"," = "+MaestroA.rounder(2*Math.PI*frequency/phase_velocity,5)+" [ m","-1"," ]",g,12,5,15);
		}else if (frequency<30e9 && frequency>=1e9){
			MaestroG.superscripterk("| k |"," = "+MaestroA.rounder(2*Math.PI*frequency/phase_velocity,4)+" [ m","-1"," ]",g,12,5,15);
		}else if (frequency<3e12 && frequency>=30e9){
			MaestroG.superscripterk("| k |"," = "+MaestroA.rounder(2*Math.PI*frequency/phase_velocity/1e3,4)+" [ mm","-1"," ]",g,12,5,15);
		}
		else if (frequency<3e15 && frequency>=3e12){        
			MaestroG.superscripterk("| k |"," = "+MaestroA.rounder(2*Math.PI*frequency/phase_velocity/1e6,4)+" [ μm","-1"," ]",g,12,5,15);
		}
		else if (frequency>=3e15){
			MaestroG.superscripterk("| k |"," = "+MaestroA.rounder(2*Math.PI*frequency/phase_velocity/1e9,4)+" [ nm","-1"," ]",g,12,5,15);
		}

		//end draw wavenumber

		//draw wavelength begin
		g.setFont(textfont);
		// Zero frequency draws an infinity sign instead of dividing by zero; each other band picks
		// a unit for phase_velocity / frequency.
		if(frequency==0){
			MaestroG.subscripter("    ",""," =      [ m ]",g,12,5,30);
			g.setFont(symbolfont2);
			g.drawString("  ∞", 35,30);
			g.setFont(labfont);
		}
		else if (frequency<1000){
			temp = phase_velocity/frequency/1e6;
			MaestroG.subscripter("    " ,""," = "+MaestroA.rounder(temp,3)+" [ 1,000 km ]",g,12,5,30);
		}
		else if (frequency<1e6 && frequency>=1000){
			temp = phase_velocity/frequency/1e3;

			MaestroG.subscripter("    " ,""," = "+MaestroA.rounder(temp,4)+" [ km ]",g,12,5,30);
		}else if (frequency<1e9 && frequency>=1e6){         
			MaestroG.subscripter("    ",""," = "+MaestroA.rounder((phase_velocity/frequency),3)+" [ m ]" ,g,12,5,30);
		}else if (frequency<30e9 && frequency>=1e9){
			// Example: at 10 GHz in vacuum the wavelength is 0.03 m, shown in metres with six
			// decimal places.
			MaestroG.subscripter("    ",""," = "+MaestroA.rounder((phase_velocity/frequency),6)+" [ m ]" ,g,12,5,30);
		}else if (frequency<3e12 && frequency>=30e9){
			temp = (phase_velocity/frequency)*1e3;
			MaestroG.subscripter("    ",""," = "+MaestroA.rounder(temp,4)+" [ mm ]" ,g,12,5,30);
		}
		else if (frequency<3e15 && frequency>=3e12){
			temp = (phase_velocity/frequency)*1e6;
			MaestroG.subscripter("    ",""," = "+MaestroA.rounder(temp,4)+" [ μ m ]" ,g,12,5,30);
		}
		else if (frequency>=3e15) {
			temp = (phase_velocity/frequency)*1e9;
			MaestroG.subscripter("    ",""," = "+MaestroA.rounder(temp,4)+" [ nm ]" ,g,12,5,30);
		}

		// The subscript 0 marks the free-space wavelength, used only when both relative values are
		// exactly 1; any medium gets a plain λ.
		if (epsilon_r==1.0 && mu_r==1.0) {
			MaestroG.subscripterSer("λ","0","",g,12,6,30);
		}else{
			g.setFont(symbolfont2);
			g.drawString("λ", 10,30);
			g.setFont(textfont);
		}
		//end draw wavelength
	}
	/**
	 * The only setter that repaints, so the shape and any values set earlier are redrawn at once.
	 */
	public synchronized void setRatio(double a_to_b_ratio){
		this.a_to_b_ratio = a_to_b_ratio;
		repaint();
	}
	/**
	 * Stored in hertz; it affects only the text values, which refresh on the next repaint.
	 */
	public synchronized void setFrequency(double frequency){
		this.frequency = frequency;
	}
	/**
	 * Stored in metres; the drawing depends only on a_to_b_ratio, so changing a alters just the
	 * printed a and b.
	 */
	public synchronized void setWidth(double width){
		this.a = width;
	}
	public synchronized void setEpsilon(double epsilon){
		this.epsilon_r = epsilon;
	}
	public synchronized void setMu(double mu){
		this.mu_r = mu;
	}
	private void drawLabels(Graphics g){
	}
	/**
	 * Names of the quantities, where no number is drawn: a legend in the free left column under the
	 * epsilon and mu rows, "frequency" under f, "width" before the a and "height" after the b of the
	 * sketch, placed as drawGuide places them.
	 */
	private void drawBackLabels(Graphics g){
		// Repeats drawGuide's geometry so the "width" and "height" words line up with the a and b
		// marks; both must change together.
		int GuideHeight = getSize().height/2;
		int GuideWidth = (int)(GuideHeight/a_to_b_ratio);
		int GuideXPos = 17*getSize().width/60;
		int GuideYPos = getSize().height-30-GuideHeight;
		g.setColor(Color.blue.darker());
		MaestroG.subscripter("| k |","","",g,10,3,78);
		MaestroG.subscripterSer("λ","","",g,10,3,104);
		MaestroG.subscripterSer("ε","r","  relative",g,10,3,130);
		MaestroG.subscripterSer("μ","r","  relative",g,10,3,156);
		g.setFont(labfont);
		FontMetrics fm = g.getFontMetrics();
		g.drawString("wavenumber",3,89);
		g.drawString("wavelength",3,115);
		g.drawString("permittivity",3,141);
		g.drawString("permeability",3,167);
		g.drawString("frequency",190,28);
		g.drawString("width",GuideXPos-24-fm.stringWidth("width"),GuideYPos+GuideHeight/2+4);
		g.drawString("height",GuideXPos+GuideWidth/2+8,GuideYPos+GuideHeight+27);
		g.setColor(Color.black);
	}
	private void drawMedium(Graphics g){
	}

	private void drawWaves(Graphics g){
	}

	/**
	 * Creates the buffer at the current canvas size on the first call, then draws every frame
	 * off-screen and copies it in one drawImage, which avoids flicker.
	 */
	public void paint(Graphics g){
		if (im == null){
			im = createImage(getSize().width,getSize().height);
			buf = im.getGraphics();
			drawCanvas(buf);
		}else{
			drawCanvas(buf);
		}
		g.drawImage(im,0,0,null);	
	}
	/**
	 * Goes straight to paint, skipping the default background clear, because the buffered image
	 * already covers the whole canvas.
	 */
	public void update(Graphics g){  paint(g);	}
	public void mouseClicked(MouseEvent evt) {
	}
	public void mouseEntered(MouseEvent evt) {
		// Shows the legend labels while the pointer is over the canvas; mouseExited reverses this.
		IsFocusOn = true;
		repaint();
	}
	public void mouseExited(MouseEvent evt) {
		IsFocusOn = false;
		repaint();
	}
	public void mousePressed(MouseEvent evt) {
	}
	public void mouseReleased(MouseEvent evt) {
	}
}
