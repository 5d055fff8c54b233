import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;

/*
 * InputAction.java
 *
 * responds to user press of "Change" button
 *  (chooses and changes filename)
 */
class InputAction extends AbstractAction
{
  JFrame      frame;
  JFileChooser chooser;
  File        file = null;
  JLabel      label_;
  JButton     startButton;

	/**
	 * Constructor
	 */
  InputAction(JFrame frame_,JFileChooser chooser_,JLabel label,
              JButton startButton)
  {
    super("Change...");

    chooser = chooser_;
    frame   = frame_;
    label_  = label;
    this.startButton = startButton;
  }

	/**
	 * Opens a file chooser window in the current directory. Displays the chosen
	 * file name.
 	*/
  public void actionPerformed(ActionEvent e)
  {
    // If the dialog is cancelled, the previous input path, label and button state stay unchanged.
    if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
    {
      file = chooser.getSelectedFile();
      // The chosen path is stored in the static PDBReader.inputFile.
      PDBReader.inputFile = file.getPath();
      label_.setText(file.getName());
      // The Create button is enabled only here, once an input file has been approved.
      startButton.setEnabled(true);
    }
  }

}
