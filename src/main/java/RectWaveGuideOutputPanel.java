/*
 * Lays out a fixed-position panel with a bold "Mode Properties" title, an Instructions button
 * beside it and a RectWaveOutputCanvasA drawing area below them. The canvas is built from the same
 * state object the panel receives.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class RectWaveGuideOutputPanel extends Panel implements ItemListener
{
    RectWaveGuide_State state;
    private final static Color bgcolor = new Color(236, 236, 236);
    private final static Font labfont = new Font("SansSerif", Font.PLAIN, 12);
    private final static Font titlefont = new Font("SansSerif", Font.BOLD, 14);
    Label titlelabel;
    public Choice c1;
    public Button binstructions;
    /**
     * The drawing area reads the shared state passed in by the constructor.
     */
    RectWaveOutputCanvasA rwocA;

    public RectWaveGuideOutputPanel(RectWaveGuide_State s){
	setLayout(null);
	state = s;
	setBackground(bgcolor);
       	titlelabel = new Label("Mode Properties");
    	add(titlelabel);
    	titlelabel.setBounds(5, 5, 150, 20);
    	titlelabel.setFont(titlefont);
    	binstructions = new Button("Instructions");
    	binstructions.setBackground(bgcolor);
    	add(binstructions);
    	binstructions.setBounds(170, 5, 120, 25);

	// The canvas receives the same state object as this panel and is placed under the 35-pixel
	// header strip, filling 295 by 300.
	rwocA = new RectWaveOutputCanvasA(s);
        add(rwocA);
        rwocA.setBounds(1, 35, 295, 300);
    }    	

    public void itemStateChanged(ItemEvent evt) {
        ItemSelectable ie = evt.getItemSelectable();
        if(evt.getSource() == c1){
	    if(ie.getSelectedObjects()[0] == "Output1"){
	    }
	    if(ie.getSelectedObjects()[0] == "Output2"){
	    }
	}
    }

}
