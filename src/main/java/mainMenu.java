import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import shared.constants.Config;

/**
 * mainMenu class
 *
 * The Control panel's menu bar: File > Open... loads a model file and shows it, Save templates...
 * writes the model's templates, Exit ends the program.
 */
class mainMenu extends JMenuBar
{
	/**
	 * Constructor
	 */
  mainMenu(final JFrame frame)
  {
    // Two choosers, so that Save templates... never offers the model file last opened.
    final JFileChooser openChooser = new JFileChooser(new File(Config.TEMPLATE_FILE_DIR));
    final JFileChooser saveChooser = new JFileChooser(new File(Config.TEMPLATE_FILE_DIR));

    JMenu fileMenu = new JMenu("File");

    JMenuItem openItem = new JMenuItem("Open...");
    openItem.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (openChooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
        {
          synchronized (main.model)
          {
            main.model.loadFile(openChooser.getSelectedFile().getPath());
            main.model.display();
          }
        }
      }
    });

    JMenuItem saveItem = new JMenuItem("Save templates...");
    saveItem.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        if (saveChooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION)
        {
          synchronized (main.model)
          {
            main.model.writeTemplateFile(saveChooser.getSelectedFile().getPath());
          }
        }
      }
    });

    JMenuItem exitItem = new JMenuItem("Exit");
    exitItem.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        System.exit(0);
      }
    });

    fileMenu.add(openItem);
    fileMenu.add(saveItem);
    fileMenu.addSeparator();
    fileMenu.add(exitItem);
    add(fileMenu);
  }
}
