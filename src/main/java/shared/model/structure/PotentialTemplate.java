package shared.model.structure;

/**
 * The template that Potential instances are made from. It holds the same id, forces and values;
 * SimulationCreator multiplies a copy of them for each instance.
 */
public class PotentialTemplate extends Potential {

	public PotentialTemplate(String id) {
		super(id);
	}
}
