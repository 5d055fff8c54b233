/*
 * Models a cubic simulation box of side simulationSize centred on the origin, walled with side 1
 * by default. A walled box only tests whether a point lies strictly inside. A tesselated box
 * accepts every point and wraps positions back into the box. Distances are always measured between
 * wrapped differences, whatever the type.
 */
package shared.model;

import javax.vecmath.Vector3f;

class Boundary {
	
	/**
	 * Any value other than "tesselated" is treated as walled.
	 */
	private String type = "walled"; //'walled' or 'tesselated'
	private float simulationSize, halfSimulationSize;

	Boundary() {
		setSimulationSize(1.0f);
	}
	
	void setSimulationSize(float s) {
		simulationSize = s;
		halfSimulationSize = 0.5f * simulationSize;
	}
	
	void setType(String t) {
		type = t;
	}
	
	boolean testPosition(Vector3f point) {
		if (type.equals("tesselated")) return true;
		else return testPositionWalled(point);
	}

	/**
	 * A point exactly on a face counts as outside: with side 1, x = 0.5 fails.
	 */
	boolean testPositionWalled(Vector3f point) {
		if (    point.x >=  halfSimulationSize
			 || point.x <= -halfSimulationSize
			 || point.y >=  halfSimulationSize
			 || point.y <= -halfSimulationSize
			 || point.z >=  halfSimulationSize
			 || point.z <= -halfSimulationSize
			 )
			return false;
		return true;
	}

	Vector3f getPosition(Vector3f point) {
		if (type.equals("tesselated"))
			return getPositionTesselated(point);
		else return point;
	}
	
	/**
	 * Works on a copy and leaves the argument unchanged. With side 1, x 1.3 becomes 0.3 and x -0.7
	 * becomes 0.3.
	 */
	Vector3f getPositionTesselated(Vector3f point) {
    	Vector3f tempPoint = new Vector3f(point);
    	while (tempPoint.x >=  halfSimulationSize) tempPoint.x -= simulationSize;
    	while (tempPoint.x <= -halfSimulationSize) tempPoint.x += simulationSize;
    	while (tempPoint.y >=  halfSimulationSize) tempPoint.y -= simulationSize;
    	while (tempPoint.y <= -halfSimulationSize) tempPoint.y += simulationSize;
    	while (tempPoint.z >=  halfSimulationSize) tempPoint.z -= simulationSize;
    	while (tempPoint.z <= -halfSimulationSize) tempPoint.z += simulationSize;
        return tempPoint;
    }

	float getDistance(Vector3f point1, Vector3f point2) {
    	return getDistanceTesselated(point1, point2);
	}
	
	float getDistanceTesselated(Vector3f point1, Vector3f point2) {
	   	return (float)Math.sqrt(getSquaredDistanceTesselated(point1, point2));
	}
    
    float getSquaredDistance(Vector3f point1, Vector3f point2) {
    	return getSquaredDistanceTesselated(point1, point2);
    }
    
    /**
     * Wrapping the difference picks the nearest periodic image. With side 1, points at x 0.4 and x
     * -0.4 differ by -0.8, which wraps to 0.2, so the squared distance is 0.04.
     */
    float getSquaredDistanceTesselated(Vector3f point1, Vector3f point2) {
    	Vector3f distance = new Vector3f(point2.x - point1.x, point2.y - point1.y, point2.z - point1.z);
    	distance = getPositionTesselated(distance);
        return distance.x * distance.x + distance.y * distance.y + distance.z * distance.z;
    }
}
