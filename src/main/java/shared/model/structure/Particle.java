/*
 * Holds one particle's current values: its template id, centre of mass, axis-angle orientation, a
 * scalar velocity and an integer state. A new particle starts at the origin with zero rotation,
 * velocity 0 and state 0. setCentreOfMass keeps the caller's vector, so a later
 * translateCentreOfMass changes that shared object in place.
 */
package shared.model.structure;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Vector3f;

public class Particle {

	String id;
	String templateId;		
	Vector3f centreOfMass;
	AxisAngle4f orientation;		// axis-angle representation
	float velocity;
	int state;
	
	public Particle(String id) {
		
		this.id = id;
		templateId = "";
		centreOfMass = new Vector3f();
		orientation = new AxisAngle4f();
		state = 0;
	}
	
	public void setTemplateId(String id) {
		this.templateId = id;
	}
	
	public String getTemplateId() {
		return templateId;
	}
	
	public String toString() {
		
		return templateId + " (Particle)";
	}

	public void setCentreOfMass(Vector3f centreOfMass) {
		this.centreOfMass = centreOfMass;
	}
	
	/**
	 * Adds each component to the stored vector itself; for example, (1,2,3) moved by (0,0,-1)
	 * becomes (1,2,2), and any other holder of the same Vector3f sees the change.
	 */
	public void translateCentreOfMass(Vector3f translation) {
		centreOfMass.x += translation.x;
		centreOfMass.y += translation.y;
		centreOfMass.z += translation.z;
	}
	
	public void setOrientation(AxisAngle4f orientation) {
		this.orientation = orientation;
	}

	public void setVelocity(float velocity) {
		this.velocity = velocity;
	}
	
	public void setCurrentState(int state) {
		this.state = state;
	}
	
	public Vector3f getCentreOfMass() {
		return centreOfMass;
	}
		
	public AxisAngle4f getOrientation() {
		return orientation;
	}

	public float getVelocity() {
		return velocity;
	}
	
	public int getCurrentState() {
		return state;
	}
}
