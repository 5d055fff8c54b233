/*
 * Handles the output file's "Change..." button: when the user approves a file in the chooser, it
 * keeps that file, publishes its path through the static PDBReader.outputFile and shows the file's
 * name in the label, while a cancelled dialog leaves all three unchanged.
 */
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;

class OutputAction extends AbstractAction
{
  JFrame      frame;
  JFileChooser chooser;
  File        file = null;
  JLabel      label_;
  JButton     startButton;

  OutputAction(JFrame frame_,JFileChooser chooser_,JLabel label,
               JButton startButton)
  {
    super("Change...");

    chooser          = chooser_;
    frame            = frame_;
    label_           = label;
    this.startButton = startButton;
  }

  public void actionPerformed(ActionEvent e)
  {
    if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
    {
      file = chooser.getSelectedFile();
      PDBReader.outputFile = file.getPath();
      label_.setText(file.getName());
    }
  }

}
