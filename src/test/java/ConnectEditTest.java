/*
 * Tests the ConnectEdit tool. The first test checks that clicks on the Graph become points that
 * are kept in order of distance and saved as one PotentialTemplate named after the file. The
 * second checks that Save writes to the last file approved in the output chooser, not to one that
 * was only selected before Cancel. It drives real Swing dialogs: a timer answers the modal chooser
 * that actionPerformed opens, and buttons are found by their text anywhere in the frame.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import shared.model.reader.FileHandler;
import shared.model.structure.PotentialTemplate;

class ConnectEditTest
{
  @TempDir
  Path dir;

  @Test
  void forcesSetOnTheGraphAreSavedAsAPotentialTemplate()
  {
    Graph graph = new Graph();
    graph.setSize(400, 300);
    graph.paint(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
    JLabel coords = new JLabel();

    graph.forceChanged(30, 50, coords);    // a new point between -1 and 1
    graph.forceChanged(-100, -20, coords); // the end point at -1 takes the force
    assertEquals("(-1.0, -0.2)", coords.getText());
    // At a point's x, valueChanged shows that point's coordinates; at an x where no point lies, it
    // shows a dash in place of the force.
    graph.valueChanged(30, null, coords);
    assertEquals("(0.3, 0.5)", coords.getText());
    graph.valueChanged(10, null, coords);
    assertEquals("(0.1, -)", coords.getText());

    File file = dir.resolve("spring.xml").toFile();
    graph.save(file);

    Vector read = FileHandler.fromFile(file.getPath());
    // The file holds only the potential, whose id is the file name without its extension; the end
    // point at 1 keeps its force of 0.
    assertEquals(1, read.size());
    PotentialTemplate template = (PotentialTemplate) read.elementAt(0);
    assertEquals("spring", template.getId());
    assertArrayEquals(new String[] {"-1.0", "0.3", "1.0"}, template.getValues());
    assertArrayEquals(new String[] {"-0.2", "0.5", "0.0"}, template.getForces());
  }

  @Test
  void saveWritesTheApprovedFileAfterALaterChoiceIsCancelled()
  {
    new ConnectControl();
    JFrame frame = null;
    // ConnectControl opens its window without returning it, so the frame is found among the open
    // frames by its title.
    for (Frame f : Frame.getFrames())
      if (f.getTitle().startsWith("ConnectEdit"))
        frame = (JFrame) f;
    ConnectOutputAction change = (ConnectOutputAction) button(frame.getContentPane(), "Change...").getAction();
    File approved = dir.resolve("approved.xml").toFile();
    File clicked = dir.resolve("clicked.xml").toFile();

    choose(change, approved, true);
    choose(change, clicked, false); // another file clicked in the chooser, then Cancel
    button(frame.getContentPane(), "Save").doClick();

    assertTrue(approved.exists());
    assertFalse(clicked.exists());
  }

  // Clicks Change... and, once its dialog shows, selects the file and approves or cancels it.
  static void choose(ConnectOutputAction change, File file, boolean approve)
  {
    // actionPerformed blocks until the modal chooser closes, so the timer answers it from the
    // event thread: every 50 ms it checks whether the dialog is showing, and once it is, it stops
    // itself and picks the file.
    Timer answer = new Timer(50, e -> {
      if (change.chooser.isShowing())
      {
        ((Timer) e.getSource()).stop();
        change.chooser.setSelectedFile(file);
        if (approve)
          change.chooser.approveSelection();
        else
          change.chooser.cancelSelection();
      }
    });
    answer.start();
    change.actionPerformed(null);
  }

  static JButton button(Container container, String text)
  {
    // Searches depth-first and returns the first button whose text matches, or null when none
    // does.
    for (Component c : container.getComponents())
    {
      if (c instanceof JButton && text.equals(((JButton) c).getText()))
        return (JButton) c;
      JButton inside = c instanceof Container ? button((Container) c, text) : null;
      if (inside != null)
        return inside;
    }
    return null;
  }
}
