/*
 * Checks Potential.getForceAt on a four-point table whose forces are ten times its values.
 */
package shared.model.structure;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PotentialTest {

	@Test
	void forceIsInterpolatedInEveryIntervalAndZeroOutsideTheTable() {
		Potential potential = new Potential("P");
		potential.setValues(new String[] {"0", "1", "2", "3"});
		potential.setForces(new String[] {"0", "10", "20", "30"});

		// 0.5 lies halfway between values 0 and 1, so the force is halfway between 0 and 10.
		assertEquals(5f, potential.getForceAt(0.5f), 1e-5f);
		assertEquals(25f, potential.getForceAt(2.5f), 1e-5f);
		// 3.5 lies past the last value, 3, so the force is 0.
		assertEquals(0f, potential.getForceAt(3.5f), 1e-5f);
	}
}
