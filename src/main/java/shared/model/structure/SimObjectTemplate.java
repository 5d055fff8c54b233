/*
 * Describes how an object is built: particle template ids and sub-object template ids, each set
 * together with an array of centres of mass and an array of orientations, plus state template ids.
 * setParticles and setSubObjects replace all three arrays of a group in one call, so their order
 * stays as the caller gave it; array lengths are not compared here. Arrays are kept by reference.
 */
package shared.model.structure;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Vector3f;

public class SimObjectTemplate {

	private String id;
	private String[] particleTemplateIds;
	private Vector3f[] particleCentreOfMass;
	private AxisAngle4f[] particleOrientation;
	private String[] subObjectTemplateIds;
	private Vector3f[] subObjectCentreOfMass;
	private AxisAngle4f[] subObjectOrientation;
	private String[] stateTemplateIds;
	
	/**
	 * Only the id arrays get empty defaults; the centre-of-mass and orientation arrays stay null
	 * until setParticles or setSubObjects is called, so their getters return null on a new
	 * template.
	 */
	public SimObjectTemplate (String id) {
		
		this.id = id;
		this.particleTemplateIds = new String[0];
		this.subObjectTemplateIds = new String[0];
		this.stateTemplateIds = new String[0];
	}
	
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String[] getSubObjectTemplateIds() {
		return subObjectTemplateIds;
	}

	public Vector3f[] getSubObjectCentreOfMasses() {
		return subObjectCentreOfMass;
	}
	
	public AxisAngle4f[] getSubObjectOrientations() {
		return subObjectOrientation;
	}
	
	public void setSubObjects(String[] subObjectTemplateIds,
							  Vector3f[] centreOfMass, AxisAngle4f[] orientation) {
		
		this.subObjectTemplateIds = subObjectTemplateIds;
		this.subObjectCentreOfMass = centreOfMass;
		this.subObjectOrientation = orientation;
	}
	
	public String[] getParticleTemplateIds() {
		return particleTemplateIds;
	}

	/**
	 * In the order passed to setParticles, and null before that call.
	 */
	public Vector3f[] getParticleCentreOfMasses() {
		return particleCentreOfMass;
	}
	
	public AxisAngle4f[] getParticleOrientations() {
		return particleOrientation;
	}
	
	public void setParticles(String[] particleTemplateIds,
							  Vector3f[] centreOfMass, AxisAngle4f[] orientation) {
		
		this.particleTemplateIds = particleTemplateIds;
		this.particleCentreOfMass = centreOfMass;
		this.particleOrientation = orientation;
	}
	
	public String[] getStateTemplateIds() {
		return stateTemplateIds;
	}
	
	public void setStateTemplateIds(String[] stateTemplateIds) {
		this.stateTemplateIds = stateTemplateIds;
	}
	
	public String toString() {
		return id + " (SimObjectTemplate)";
	}
}
