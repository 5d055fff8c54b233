import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Dictionary;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import shared.CoordinateLayout.Coordinate;
import shared.CoordinateLayout.CoordinateLayout;
import shared.constants.Config;

/*
 * ConnectControl.java
 *
 * Creates a GUI interface where the user can set points 
 * on a graph representing force plotted against inter-particle distance
 */
public class ConnectControl
{

	/**
	 * Constructor
	 */
  public ConnectControl()
  {

    // If the system look and feel cannot be set, the exception is ignored and the default Swing
    // look is kept.
    try
    {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }

    catch (Exception e)
	 {
    }

    JFrame frame = new JFrame("ConnectEdit - Particle connection editor");
    frame.setSize(800,720);
    frame.getContentPane().setLayout(new FlowLayout());
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        // Closing this window ends the whole JVM, not just this frame.
        System.exit(0);
      }
    });

	 // define labels, frames and other objects
    JPanel panel = new JPanel();
    panel.setPreferredSize(new Dimension(800,720));
    panel.setLayout(new CoordinateLayout(new Dimension(16,18),2,2));

	 // create a graph object
    final Graph graph = new Graph();

	 // create a file chooser object, located in the indicated directory
    final JFileChooser fcOut = new JFileChooser(new File(Config.TEMPLATE_FILE_DIR));
    fcOut.setMultiSelectionEnabled(false);

    final JLabel outputFileField = new JLabel("None");
    final JButton startButton    = new JButton("Save");
    // Save stays disabled until ConnectOutputAction gets an approved file, so its file is set
    // whenever Save can be clicked.
    startButton.setEnabled(false);

	 // action for choosing the output file
    ConnectOutputAction output  = new ConnectOutputAction(frame,fcOut,outputFileField,startButton);
    startButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
			 // save the graph to the file chosen through ConnectOutputAction
        graph.save(output.file);
      }
    });
    JButton changeOutputButton  = new JButton(output);
    // Slider integers stand for hundredths; Graph divides by 100, so -100..100 covers -1.0..1.0
    // and a value of 37 means 0.37.
    JSlider valueBar = new JSlider(-100,100,0);

	 // add slider for inter-particle distance measurement
    valueBar.setMajorTickSpacing(10);
    valueBar.setMinorTickSpacing(1);
    valueBar.setPaintTicks(true);

    // Label keys are slider positions: -100, -50, 0, 50 and 100 carry the labels -1, -0.5, 0, 0.5
    // and 1.
    Dictionary labels = new Hashtable();
    JLabel label1     = new JLabel("-1");
    labels.put(new Integer(valueBar.getMinimum()),label1);
    JLabel label2     = new JLabel("-0.5");
    labels.put(new Integer(valueBar.getMinimum()/2),label2);
    JLabel label3     = new JLabel("0");
    labels.put(new Integer(0),label3);
    JLabel label4     = new JLabel("0.5");
    labels.put(new Integer(valueBar.getMaximum()/2),label4);
    JLabel label5     = new JLabel("1");
    labels.put(new Integer(valueBar.getMaximum()),label5);

    valueBar.setLabelTable(labels);
    valueBar.setPaintLabels(true);
    // With a minor spacing of 1, snapping lands on every integer, so each position is a step of
    // 0.01.
    valueBar.setSnapToTicks(true);

	 // create force slider bar here, so the value bar listener can use it
    JSlider forceBar   = new JSlider(1,-100,100,0);
    final JLabel coords = new JLabel("(0.0, 0.0)");

	 // add a value slider under graph, for inter-particle distance
    valueBar.addChangeListener
	 (new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        JSlider source = (JSlider)e.getSource();

        // Only the final value after a drag is used; intermediate positions are ignored.
        if (!source.getValueIsAdjusting())
        {
          // Shows the stored force at the selected distance, or "-" when no point is there.
          graph.valueChanged(source.getValue(),forceBar,coords);
        }
      }
    });

    forceBar.setMajorTickSpacing(10);
    forceBar.setMinorTickSpacing(1);
    forceBar.setPaintTicks(true);

    Dictionary forceLabels = new Hashtable();
    JLabel forceLabel1     = new JLabel("-1");
    forceLabels.put(new Integer(forceBar.getMinimum()),forceLabel1);
    JLabel forceLabel2     = new JLabel("-0.5");
    forceLabels.put(new Integer(forceBar.getMinimum()/2),forceLabel2);
    JLabel forceLabel3     = new JLabel("0");
    forceLabels.put(new Integer(0),forceLabel3);
    JLabel forceLabel4     = new JLabel("0.5");
    forceLabels.put(new Integer(forceBar.getMaximum()/2),forceLabel4);

	 JLabel forceLabel5 = new JLabel("1");
    forceLabels.put(new Integer(forceBar.getMaximum()),forceLabel5);

	 // add a force slider beside graph, for particle force value
    forceBar.setLabelTable(forceLabels);
    forceBar.setPaintLabels(true);
    forceBar.setSnapToTicks(true);
    forceBar.addChangeListener
	 (new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
				 // set the force of the point at the current value
        JSlider source = (JSlider)e.getSource();
        if (!source.getValueIsAdjusting())
        {
          // Sets the force of the point at the value bar's distance, inserting a new point if none
          // is there.
          graph.forceChanged(valueBar.getValue(),source.getValue(),coords);
        }
      }
    });

    panel.add(new JLabel("Output file: "),new Coordinate(2,1,4,2));
    panel.add(outputFileField,new Coordinate(4,1,7,2));
    panel.add(changeOutputButton,new Coordinate(7,1,9,2));
    panel.add(startButton,new Coordinate(9,1,11,2));
    panel.add(valueBar,new Coordinate(1,15,14,17));
    panel.add(forceBar,new Coordinate(14,3,16,15));
    panel.add(graph,new Coordinate(1,3,14,15));
    panel.add(coords,new Coordinate(13,2,16,3));

    frame.getContentPane().add(panel);

    // The frame is shown only after every component has been added.
    frame.setVisible(true);
  }

	/**
	 * Main function of ConnectControl
	 */
  public static void main(String[] args)
  {
    // No reference is kept; the frame stays alive until the window is closed.
    new ConnectControl();
  }

}
