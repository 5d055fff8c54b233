/*
 * Holds a tabulated potential as two string arrays read in pairs: values[I] is a distance and
 * forces[I] is the force at that distance. getForceAt parses the strings on every call and
 * interpolates linearly between neighbouring entries. toString prints each pair as "value,force"
 * and reads forces[I] for every index of values.
 */
package shared.model.structure;

public class Potential {

	private String id;
	private String [] forces;
	private String [] values;
	
	public Potential (String id) {
		
		this.id = id;
		this.values = new String[0];
		this.forces = new String[0];
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	
	public void setForces(String[] forces) {
		this.forces = forces;
	}
	
	public String[] getForces() {
		return forces;
	}
	
	public void setValues(String[] values) {
		this.values = values;
	}
	
	public String[] getValues() { 
		return values;
	}
	
	public String toString() {
		
		int I;
		String s;
		
		s = id + " (Potential) ";
		for (I=0; I < values.length; I++) {
			s += values[I] + "," + forces[I] + "  ";
		}
		return s;
	}

	
	// Linearly interpolates the force between the tabulated values enclosing the distance.
	public float getForceAt(float distance) {
		
		int I;
		float value0, value1;
		float force0, force1;
		float force;
		
		force = 0.0f;
		
		// Every neighbouring pair of values is checked, and a later matching interval overwrites
		// force. Because both comparisons are strict, a distance equal to a tabulated value, or
		// one outside the table, leaves force at 0 unless it lies inside some other interval.
		for(I = 0; I < (values.length-1); I++) {

			value0 = 0.0f;
			value1 = 0.0f;
			force0 = 0.0f;
			force1 = 0.0f;
		
			try {
				value0 = Float.parseFloat(values[I]);
				value1 = Float.parseFloat(values[I+1]);
			} catch (NumberFormatException e) {
				// unparsable entries count as zero
			}
			
			if( (distance > value0) && (distance < value1) ) {
				try {
					force0 = Float.parseFloat(forces[I]);
					force1 = Float.parseFloat(forces[I+1]);
				} catch (NumberFormatException e) {
					// unparsable entries count as zero
				}

				// Straight-line blend; for values {0,1,2}, forces {10,6,2} and distance 1.5, the
				// interval at I=1 gives (2-6)*0.5/1+6 = 4.
				force = ( (force1 - force0) * (distance - value0) / 
						  (value1 - value0) )  +  force0;
			}
		}
		
		return force;
	}
}
