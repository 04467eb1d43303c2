/*
 * Plot-choice panel with fixed pixel positions: a "Plot" heading, radio boxes c4 and c3 in one
 * group (c3 starts selected) and three mode boxes in a second group (mode 1 starts selected).
 * Every item change on these five boxes ends in state.ignition(). Choosing c3 enables the mode
 * boxes and choosing c4 disables them. paint draws text beside the two radio boxes, and the text
 * beside c3 depends on IsTE.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class RectWaveChooser extends Panel implements MouseListener, ItemListener, KeyListener
{
    private final static Color bgcolor = new Color(236,236,236);
///////////////////////////////////////////////////////////////////////////////
   
    Applet applet;
        
    private Label titlelabel;
    
	public CheckboxGroup cgrp;
    public CheckboxGroup field;
    public Checkbox c1,c2,c3,c4;
    public Checkbox f1,f2,f3;
    public RectWaveGuide_State state;
    
    /**
     * True draws E(x,y) beside c3, false draws H(x,y); the panel shows a change only after it
     * repaints.
     */
    public boolean IsTE;
    
    public RectWaveChooser (RectWaveGuide_State state)
    {
        // With no layout manager, the setBounds calls below alone decide where each component
        // sits; a layout manager would move them.
        setLayout(null); // Don't change this!!!
        this.state=state;
        setBackground(bgcolor);
        
        titlelabel = new Label("Plot",Label.LEFT);
        titlelabel.setFont(new Font("SansSerif",Font.BOLD,16));
        titlelabel.setForeground (Color.black);
        titlelabel.setBounds(10, 0, 50, 18);
        add(titlelabel);
        
        IsTE=true;
        cgrp = new CheckboxGroup();
        field = new CheckboxGroup();
        
        // c1 and c2 are created but not added to the panel
	 	c1 = new Checkbox("",cgrp,false);
	 	c2 = new Checkbox("",cgrp,false);
	 	c3 = new Checkbox("",cgrp,true);
	 	c4 = new Checkbox("",cgrp,false);
		c1.setBackground(bgcolor);
		c2.setBackground(bgcolor);
		c3.setBackground(bgcolor);
		c4.setBackground(bgcolor);
		
		f1 = new Checkbox("mode 1",field,true);
	 	f2 = new Checkbox("mode 2",field,false);
	 	f3 = new Checkbox("mode 3",field,false);
	 	f1.setBackground(bgcolor);
	 	f2.setBackground(bgcolor);
	 	f3.setBackground(bgcolor);
 	 
 	 	add(c3);
 	 	add(c4);
 	 	add(f1);
 	 	add(f2);
 	 	add(f3);
 	 	
 	 	// c4 sits left of c3; paint draws its texts at 44 and 109, just past the right edges of c4
 	 	// (15+25=40) and c3 (80+25=105).
 	 	c3.setBounds(80,30,25,20);
 	 	c4.setBounds(15,30,25,20);
 	 	f1.setBounds(160,10,100,20);
 	 	f2.setBounds(160,30,100,20);
 	 	f3.setBounds(160,50,100,20);
		
		
		c3.addItemListener(this);
		c4.addItemListener(this);
		f1.addItemListener(this);
		f2.addItemListener(this);
		f3.addItemListener(this); 
 	 	
        
    }
     
    public void paint(Graphics g)
    {
        g.clearRect(0,0,getSize().width,getSize().height);
        
        // The statements here run on every repaint, so keep them light.
        
	   	Graphics2D g2d=(Graphics2D)g;
    	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	    RenderingHints.VALUE_ANTIALIAS_ON);
    	
    	g.setColor(Color.magenta.darker());
    	MaestroG.subscripterSerB("S","z","",g,14,44,43);
    	
    	if (IsTE){
   		g.setColor(Color.red.darker());
    	MaestroG.subscripterSerB("E(x,y)","","",g,14,109,43);}
    	 else{
   		g.setColor(Color.blue.darker());
    	MaestroG.subscripterSerB("H(x,y)","","",g,14,109,43);}
      
    }
    
    /**
     * Empty body; mousePressed forwards here, so a press has no effect.
     */
    private void myEventHandler(MouseEvent evt)
    {
    }
    
    //Mouse Adapters
    public void mouseClicked(MouseEvent evt) {}
    public void mouseEntered(MouseEvent evt) {}
    public void mouseExited(MouseEvent evt) {}
    public void mousePressed(MouseEvent evt) {myEventHandler(evt);}
    public void mouseReleased(MouseEvent evt) {}
    
    /**
     * Labels for the electric field; c1 and c2 are not on the panel, so only c3's new label can be
     * seen.
     */
    public void redoitE(){
    	c1.setLabel("Ex");
    	c2.setLabel("Ey");
    	c3.setLabel("| Etot |");
	}
		    
    public void redoitH(){
    	c1.setLabel("Hx");
    	c2.setLabel("Hy");
    	c3.setLabel("| Htot |");   
	}
	
	/**
	 * Enabled flags change before state.ignition() runs; events from f1, f2 or f3 match neither
	 * branch and only call ignition.
	 */
	public void itemStateChanged(ItemEvent evt){
	    
	    if(evt.getSource()==c3)
	    {
	    	f1.setEnabled(true);
	    	f2.setEnabled(true);
	    	f3.setEnabled(true);
	    }else if (evt.getSource()==c4){
	        f1.setEnabled(false);
	    	f2.setEnabled(false);
	    	f3.setEnabled(false);        	
	    }
	    state.ignition();
	}
	
	/**
	 * Key events are ignored; the constructor registers this panel as neither key nor mouse
	 * listener, so these methods run only if other code adds it.
	 */
	public void keyPressed(KeyEvent evt) {}
    public void keyReleased(KeyEvent evt) {}
    public void keyTyped(KeyEvent evt) {}

}
