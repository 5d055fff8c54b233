import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;

/*
 * ConnectOutputAction.java
 *
 * Creates a function to perform the action of the "Change" button in ConnectControl
 */
class ConnectOutputAction extends AbstractAction
{
  JFrame      frame;
  JFileChooser chooser;
  File        file     = null;
  JLabel      label_;
  JButton     startButton;

	/**
	 * Constructor
	 */
  ConnectOutputAction(JFrame frame_,JFileChooser chooser_,JLabel label,
                      JButton startButton)
  {
    // A JButton built from this action takes its text from this name.
    super("Change...");

    chooser          = chooser_;
    frame            = frame_;
    label_           = label;
    this.startButton = startButton;
  }

	/**
	 * Opens a file chooser window in the current directory. Displays the chosen
	 * file name.
	 */
  public void actionPerformed(ActionEvent e)
  {
    // If the dialog is cancelled, the label, the file and the Save button all keep their previous
    // state.
    if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
    {
      file = chooser.getSelectedFile();
      label_.setText(file.getName());
      // Save writes to the file kept here, not to the chooser's selected file.
      startButton.setEnabled(true);
    }
  }
	
}
