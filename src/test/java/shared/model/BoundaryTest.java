/*
 * Exercises Boundary on a 10-unit box in two modes: walls accept only points strictly inside it,
 * while tesselated space accepts any point and wraps it back into the box.
 */
package shared.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.vecmath.Vector3f;

import org.junit.jupiter.api.Test;

class BoundaryTest {

	@Test
	void wallsKeepPointsInsideTheBox() {
		Boundary boundary = new Boundary();
		boundary.setSimulationSize(10f);
		Vector3f outside = new Vector3f(0f, 0f, -6f);

		assertTrue(boundary.testPosition(new Vector3f(4.9f, -4.9f, 0f)));
		// A coordinate of 5, exactly half the size, already counts as outside.
		assertFalse(boundary.testPosition(new Vector3f(5f, 0f, 0f)));
		assertFalse(boundary.testPosition(outside));
		// With walls an outside position comes back as the same object, unchanged.
		assertSame(outside, boundary.getPosition(outside));
	}

	@Test
	void tesselatedSpaceWrapsPositionsAndDistances() {
		Boundary boundary = new Boundary();
		boundary.setSimulationSize(10f);
		boundary.setType("tesselated");

		assertTrue(boundary.testPosition(new Vector3f(0f, 0f, -60f)));
		// Each axis moves by multiples of 10 into the box: 12 becomes 2, 5.5 becomes -4.5 and -17
		// becomes 3.
		assertEquals(new Vector3f(2f, -4.5f, 3f), boundary.getPosition(new Vector3f(12f, 5.5f, -17f)));
		// The points are 8 apart directly but only 2 across the wrapped edge, and the shorter
		// distance is returned.
		assertEquals(2f, boundary.getDistance(new Vector3f(-4f, 0f, 0f), new Vector3f(4f, 0f, 0f)), 1e-5f);
	}
}
