/*
 * Mass, radius and display colour constants for carbon, oxygen, nitrogen and sulphur, with one
 * group of three fields per element.
 */
package shared.constants;

import javax.vecmath.Color3f;

public class Atoms {

	//mass is in daltons (proton masses)
	//radius is in angstroms
	//colours are RGB

	public final static float CARBON_MASS = 12.01f;
	public final static float CARBON_RADIUS = 1.2f;
	/**
	 * Each colour component runs from 0 to 1, as Color3f values for red, green and blue.
	 */
	public final static Color3f CARBON_COLOUR = new Color3f(0.6f, 0.6f, 0.6f);


	public final static float OXYGEN_MASS = 16.00f;
	public final static float OXYGEN_RADIUS = 1.0f;
	public final static Color3f OXYGEN_COLOUR =  new Color3f(1.0f, 0.2f, 0.2f);

	public final static float NITROGEN_MASS = 14.01f;
	public final static float NITROGEN_RADIUS = 1.05f;
	public final static Color3f NITROGEN_COLOUR = new Color3f(0.2f, 0.2f, 1.0f);

	public final static float SULPHUR_MASS = 32.065f;
	public final static float SULPHUR_RADIUS = 1.25f;
	public final static Color3f SULPHUR_COLOUR = new Color3f(1.0f, 1.0f, 0.2f);

}
