/*
 * Tests the simulation as main assembles it. Loading a model file builds instances with nested
 * generated ids and shows them on the Display. While running, the Evolver moves each dimer as a
 * rigid body and adds its timestep to the elapsed time. The time unit menu is also checked. The
 * model, Evolver and Control are static and shared by both tests, so each test sets
 * main.elapsedTime itself before relying on it.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Vector;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JLabel;
import javax.vecmath.AxisAngle4f;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3f;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import shared.model.SimulationModel;
import shared.model.display.Display;
import shared.model.reader.FileHandler;
import shared.model.structure.Interaction;
import shared.model.structure.InteractionTemplate;
import shared.model.structure.ParticleTemplate;
import shared.model.structure.Potential;
import shared.model.structure.PotentialTemplate;
import shared.model.structure.SimObject;
import shared.model.structure.SimObjectTemplate;
import shared.model.structure.State;
import shared.model.structure.StateTemplate;
import shared.update.Evolver;

class SimulationTest
{
  @TempDir
  static Path dir;

  // The windows, model and Evolver joined as main joins them.
  @BeforeAll
  static void start()
  {
    // The order matches main.main: Control comes first, so setElapsedTime and the time unit test
    // find a panel whose label they can update.
    main.control = new Control();
    main.model = new SimulationModel();
    main.model.setSimulationSize(main.SIMULATION_SIZE);
    main.evolver = new Evolver(main.model);
    main.evolver.setTimestep(main.timeUnit);
  }

  // Two dimers, at height z, whose bead pairs share one state, interaction and potential template.
  static String writeModelFile(String beadShape, float z)
  {
    ParticleTemplate bead = new ParticleTemplate("bead");
    bead.setMass(10f);
    bead.setShape(beadShape, new float[] {1f});
    bead.addState("default", new Color3f(1f, 0f, 0f), 1f);
    PotentialTemplate spring = new PotentialTemplate("spring");
    spring.setValues(new String[] {"0", "1", "2"});
    spring.setForces(new String[] {"0", "-1", "-2"});
    InteractionTemplate link = new InteractionTemplate("link");
    link.setComponentPaths(new String[] {"P0", "P1"});
    link.setPotentialTemplates(new String[] {"spring"});
    // The forces 0, -1, -2 times the force multiplier 2, and the values 0, 1, 2 times the value
    // multiplier 3, give the 0, -2, -4 and 0, 3, 6 checked after loading.
    link.setForceMults(new String[] {"2"});
    link.setValueMults(new String[] {"3"});
    StateTemplate joined = new StateTemplate("joined");
    joined.setInteractionTemplateIds(new String[] {"link"});
    SimObjectTemplate dimer = new SimObjectTemplate("dimer");
    dimer.setParticles(new String[] {"bead", "bead"},
                       new Vector3f[] {new Vector3f(0f, 1f, 0f), new Vector3f(0f, -1f, 0f)},
                       new AxisAngle4f[] {new AxisAngle4f(), new AxisAngle4f()});
    dimer.setStateTemplateIds(new String[] {"joined"});
    Vector model = new Vector();
    model.addElement(bead);
    model.addElement(spring);
    model.addElement(link);
    model.addElement(joined);
    model.addElement(dimer);
    for (int i = 0; i < 2; i++)
    {
      SimObject object = new SimObject("dimer" + i);
      object.setTemplateId("dimer");
      // Centres at x -5 and 5 keep the two dimers apart, and each bead sits 1 above or below its
      // centre.
      object.setCentreOfMass(new Vector3f(10f * i - 5f, 0f, z));
      model.addElement(object);
    }
    String path = dir.resolve("dimers.xml").toString();
    FileHandler.toFile(path, model);
    return path;
  }

  static Vector3f position(String particleId)
  {
    return new Vector3f(main.model.getParticleCentreOfMass(particleId));
  }

  static float distance(String particle1, String particle2)
  {
    Vector3f d = position(particle1);
    d.sub(position(particle2));
    return d.length();
  }

  static TransformGroup simulationGroup() throws Exception
  {
    // The Display and its simulation group are private, so reflection reads them in order to count
    // and inspect the shown branches.
    Field display = SimulationModel.class.getDeclaredField("display");
    display.setAccessible(true);
    Field group = Display.class.getDeclaredField("simulationGroup");
    group.setAccessible(true);
    return (TransformGroup) group.get(display.get(main.model));
  }

  @Test
  void aLoadedModelIsShownAndMovesRigidlyWhileRunning() throws Exception
  {
    main.elapsedTime = 0f;
    main.setRunning(true);
    // Even with running set, step does nothing while no root object is loaded.
    main.step(); // nothing loaded yet: nothing happens
    assertEquals(0f, main.elapsedTime);

    main.model.loadFile(writeModelFile("sphere", 0f));
    main.model.display();

    for (int o = 0; o < 2; o++)
    {
      // Instance ids nest under their owner's id and are numbered in template order; for example,
      // O0.S0.I0.T0 is the potential of the first interaction of the first state of the first
      // object.
      SimObject object = (SimObject) main.model.getInstance("O" + o);
      assertArrayEquals(new String[] {"O" + o + ".P0", "O" + o + ".P1"}, object.getParticleIds());
      assertArrayEquals(new String[] {"O" + o + ".S0"}, object.getStateIds());
      State state = (State) main.model.getInstance("O" + o + ".S0");
      assertArrayEquals(new String[] {"O" + o + ".S0.I0"}, state.getInteractionIds());
      Interaction interaction = (Interaction) main.model.getInstance("O" + o + ".S0.I0");
      assertArrayEquals(new String[] {"O" + o + ".P0", "O" + o + ".P1"}, interaction.getComponentPaths());
      assertArrayEquals(new String[] {"O" + o + ".S0.I0.T0"}, interaction.getPotentials());
      // The shared template is multiplied once for each instance, never twice.
      Potential potential = (Potential) main.model.getInstance("O" + o + ".S0.I0.T0");
      assertArrayEquals(new String[] {"0.0", "-2.0", "-4.0"}, potential.getForces());
      assertArrayEquals(new String[] {"0.0", "3.0", "6.0"}, potential.getValues());
    }
    // Object 0's centre (-5, 0, 0) plus P0's offset (0, 1, 0) gives (-5, 1, 0).
    assertEquals(new Vector3f(-5f, 1f, 0f), position("O0.P0"));
    // The group holds the three mouse behaviours plus one branch for each particle: 2 dimers of 2
    // beads make 4.
    assertEquals(3 + 4, simulationGroup().numChildren());

    Vector3f before = position("O0.P0");
    Vector3f beforeOther = position("O1.P1");
    main.step();
    assertEquals(main.evolver.getTimestep(), main.elapsedTime);
    assertNotEquals(before, position("O0.P0"));
    assertNotEquals(beforeOther, position("O1.P1"));
    // Both beads have moved, yet they stay 2 apart, the distance between their offsets of +1 and
    // -1, so each dimer has moved without changing shape.
    assertEquals(2f, distance("O0.P0", "O0.P1"), 1e-4f);
    assertEquals(2f, distance("O1.P0", "O1.P1"), 1e-4f);

    main.setRunning(false);
    // With running cleared, step leaves the elapsed time at exactly one timestep.
    main.step();
    assertEquals(main.evolver.getTimestep(), main.elapsedTime);

    String saved = dir.resolve("templates.xml").toString();
    main.model.writeTemplateFile(saved);
    Vector templates = FileHandler.fromFile(saved);
    // The template file holds the five templates but none of the objects, and the potential keeps
    // its own forces rather than the multiplied ones.
    assertEquals(5, templates.size());
    for (int i = 0; i < templates.size(); i++)
      if (templates.elementAt(i) instanceof PotentialTemplate)
        assertArrayEquals(new String[] {"0", "-1", "-2"}, ((PotentialTemplate) templates.elementAt(i)).getForces());

    // A second file, whose beads have a shape the Display has no primitive for and whose dimers
    // lie against the wall, where the one-degree turn would push one bead of each through it.
    main.model.loadFile(writeModelFile("cube", 24.99f));
    main.model.display();
    String[] ids = main.model.getAllParticles();
    assertEquals(3 + ids.length, simulationGroup().numChildren());
    for (int i = 0; i < ids.length; i++)
    {
      Transform3D shown = new Transform3D();
      ((TransformGroup) ((BranchGroup) simulationGroup().getChild(i + 3)).getChild(0)).getTransform(shown);
      Vector3f shownAt = new Vector3f();
      shown.get(shownAt);
      Vector3f expected = position(ids[i]);
      expected.scale(10f / main.SIMULATION_SIZE);
      assertTrue(expected.epsilonEquals(shownAt, 1e-5f), ids[i]);
    }
    main.setRunning(true);
    main.step();
    main.setRunning(false);
    // After a step while running, both dimers against the wall are still exactly where they were
    // loaded.
    assertEquals(new Vector3f(-5f, 1f, 24.99f), position("O2.P0"));
    assertEquals(new Vector3f(5f, 1f, 24.99f), position("O3.P0"));
  }

  @Test
  void theChosenTimeUnitIsTheTimestepAndRelabelsTheElapsedTime()
  {
    JLabel unitLabel = new JLabel();
    TimeStepUnitMenu menu = new TimeStepUnitMenu(unitLabel);
    main.elapsedTime = 0.002f;

    menu.setSelectedItem("Milliseconds");

    assertEquals("Milliseconds", unitLabel.getText());
    // Choosing Milliseconds sets main's time unit, which setTimeUnit passes on to the Evolver as
    // its timestep.
    assertEquals(1e-3f, main.getTimeUnit());
    assertEquals(1e-3f, main.evolver.getTimestep());
    // The label shows the elapsed time in the chosen unit: 0.002 / 1e-3 = 2.
    assertEquals(2f, Float.parseFloat(main.control.timeElapsedLabel.getText()), 1e-3f);
  }
}
