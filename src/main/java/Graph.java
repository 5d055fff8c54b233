import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.io.File;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import shared.model.reader.FileHandler;
import shared.model.structure.PotentialTemplate;
import shared.model.utils.Functions;

/**
 * A Graph class.
 * 
 * Implements a Jpanel where points for the graph can be
 * added to a vector
 */
class Graph extends JPanel
{
  /**
   * Holds PointF points in ascending x within -1..1. drawLine joins neighbours, so insertions must
   * keep this order.
   */
  Vector points;

	// layout of the graph area and its grid
  int leftOffset      = 9;
  int rightOffset     = 9;
  int topOffset       = 7;
  int bottomOffset    = 16;
  int numLinesX       = 21;
  int numLinesY       = 21;
  int majorIntervalX  = 5;
  int majorIntervalY  = 5;
  Graphics graphics;


	/**
	 * Constructor
	 */
  Graph()
  {
    // Starts with end points at x = -1 and x = 1, both with force 0, so there is always at least
    // one segment to draw.
    points = new Vector();
    points.addElement(new PointF(-1.0f,0.0f));
    points.addElement(new PointF(1.0f,0.0f));
  }

	/**
	 * Create a file containing the data points in valid formats
	 *
	 * @param pDataFile Name of file to be saved
	 */
  void save(File pDataFile)
  { 
		// Trim the extension from the file name
		String filename = Functions.split('.', pDataFile.getName())[0]; // e.g. for input "dd.txt" -> "dd"

    // create a template to save graph data
		PotentialTemplate potentialTemplate = new PotentialTemplate(filename); 
		// set force and value data
    String[] forceData = new String[points.size()];
    String[] valueData = new String[points.size()];

    for(int i = 0; i<points.size(); i++)
    {
      PointF p = (PointF)points.elementAt(i);
      forceData[i] = "" + p.getY();
      valueData[i] = "" + p.getX();
    }

		potentialTemplate.setForces(forceData);
		potentialTemplate.setValues(valueData);

		// create a new vector to hold new potential template and add it to vector
    Vector potentialTemplates = new Vector();
    potentialTemplates.addElement(potentialTemplate);

		// save data to the file
    FileHandler.toFile(pDataFile.getPath(), potentialTemplates);
    // test output
    System.out.println("forces - " + forceData);
    System.out.println("values - " + valueData);
  }

	/**
	 * Paints the background, grid and lines.
	 *
	 * @param g Graphics object
 	*/
  public void paint(Graphics g)
  {
    // The Graphics object is kept so forceChanged can draw outside paint. forceChanged needs paint
    // to have run first.
    graphics = g;
    clear(graphics);
    drawGrid(graphics);
    drawLine(graphics,true);
  }

	/**
	 * Paints background
	 *
	 * @param g Graphics object
 	*/
  void clear(Graphics g)
  {
    Dimension size = getSize();
    g.clearRect(0,0,(int)size.getWidth(),(int)size.getHeight());
  }

	/**
	 * Updates diplay when valueSlider value is changed.
	 *
	 * @param x       Horizontal coordinate
	 * @param slider  JSlider object
	 * @param coords  JLabel object
 	*/
  void valueChanged(int x,JSlider slider,JLabel coords)
  {
    float fx = 0.0f;
    float fy = 0.0f;

    fx = x/100.0f;

    PointF p     = null;
    int i        = 0;
    boolean done = false;
    // This finds the first point whose x is not below fx - 0.005. Points are only ever inserted or
    // updated, so the end point at x = 1 stays, and with fx at most 1.0 the scan always stops.
    while (!done && i<points.size())
    {
      p = (PointF)points.elementAt(i);
      if (p.getX() < (fx - 0.005))
        i++;
      else
        done = true;
    }

    if (done)
    {
      p = (PointF)points.elementAt(i);
      // A point matches when it is within ±0.005, half a slider step. Otherwise -2, outside -1..1,
      // marks "no point here".
      if (p.getX() < (fx + 0.005))
        fy = p.getY();
      else
        fy = -2.0f;
    }

    String s = "";
    // The sentinel is tested with a range rather than == on a float.
    if (fy < -1.995f && fy > -2.005f)
    {
      s = "-";
    }
    else
    {
      s = "" + fy;
    }

    coords.setText("(" + fx + ", " + s + ")");
    repaint();
  }

	/**
	 * Updates diplay when forceSlider value is changed.
	 *
	 * @param x       Horizontal coordinate
	 * @param y       Vertical coordinate
	 * @param coords  JLabel object
 	*/
  void forceChanged(int x,int y,JLabel coords)
  {
    // This uses the Graphics kept by paint, so it must not run before the first paint.
    drawLine(graphics,false);

    float fx = 0.0f;
    float fy = 0.0f;

    fx = x/100.0f;
    fy = y/100.0f;

    PointF p      = null;
    boolean done  = false;
    int i         = 0;

    while (!done && i<points.size())
    {
      p = (PointF)points.elementAt(i);
      if (p.getX() < (fx - 0.005))
        i++;
      else
        done = true;
    }

    p = null;
    if (done)
    {
      p = (PointF)points.elementAt(i);
      if (p.getX() < (fx + 0.005f))
        p.setY(fy);
      else
        p = null;
    }

    if (p == null)
    {
      p = new PointF(fx,fy);
      // Inserting at i, the first point beyond fx, keeps x ascending. For example, with points -1
      // and 1 and fx = 0.3, i is 1 and the new point goes between them.
      points.insertElementAt(p,i);
    }

    coords.setText("(" + fx + ", " + fy + ")");

    repaint();
  }

	/**
	 * Places markers on the points and connects them with lines.
 	*/
  void drawLine(Graphics g,boolean ignoreLastPoint)
  {
    Dimension size    = getSize();
    int drawHeight    = (int)size.getHeight()-bottomOffset;
    int drawWidth     = (int)size.getWidth()-rightOffset-leftOffset;

    g.setColor(new Color(64,64,255));
    for (int i=0;i<points.size()-1;i++)
    {
      PointF p1 = (PointF)points.elementAt(i);
      PointF p2 = (PointF)points.elementAt(i+1);

      // Maps x from -1..1 onto leftOffset..leftOffset+drawWidth. With drawWidth 382, x = 0 lands
      // at 9 + 191 = 200. y is flipped, so y = 1 is at topOffset.
      int x1 = leftOffset + (int)(drawWidth*(p1.getX()+1.0f)/2.0f);
      int x2 = leftOffset + (int)(drawWidth*(p2.getX()+1.0f)/2.0f);
      int y1 = topOffset + (int)(drawHeight*(-p1.getY()+1.0f)/2.0f);
      int y2 = topOffset + (int)(drawHeight*(-p2.getY()+1.0f)/2.0f);
      g.setColor(new Color(64,64,255));
      g.drawLine(x1,y1,x2,y2);
      g.setColor(new Color(64,255,64));

			// case if last point
      if (i == points.size()-2)
      {
        g.fillRect(x2-1,y2-1,3,3); // also mark the last point
      }
      g.fillRect(x1-1,y1-1,3,3);
    }
  }

	/**
	 * Creates grid background.
	 * 
	 * @param g Graphics object
 	*/
  void drawGrid(Graphics g)
  {
    Dimension size    = getSize();
    int aGraphHeight  = (int)size.getHeight()-bottomOffset;
    int aGraphWidth   = (int)size.getWidth()-rightOffset;

    for (int i=0;i<=numLinesX-1;i++)
    {
      if (i % majorIntervalX == 0)
      {
        g.setColor(new Color(0,0,0));
      }
      else
        g.setColor(new Color(128,128,128));
      // Multiplying before dividing keeps integer rounding from building up across lines.
      g.drawLine(leftOffset,
                 topOffset+i*aGraphHeight/(numLinesX-1), // draw a grid
                 aGraphWidth,
                 topOffset+i*aGraphHeight/(numLinesX-1));
    }

    for (int i=0;i<=numLinesY-1;i++)
    {
      if (i % majorIntervalY == 0)
      {
        g.setColor(new Color(0,0,0));
      }
      else
        g.setColor(new Color(128,128,128));

      // aGraphWidth here already excludes rightOffset, so the span matches drawLine's drawWidth.
      g.drawLine(leftOffset+i*(aGraphWidth-leftOffset)/(numLinesY-1),
                 topOffset,
                 leftOffset+i*(aGraphWidth-leftOffset)/(numLinesY-1),
                 aGraphHeight+topOffset);
    }

  }
}
