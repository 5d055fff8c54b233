package shared.model.utils;

import java.util.Vector;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Matrix4f;

/**
 * This class contains a few helper functions
 */
public class Functions {
	
	/**
	 * Splits on every separator. Adjacent separators give empty strings, and only a trailing empty
	 * piece is dropped: "a,,b," gives ["a","","b"], and "" gives an empty array.
	 */
	static public String[] split(char separator, String input) {

		Vector pieces = new Vector();
		String rest = input;

		int index =  rest.indexOf(separator);
		while (index != -1) {
			pieces.addElement(rest.substring(0, index));
			rest = rest.substring(index + 1);
			index = rest.indexOf(separator);
		}

		if (!rest.equals("")) {
			pieces.addElement(rest);
		}

		Object[] pieceArray = new Object[pieces.size()];
		pieces.copyInto(pieceArray);
		String[] result = new String[pieceArray.length];

		for (int i = 0; i < pieceArray.length; i++)
			result[i] = (String) pieceArray[i];

		return result;
	}
	
	/**
	 * this function gets two axisangle 4f and returns the axisangle4f that represents 
	 * their combined rotation 
	 * @param a
	 * @param b
	 * @return
	 */
	static public AxisAngle4f combine(AxisAngle4f a, AxisAngle4f b) {

		Matrix4f m0 = new Matrix4f();
		m0.set(a);
	
		Matrix4f m1 = new Matrix4f();
		m1.set(b);

		Matrix4f m = new Matrix4f();
		// m = m0·m1, so when transforming vectors b is applied first and then a; swapping the
		// arguments generally changes the result.
		m.mul(m0, m1);

		AxisAngle4f c = new AxisAngle4f();
		c.set(m);
	
		return c;
	}
	
	/**
	 * this function is used to find the reference stored for a particle
	 *   It needs a particle id and a table with references (Vectors in a vector!)
	 * 
	 *   In the table with references the first element should contain the particle ids
	 *      and the second element stores the matching references.
	 *   @param particleId	the id of the particle
	 *   @param r	the table with particle references
	 *   @return	the reference stored for the particle, or null if not found
	 */ 
	 
	static public Object findRef(String particleId, Vector r) {
	
		Vector ivRef = (Vector) r.elementAt(0);
		Vector ivInt = (Vector) r.elementAt(1);

		// Ids and references are paired by index, and the first equal id wins when ids repeat.
		int i = ivRef.indexOf(particleId);
		if (i == -1)
			return null;
		else
			return ivInt.elementAt(i);
	
	}
}
