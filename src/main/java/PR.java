/*
 * Builds a titled input form with one row per entry of nome: a name label, a text field starting
 * at "0.0" and a unit label, with an Update button below. Update parses every field into DValue,
 * and getValue reads DValue. So typed text reaches callers only after Update, and text written by
 * setValue likewise waits for the next Update. paint draws a darker two-pixel frame around the
 * panel.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PR extends Panel implements ActionListener
{
	protected final static Color bgcolor = new Color(200,200,200);
	protected TextField text1[];
	protected Label lab1[];
	protected Label lab2[];
	public Label titlelabel;
	public Button b1;
	protected String titulo = "Unknown Title";
    protected String nome[];
	protected String unidade[];
	protected final static Font labfont =new Font("SansSerif",Font.PLAIN,12); 
	protected final static Font titlefont =new Font("SansSerif",Font.BOLD,14); 
    /**
     * Last values accepted by Update, one per row; all start at 0.0.
     */
    protected double DValue[];
	/**
	 * Row count taken from nome.length; unidade needs at least this many entries, or the copy loop
	 * throws ArrayIndexOutOfBoundsException.
	 */
	protected int indexsize;
	
	GridBagLayout gb = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();
	
	public PR(String titulo, String nome[], String unidade []) 
	{
		setLayout(gb);
		
	//Esses objetos também podem ser manipulados externamente. Você pode	
     //é claro, alterar as constantes de localização aqui também ...
		indexsize=nome.length;
		
		this.titulo = titulo;
		
		this.nome = new String[indexsize];
		this.unidade = new String[indexsize];
    
        DValue = new double [indexsize];
		
	    text1 = new TextField[indexsize];
		lab1 = new Label[indexsize];
		lab2 = new Label[indexsize];
        
        //define o rótulo do título
        
        titlelabel =new Label(titulo, Label.CENTER);
        titlelabel.setFont(titlefont);
        try
        {
        // Each placement has its own try, so a failure is printed and the remaining components are
        // still added.
        MaestroG.addComponent( this, titlelabel, 0, 0, 3, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER );
        } catch( Exception e ) { e.printStackTrace(); }
                
		for (int i=0; i<indexsize; i++)
		{
		
		this.nome[i] = nome[i];
		this.unidade[i] = unidade[i];
		
		DValue[i]= 0.0;
		
		text1[i] = new TextField(("0.0"),8);
		try
        	{
        	MaestroG.addComponent( this, text1[i], 1, i+1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER );
        	} catch( Exception e ) { e.printStackTrace(); }

		lab1[i] = new Label(nome[i], Label.RIGHT);
		lab2[i] = new Label(unidade[i], Label.LEFT);

        lab1[i].setFont(labfont);
        lab2[i].setFont(labfont);
        
        try
        {
        MaestroG.addComponent( this, lab1[i], 0, i+1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.WEST );
        } catch( Exception e ) { e.printStackTrace(); }

        try
        {
        MaestroG.addComponent( this, lab2[i], 2, i+1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER );
        } catch( Exception e ) { e.printStackTrace(); }
        }
        setBackground(bgcolor);
        
        b1=new Button("Update");
        b1.setBackground(bgcolor);
        
        try
        {
        // The button goes at indexsize+1, one past the last entry row at i+1; with an empty nome
        // it comes right under the title at 0.
        MaestroG.addComponent( this, b1, 1, indexsize+1, 1, 1, GridBagConstraints.BOTH, GridBagConstraints.CENTER );
        } catch( Exception e ) { e.printStackTrace(); }
        
        b1.addActionListener(this);
        
	}

    public void paint(Graphics g)
	{
		g.clearRect(0,0,getSize().width,getSize().height);
		
		g.setColor(bgcolor.darker()); //Cor para sombra.

		g.fillRect(0,getSize().height-2,getSize().width,2); //sombra embaixo.
		g.fillRect(getSize().width-2,0,2,getSize().height); //sombra na direita.
		
		// Top and left strips use the same darker color, so all four edges end up with a two-pixel
		// frame.
		g.fillRect(0,0,2,getSize().height-1);
		g.fillRect(0,0,getSize().width-2,2);
  	}
	public void actionPerformed(ActionEvent evt) 
	{
     Object source = evt.getSource();
     
     if(source == b1) 
     {
       
        // A field that holds non-numeric text keeps its old value, which it shows again; the
        // other fields are still taken.
        for (int i=0; i<indexsize; i++)
        {
        			// Double.valueOf trims surrounding whitespace and accepts exponents, so " 2.5
        			// " stores 2.5 and "1e3" stores 1000.0.
        			try { DValue[i]= Double.valueOf(text1[i].getText()).doubleValue(); }
        			catch (NumberFormatException e) { setValue(DValue[i], i); }
        }         
     }	     
	}
	
	/**
	 * Returns the value from the last Update, not the field's current text; i outside 0 to
	 * indexsize-1 throws ArrayIndexOutOfBoundsException.
	 */
	public double getValue(int i)
	{
	return DValue[i];
	}
	
	/**
	 * Writes D as String.valueOf renders it, so 3 shows as "3.0"; DValue is unchanged until Update
	 * parses the field.
	 */
	public synchronized void setValue(double D, int i)
	{
	text1[i].setText(String.valueOf(D) );
	}
}
