import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.Vector;

import javax.swing.JLabel;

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
    graph.valueChanged(30, null, coords);
    assertEquals("(0.3, 0.5)", coords.getText());
    graph.valueChanged(10, null, coords);
    assertEquals("(0.1, -)", coords.getText());

    File file = dir.resolve("spring.xml").toFile();
    graph.save(file);

    Vector read = FileHandler.fromFile(file.getPath());
    assertEquals(1, read.size());
    PotentialTemplate template = (PotentialTemplate) read.elementAt(0);
    assertEquals("spring", template.getId());
    assertArrayEquals(new String[] {"-1.0", "0.3", "1.0"}, template.getValues());
    assertArrayEquals(new String[] {"-0.2", "0.5", "0.0"}, template.getForces());
  }
}
