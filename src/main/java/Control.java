import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import shared.CoordinateLayout.Coordinate;
import shared.CoordinateLayout.CoordinateLayout;

/*
 * Control class
 *
 * Creates a Control Panel with start/stop simulation button, 
 * time unit selection menu and elapsed simulation time
 * 
 */
public class Control
{
  JLabel timeUnitLabel;
  JLabel timeElapsedLabel;
  
	/**
	 * Constructor
	 * Creates Control window
	 */
  public Control()
  {
    // A failure to set the system look and feel is ignored.
    try
    {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception e) {}

    JFrame frame = new JFrame("Protein Simulation Package - Control Panel");
    frame.setSize(600,300);
    frame.getContentPane().setLayout(new BorderLayout());
    frame.addWindowListener (new WindowAdapter()
	 {
      public void windowClosing(WindowEvent e)
      {
        System.exit(0);
      }
    });
    
	 // creates main menu object
	 frame.setJMenuBar(new mainMenu(frame));
	 
    // create start button
    final JButton button = new JButton("Start");
    button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The button text names the action of the next click: "Stop" while running, "Start" while
        // stopped.
        boolean run = !main.getRunning(); // toggle the simulation
        main.setRunning(run);
        if (!run)
          button.setText("Start");
        else
          button.setText("Stop");
      }
    });
    
		// create timeUnitLabel
    timeUnitLabel = new JLabel("");
    // Both labels must exist before the menu is built, because its constructor writes into
    // timeUnitLabel.
    timeElapsedLabel = new JLabel("0.0");
		    
    // create time step unit menu
    TimeStepUnitMenu timeStepUnitMenu = new TimeStepUnitMenu(timeUnitLabel);

    JPanel panel = new JPanel();
    panel.setPreferredSize(new Dimension(600,300));
    panel.setLayout(new CoordinateLayout(new Dimension(10,10),2,2));

    panel.add(button,new Coordinate(4,7,6,8));
    panel.add(timeStepUnitMenu,new Coordinate(4,1,6,2));
    panel.add(timeUnitLabel,new Coordinate(4,2,6,3));
    panel.add(timeElapsedLabel,new Coordinate(2,2,4,3));

    frame.getContentPane().add(panel);

    frame.setVisible(true);
  }
  
	/**
	 * Sets and displays the time elapsed.
	 */
  public void setElapsedTime(float t)
  {
    // Shows t in the selected unit. With Milliseconds the unit is 1e-3, so t = 0.002 shows as
    // about 2.0.
    timeElapsedLabel.setText("" + (t/main.getTimeUnit()));
  }
  
}
