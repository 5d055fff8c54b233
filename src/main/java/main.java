import shared.model.SimulationModel;
import shared.update.Evolver;

/**
 * main class
 *
 * Starts the Protein Simulation Package: the Control panel, the Display window of one
 * SimulationModel, and the Evolver that moves the model while the simulation runs.
 */
public class main
{
  // The walled box is 50 angstroms wide, so a protein from PDBReader, centred on the origin, lies
  // inside it and in view.
  static final float SIMULATION_SIZE = 50f;

  static SimulationModel model;
  static Evolver evolver;
  static Control control;
  static volatile boolean running = false;
  static float timeUnit = 1f;
  static float elapsedTime = 0f;

	/**
	 * Opens the windows, then steps the simulation until the program ends.
	 */
  public static void main(String[] args) throws InterruptedException
  {
    control = new Control();
    model = new SimulationModel();
    model.setSimulationSize(SIMULATION_SIZE);
    evolver = new Evolver(model);
    evolver.setTimestep(timeUnit);

    while (true)
    {
      step();
      Thread.sleep(50);
    }
  }

	/**
	 * While running and while an object is loaded, moves the model by one Evolver update and adds
	 * its timestep to the elapsed time. The model is locked so that File > Open... never loads
	 * while an update runs.
	 */
  static void step()
  {
    synchronized (model)
    {
      if (running && model.getRootObjects().length > 0)
      {
        evolver.update();
        elapsedTime += evolver.getTimestep();
        setElapsedTime();
      }
    }
  }

  public static boolean getRunning()
  {
    return running;
  }

  public static void setRunning(boolean run)
  {
    running = run;
  }

  public static float getTimeUnit()
  {
    return timeUnit;
  }

	/**
	 * The time unit is also the Evolver's timestep. The menu sets it before the Evolver exists.
	 */
  public static void setTimeUnit(float unit)
  {
    timeUnit = unit;
    if (evolver != null)
      evolver.setTimestep(unit);
  }

	/**
	 * Redisplays the elapsed time in the Control panel, once the panel exists.
	 */
  public static void setElapsedTime()
  {
    if (control != null)
      control.setElapsedTime(elapsedTime);
  }
}
