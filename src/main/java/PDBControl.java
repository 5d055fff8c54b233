/*
 * Builds the window that collects settings for creating a model template from a PDB input file:
 * two file choosers, a description level box, a cluster count field and a Create button. All
 * exchange with PDBReader goes through its static fields: InputAction sets inputFile and enables
 * Create, OutputAction sets outputFile, the combo box sets descriptionLevel, key releases in the
 * count field set numClusters, and Create sets running. Closing the window exits the whole
 * process.
 */
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import shared.CoordinateLayout.Coordinate;
import shared.CoordinateLayout.CoordinateLayout;
import shared.constants.Config;

public class PDBControl
{
  public PDBControl()
  {
    try
    {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }

    catch (Exception e) {}

    JFrame frame = new JFrame("PDBReader - Abstract protein model creation");
    frame.setSize(600,300);
    frame.getContentPane().setLayout(new FlowLayout());
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        System.exit(0);
      }
    });

    // create start button
    final JButton button = new JButton("Create");
    // Create stays disabled until InputAction gets an approved input file, and choosing an output
    // file is not needed before it becomes clickable.
    button.setEnabled(false);
    button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Create only raises the flag and is not disabled afterwards, so later clicks set it to
        // true again.
        PDBReader.running = true;
      }
    });

    // defines file choosers
    final JFileChooser fcIn  = new JFileChooser(new File(Config.PDB_FILE_DIR));
    final JFileChooser fcOut = new JFileChooser(new File(Config.TEMPLATE_FILE_DIR));
    
    fcIn.setMultiSelectionEnabled(false);
    fcOut.setMultiSelectionEnabled(false);

    final JLabel inputFileField  = new JLabel("None");
    final JLabel outputFileField = new JLabel("None");
    
    InputAction input     = new InputAction(frame,fcIn,inputFileField,button);
    JButton changeInputButton = new JButton(input);

    OutputAction output    = new OutputAction(frame,fcOut,outputFileField,button);
    JButton changeOutputButton  = new JButton(output);

    final JTextField clusterNumField = new JTextField(4);
    clusterNumField.setEnabled(false);
    // The shown 10 is text only; numClusters is written only when a key is released in this field.
    clusterNumField.setText("10");
	 
    clusterNumField.addKeyListener (new KeyListener()
    {
      public void keyPressed(KeyEvent e) {}
      public void keyTyped(KeyEvent e) {}
      public void keyReleased(KeyEvent e)
      {
        String value = ((JTextField)e.getSource()).getText();
        try
        {
          // Text that does not parse, such as an empty field or "1a", is ignored and leaves the
          // last valid count in place.
          PDBReader.numClusters = Integer.parseInt(value);
        }
        catch (NumberFormatException nfe)
        {}
      }
    });

	 JComboBox levelCBox = new JComboBox();
	 levelCBox.setEditable(false);
	 levelCBox.addItem("Atoms");
	 levelCBox.addItem("Amino Acids");
	 levelCBox.addItem("Clustered (atoms)");
	 levelCBox.addItem("Clustered (amino acids)");
	 // Adding the first item selects it before this listener exists, so descriptionLevel is
	 // written only once the user changes the selection.
	 levelCBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
				// get the combo box that caused the system to perform the listener
        JComboBox c = (JComboBox)e.getSource();
       
        int i = c.getSelectedIndex();
				// The stored level is the item's index: 0 Atoms, 1 Amino Acids, 2 and 3 the
				// clustered levels.
				PDBReader.descriptionLevel = i; // the level of information to be shown
        
        // Only the two clustered levels use a cluster count, so only indices 2 and 3 enable the
        // field.
        if (i == 0 || i == 1)
  	 	  	clusterNumField.setEnabled(false);
				else
					clusterNumField.setEnabled(true);
      }
    });

    JPanel panel = new JPanel();
    panel.setPreferredSize(new Dimension(600,300));
    panel.setLayout(new CoordinateLayout(new Dimension(10,10),2,2));

    panel.add(new JLabel("Input file: "),new Coordinate(2,1,4,2));
    panel.add(inputFileField,new Coordinate(4,1,7,2));
    panel.add(changeInputButton,new Coordinate(7,1,9,2));

    panel.add(new JLabel("Output file: "),new Coordinate(2,2,4,3));
    panel.add(outputFileField,new Coordinate(4,2,7,3));
    panel.add(changeOutputButton,new Coordinate(7,2,9,3));

	 panel.add(new JLabel("Cluster method:"),new Coordinate(2,4,5,5));
	 panel.add(levelCBox,new Coordinate(4,4,8,5));

	 panel.add(new JLabel("No. of Clusters: "),new Coordinate(2,5,5,6));
    panel.add(clusterNumField,new Coordinate(4,5,8,6));   

	 panel.add(button,new Coordinate(4,7,6,8));

    frame.getContentPane().add(panel);

    frame.setVisible(true);
  }
}
