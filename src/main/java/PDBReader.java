import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Vector;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3f;

import shared.constants.Atoms;
import shared.constants.Config;
import shared.model.reader.FileHandler;
import shared.model.structure.ParticleTemplate;
import shared.model.structure.SimObject;
import shared.model.structure.SimObjectTemplate;
import shared.model.utils.Functions;

/**
 * PDBReader class
 *
 * Turns a PDB file into an abstract model file that the simulation opens. The protein becomes one
 * SimObjectTemplate whose particles are its atoms, its amino acids, or clusters of either, at
 * their offsets from the protein's centre of mass, and one SimObject of it at the origin.
 */
public class PDBReader
{
  // Set by PDBControl, InputAction and OutputAction.
  static String inputFile = null;
  static String outputFile = null;
  static volatile boolean running = false;
  static int numClusters = 10;
  static int descriptionLevel = 0; // 0 Atoms, 1 Amino Acids, 2 Clustered (atoms), 3 Clustered (amino acids)

  static final String[] LEVELS = {"atoms", "amino acids", "clusters of atoms", "clusters of amino acids"};

	/**
	 * Opens the PDBReader window and creates a model each time Create is clicked.
	 */
  public static void main(String[] args) throws InterruptedException
  {
    new PDBControl();
    while (true)
    {
      if (running)
      {
        try
        {
          create(inputFile, outputFile, descriptionLevel, numClusters);
        }
        catch (Exception e)
        {
          System.out.println("Could not create a model from " + inputFile + ": " + e);
        }
        running = false;
      }
      Thread.sleep(100);
    }
  }

	/**
	 * Builds the model of the input file at the given level and writes it to the output file, or,
	 * with none, into Config.TEMPLATE_FILE_DIR under the input file's name.
	 */
  static void create(String input, String output, int level, int clusters) throws IOException
  {
    if (level >= 2 && clusters < 1)
    {
      System.out.println("The number of clusters must be at least 1; nothing was written.");
      return;
    }
    String name = Functions.split('.', new File(input).getName())[0];
    if (output == null)
      output = Config.TEMPLATE_FILE_DIR + "/" + name + ".xml";

    Vector beads = readAtoms(input);
    if (level == 1 || level == 3)
      beads = residues(beads);
    if (level >= 2)
      beads = cluster(beads, clusters);

    FileHandler.toFile(output, buildModel(name, beads));
    System.out.println("Wrote " + beads.size() + " particles (" + LEVELS[level] + ") of " + name + " to " + output);
  }

	/**
	 * Reads the carbon, nitrogen, oxygen and sulphur atoms of the ATOM and HETATM records. The
	 * element is read from columns 77-78, or else from the atom name.
	 */
  static Vector readAtoms(String path) throws IOException
  {
    Vector atoms = new Vector();
    BufferedReader in = new BufferedReader(new FileReader(path));
    try
    {
      String line;
      while ((line = in.readLine()) != null)
      {
        if (!line.startsWith("ATOM") && !line.startsWith("HETATM"))
          continue;
        String element = line.length() >= 78 ? line.substring(76, 78).trim() : "";
        if (element.equals(""))
          element = line.substring(12, 16).replaceAll("[^A-Za-z]", "").substring(0, 1);
        element = element.toUpperCase();
        // residue name, number and chain, e.g. ALA1A
        String residue = line.substring(17, 20).trim() + line.substring(22, 26).trim() + line.substring(21, 22).trim();
        Vector3f position = new Vector3f(Float.parseFloat(line.substring(30, 38)),
                                         Float.parseFloat(line.substring(38, 46)),
                                         Float.parseFloat(line.substring(46, 54)));
        if (element.equals("C"))
          atoms.addElement(new Bead("C", residue, Atoms.CARBON_MASS, Atoms.CARBON_RADIUS, Atoms.CARBON_COLOUR, position));
        else if (element.equals("N"))
          atoms.addElement(new Bead("N", residue, Atoms.NITROGEN_MASS, Atoms.NITROGEN_RADIUS, Atoms.NITROGEN_COLOUR, position));
        else if (element.equals("O"))
          atoms.addElement(new Bead("O", residue, Atoms.OXYGEN_MASS, Atoms.OXYGEN_RADIUS, Atoms.OXYGEN_COLOUR, position));
        else if (element.equals("S"))
          atoms.addElement(new Bead("S", residue, Atoms.SULPHUR_MASS, Atoms.SULPHUR_RADIUS, Atoms.SULPHUR_COLOUR, position));
      }
    }
    finally
    {
      in.close();
    }
    return atoms;
  }

	/**
	 * Makes one bead of each residue's atoms, in file order.
	 */
  static Vector residues(Vector atoms)
  {
    LinkedHashMap groups = new LinkedHashMap();
    for (int i = 0; i < atoms.size(); i++)
    {
      Bead atom = (Bead) atoms.elementAt(i);
      if (!groups.containsKey(atom.residue))
        groups.put(atom.residue, new Vector());
      ((Vector) groups.get(atom.residue)).addElement(atom);
    }
    Vector residues = new Vector();
    Object[] names = groups.keySet().toArray();
    for (int i = 0; i < names.length; i++)
      residues.addElement(combine((String) names[i], (Vector) groups.get(names[i])));
    return residues;
  }

	/**
	 * Groups the beads by position into the given number of clusters with k-means, and makes one
	 * bead of each cluster. With fewer beads than clusters each bead is its own cluster.
	 */
  static Vector cluster(Vector beads, int clusters)
  {
    int n = beads.size();
    Vector3f[] centres = new Vector3f[Math.min(clusters, n)];
    // The first centres are beads spread evenly through the file.
    for (int c = 0; c < centres.length; c++)
      centres[c] = ((Bead) beads.elementAt(c * n / centres.length)).centre;

    int[] assignment = new int[n];
    Arrays.fill(assignment, -1);
    Vector[] groups = new Vector[centres.length];
    boolean changed = true;
    for (int pass = 0; changed && pass < 100; pass++)
    {
      changed = false;
      for (int c = 0; c < groups.length; c++)
        groups[c] = new Vector();
      for (int i = 0; i < n; i++)
      {
        Bead bead = (Bead) beads.elementAt(i);
        int nearest = 0;
        for (int c = 1; c < centres.length; c++)
          if (distanceSquared(bead.centre, centres[c]) < distanceSquared(bead.centre, centres[nearest]))
            nearest = c;
        changed |= assignment[i] != nearest;
        assignment[i] = nearest;
        groups[nearest].addElement(bead);
      }
      for (int c = 0; c < groups.length; c++)
        if (groups[c].size() > 0)
          centres[c] = combine("", groups[c]).centre;
    }

    Vector result = new Vector();
    for (int c = 0; c < groups.length; c++)
      if (groups[c].size() > 0)
        result.addElement(combine("cluster" + result.size(), groups[c]));
    return result;
  }

  static float distanceSquared(Vector3f a, Vector3f b)
  {
    Vector3f d = new Vector3f();
    d.sub(a, b);
    return d.lengthSquared();
  }

	/**
	 * One bead of several: their summed mass, at their mass-weighted centre, with the radius of a
	 * sphere of their summed volume and their mass-weighted colour.
	 */
  static Bead combine(String name, Vector beads)
  {
    float mass = 0f;
    float volume = 0f;
    Vector3f centre = new Vector3f();
    Color3f colour = new Color3f();
    for (int i = 0; i < beads.size(); i++)
    {
      Bead bead = (Bead) beads.elementAt(i);
      mass += bead.mass;
      volume += bead.radius * bead.radius * bead.radius;
      centre.scaleAdd(bead.mass, bead.centre, centre);
      colour.scaleAdd(bead.mass, bead.colour, colour);
    }
    centre.scale(1f / mass);
    colour.scale(1f / mass);
    return new Bead(name, name, mass, (float) Math.cbrt(volume), colour, centre);
  }

	/**
	 * The model file's contents: a ParticleTemplate of each bead name, the protein's
	 * SimObjectTemplate and one SimObject of it at the origin.
	 */
  static Vector buildModel(String name, Vector beads)
  {
    Vector model = new Vector();
    Vector templateIds = new Vector();
    Vector3f proteinCentre = combine(name, beads).centre;
    String[] ids = new String[beads.size()];
    Vector3f[] offsets = new Vector3f[beads.size()];
    AxisAngle4f[] orientations = new AxisAngle4f[beads.size()];
    for (int i = 0; i < beads.size(); i++)
    {
      Bead bead = (Bead) beads.elementAt(i);
      if (!templateIds.contains(bead.name))
      {
        ParticleTemplate template = new ParticleTemplate(bead.name);
        template.setMass(bead.mass);
        template.setShape("sphere", new float[] {bead.radius});
        template.addState("default", bead.colour, 1f);
        templateIds.addElement(bead.name);
        model.addElement(template);
      }
      ids[i] = bead.name;
      offsets[i] = new Vector3f();
      offsets[i].sub(bead.centre, proteinCentre);
      orientations[i] = new AxisAngle4f();
    }
    SimObjectTemplate objectTemplate = new SimObjectTemplate(name);
    objectTemplate.setParticles(ids, offsets, orientations);
    model.addElement(objectTemplate);
    SimObject object = new SimObject(name);
    object.setTemplateId(name);
    model.addElement(object);
    return model;
  }

	/**
	 * An atom, or a sphere made of several atoms: the particle template it takes its name from,
	 * its residue, mass, radius, colour and position.
	 */
  static class Bead
  {
    String name;
    String residue;
    float mass;
    float radius;
    Color3f colour;
    Vector3f centre;

    Bead(String name,String residue,float mass,float radius,Color3f colour,Vector3f centre)
    {
      this.name = name;
      this.residue = residue;
      this.mass = mass;
      this.radius = radius;
      this.colour = colour;
      this.centre = centre;
    }
  }
}
