/*
 * Holds a simulated object instance: the template it came from, the ids of its particles,
 * sub-objects and states, and a centre of mass and axis-angle orientation that start at the origin
 * with zero rotation. Members are kept as id strings rather than objects. The two placement
 * setters behave differently: setCentreOfMass keeps the caller's vector, which
 * translateCentreOfMass then changes in place, while setOrientation copies the values into the
 * object's own AxisAngle4f.
 */
package shared.model.structure;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Vector3f;

public class SimObject {

	private String id;
	private String templateId;
	private String[] particleIds;
	private String[] subObjectIds;
	private String[] stateIds;
	private Vector3f centreOfMass;
	private AxisAngle4f orientation;
		
	
	public SimObject(String id) {
		
		this.id = id;
		this.templateId = "";
		this.particleIds = new String[0];
		this.subObjectIds = new String[0];
		this.stateIds = new String[0];
		this.orientation = new AxisAngle4f();
		this.centreOfMass = new Vector3f();
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	
	public void setStateIds(String[] stateIds) {
		this.stateIds = stateIds;
	}
	
	public String[] getStateIds() {
		return stateIds;
	}

	public void setSubObjectIds(String[] subObjectIds) {
		this.subObjectIds = subObjectIds;
	}
	
	public String[] getSubObjectIds() {
		return subObjectIds;
	}
	
	public void setParticleIds(String[] particleIds) {
		this.particleIds = particleIds;
	}
	
	public String[] getParticleIds() {
		return particleIds;
	}
	
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}
	
	public String getTemplateId() {
		return templateId;
	}
	
	/**
	 * Begins with the template id, not the instance id, then puts the particles, sub-objects and
	 * states each on its own tab-indented line, with a space after each id.
	 */
	public String toString() {
		
		String s;
		int I;
		
		s = templateId + " (SimObjectInstance)";
		s += "\n\tparticles: ";
		for (I = 0; I < particleIds.length; I++) {
			s += particleIds[I] + " ";
		}
		s += "\n\tsubObjects: ";
		for (I = 0; I < subObjectIds.length; I++) {
			s += subObjectIds[I] + " ";
		}
		s += "\n\tstates: ";
		for (I = 0; I < stateIds.length; I++) {
			s += stateIds[I] + " ";
		}
		return s;
	}
	
	public Vector3f getCentreOfMass() {
		return centreOfMass;
	}
		
	public AxisAngle4f getOrientation() {
		return orientation;
	}

	/**
	 * Keeps the caller's vector itself, unlike setOrientation, so that caller sees every later
	 * translation.
	 */
	public void setCentreOfMass(Vector3f centreOfMass) {
		this.centreOfMass = centreOfMass;
	}
	
	/**
	 * Copies the four components into this object's own instance, so later changes to
	 * newOrientation do not reach this object; getOrientation still returns that internal
	 * instance, which a caller can change.
	 */
	public void setOrientation(AxisAngle4f newOrientation) {
		orientation.x = newOrientation.x;
		orientation.y = newOrientation.y;
		orientation.z = newOrientation.z;
		orientation.angle = newOrientation.angle;
	}

	public void translateCentreOfMass(Vector3f translation) {
		centreOfMass.x += translation.x;
		centreOfMass.y += translation.y;
		centreOfMass.z += translation.z;
	}	

}
