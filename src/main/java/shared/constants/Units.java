package shared.constants;

/**
 * Multiplying by these factors converts to SI, e.g. a dalton mass times 1.66e-27 gives kilograms.
 */
public class Units {

	//defaults to using daltons as a mass unit
	public final static float KILOGRAMS_PER_DALTON =
		1.66f * (float)Math.pow(10, -27);


	//defaults to using angstroms as a distance unit
	public final static float METRES_PER_ANGSTROM = (float)
		Math.pow(10, -10);
}
