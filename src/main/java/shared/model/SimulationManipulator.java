/*
 * Reads and edits stored instances by id: particle positions and orientations, mass and radius
 * taken from a particle's template, and lists of particle, object and template ids. It owns a
 * Boundary that starts walled with side 1 and is configured through the setters here. The boundary
 * wraps translated positions and measures distances. Instances are fetched from the shared
 * SimulationStore and cast to the expected type, so an id must name an instance of that type.
 */
package shared.model;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Vector3f;

import shared.model.storage.SimulationStore;
import shared.model.structure.Particle;
import shared.model.structure.ParticleTemplate;
import shared.model.structure.SimObject;

class SimulationManipulator {

	private SimulationStore storage;
	private Boundary boundary;

	SimulationManipulator(SimulationStore store) {
		storage = store;
		boundary = new Boundary();
	}

	public Vector3f getPosition(Vector3f point) {
		return boundary.getPosition(point);
	}

	public boolean testPosition(Vector3f point) {
		return boundary.testPosition(point);
	}

	public void setSimulationSize(float size) {
		boundary.setSimulationSize(size);
	}
	
	public void setBoundaryType(String type) {
		boundary.setType(type);
	}
		
	public float getSquaredDistance(Vector3f point1, Vector3f point2) {
		return boundary.getSquaredDistance(point1, point2);
	}
    
	public float getDistance(Vector3f point1, Vector3f point2) {
		return boundary.getDistance(point1, point2);
	}

	/**
	 * Radius and mass are per template, so all particles built from the same template report the
	 * same values.
	 */
	public float getParticleRadius(String particleId) {
		Particle p = (Particle)storage.getInstance(particleId);
		ParticleTemplate t = (ParticleTemplate)storage.getTemplate(
			p.getTemplateId());
		return t.getShapeRadius();
	}

	public float getParticleMass(String particleId) {
		Particle p = (Particle)storage.getInstance(particleId);
		ParticleTemplate t = (ParticleTemplate)storage.getTemplate(
			p.getTemplateId());
		return t.getMass();
	}

	/**
	 * Adds the offset to the vector returned by getCentreOfMass and passes the sum through the
	 * boundary. In a tesselated box of side 1, a particle at x 0.4 moved by 0.3 ends at x -0.3. A
	 * walled box keeps the sum as it is, even outside the box, leaving callers to check it with
	 * testPosition.
	 */
	public Vector3f translateParticle(String particleId, Vector3f translate) {
		Particle p = (Particle)storage.getInstance(particleId);
		Vector3f centreOfMass = p.getCentreOfMass();
		centreOfMass.x += translate.x;
		centreOfMass.y += translate.y;
		centreOfMass.z += translate.z;
		centreOfMass = boundary.getPosition(centreOfMass);
		p.setCentreOfMass(centreOfMass);
		return centreOfMass;
	}

	public Vector3f getParticleCentreOfMass(String particleId) {
		Particle p = (Particle)storage.getInstance(particleId);
		return p.getCentreOfMass();
	}

	/**
	 * Stores the given position without passing it through the boundary.
	 */
	public void setParticleCentreOfMass(String particleId,
		Vector3f centreOfMass) {

		Particle p = (Particle)storage.getInstance(particleId);
		p.setCentreOfMass(centreOfMass);
	}

	//----------------------------------------------------------
	//orientation stuff!

	public AxisAngle4f getParticleOrientation(String particleId) {
		Particle p = (Particle)storage.getInstance(particleId);
		return p.getOrientation();
	}

	public void setParticleOrientation(String particleId, AxisAngle4f orientation) {
		((Particle)storage.getInstance(particleId)).setOrientation(orientation);
	}

//------------------------------------------------------------
//the following two return ids of particles belonging to an object,
//including those of its sub objects.

	String[] getAllParticlesOfObject(String objectId) {
		// Ids come in depth-first order: the object's own particles first, then those of each
		// sub-object in turn.
		Vector ids = new Vector();
		getParticleIdsRecursiveVect(ids, objectId);
		String idArray[] = new String[ids.size()];
		for (int i = 0; i < ids.size(); i++) {
			idArray[i] = (String)ids.elementAt(i);
		}
		return idArray;
	}

	/**
	 * Appends to the caller's vector and returns that same vector, so every level of the recursion
	 * fills one list.
	 */
	public Vector getParticleIdsRecursiveVect(Vector ids, String objectId) {
		//get the object
		SimObject object = (SimObject)storage.getInstance(objectId);

		//add this object's particleIds
		String pids[] = object.getParticleIds();
		for (int i = 0; i < pids.length; i++) {
			ids.addElement(pids[i]);
		}

		//call this function for every object contained within this one
		String oids[] = object.getSubObjectIds();
		for (int i = 0; i < oids.length; i++) {
			getParticleIdsRecursiveVect(ids, oids[i]);
		}
		return ids;
	}

//---------------------------------------------------------------

	//collects the ids of all particles by scanning every stored instance
	String[] getAllParticleIds() {
		Set s = storage.getInstanceEntrySet();
		Vector v = new Vector();
		Iterator i = s.iterator();
		// The loop runs once per entry in the set and keeps the key of each entry whose value is a
		// Particle. The order is the set's iteration order.
		for (int j = 0; j < s.size(); j++) {
			Map.Entry e = (Map.Entry)i.next();
			if (e.getValue() instanceof Particle)
				v.addElement(e.getKey());
		}

		String ids[] = new String[v.size()];
		for (int j = 0; j < v.size(); j++) {
			ids[j] = (String)v.elementAt(j);
		}
		return ids;
	}

	String[] getAllObjectIds() {
		Set s = storage.getInstanceEntrySet();
		Vector v = new Vector();
		Iterator i = s.iterator();
		for (int j = 0; j < s.size(); j++) {
			Map.Entry e = (Map.Entry)i.next();
			// Nested sub-objects are stored as instances too, so their ids appear here alongside
			// the top-level ones.
			if (e.getValue() instanceof SimObject)
				v.addElement(e.getKey());
		}

		String ids[] = new String[v.size()];
		for (int j = 0; j < v.size(); j++) {
			ids[j] = (String)v.elementAt(j);
		}
		return ids;
	}

	//returns every stored template, whether or not it is currently in use
	Vector getAllTemplates() {
		Set s = storage.getTemplateEntrySet();
		Vector v = new Vector();
		Iterator i = s.iterator();
		for (int j = 0; j < s.size(); j++) {
			v.addElement(((Map.Entry)i.next()).getValue());
		}
		return v;
	}
}
