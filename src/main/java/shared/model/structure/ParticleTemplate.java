/*
 * Describes a kind of particle: its mass, a Shape built from a name and dimensions, an ordered
 * list of display states, and a default centre of mass and orientation. States are created only by
 * addState, which appends them, and are then addressed by position, so index 0 is the first state
 * added. The per-state setters and getters cast the stored element back to ParticleState. The
 * shape radius is worked out by Shape from the dimensions on every call.
 */
package shared.model.structure;

import java.util.Vector;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3f;

public class ParticleTemplate {

	private String id;
	private float mass;
	private Shape shape;
	/**
	 * A raw Vector of ParticleState; only addState adds elements, which keeps the casts in the
	 * state accessors valid.
	 */
	private Vector states;
	private Vector3f centreOfMass;
	private AxisAngle4f orientation;
	
	
	public ParticleTemplate(String id) {
		
		this.id = id;
		mass = 0.0f;
		shape = new Shape();
		states = new Vector();
		centreOfMass = new Vector3f();			// default at origin
		orientation = new AxisAngle4f();		// default zero rotation
	}

	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String toString() {
		return id + " (ParticleTemplate)";
	}
	
	public void setMass(float mass) {
		this.mass = mass;
	}
	
	public float getMass() {
		return mass;
	}
	
	/**
	 * Overwrites the single Shape this template owns; the dimensions array is kept as passed, so
	 * later edits to it change what getShapeRadius returns.
	 */
	public void setShape(String name, float[] dimensions) {
		shape.setName(name);
		shape.setDimensions(dimensions);
	}
	
	/**
	 * The state must already exist: an s outside 0 to numStates()-1 makes elementAt throw
	 * ArrayIndexOutOfBoundsException, and nothing here creates a missing state.
	 */
	public void setStateName(int s, String name) {
			ParticleState pState;
			pState = (ParticleState) states.elementAt(s);
			pState.setName(name);
	}
	public void setStateColour(int s, Color3f colour) {
			ParticleState pState;
			pState = (ParticleState) states.elementAt(s);
			pState.setColour(colour);
	}
	public void setStateAlpha(int s, float alpha) {
			ParticleState pState;
			pState = (ParticleState) states.elementAt(s);
			pState.setAlpha(alpha);
	}

	/**
	 * Appends, so the new state's index equals the old numStates(); after two calls, the second
	 * state is at index 1.
	 */
	public void addState(String name, Color3f colour, float alpha) {
			ParticleState pState;
			pState = new ParticleState();
			pState.setName(name);
			pState.setColour(colour);
			pState.setAlpha(alpha);
			states.addElement(pState);
	}

	public void setCentreOfMass(Vector3f centreOfMass) {
		this.centreOfMass = centreOfMass;
	}

	public void setOrientation(AxisAngle4f orientation) {
		this.orientation = orientation;
	}

	public String getShapeName() {
		return shape.getName();
	}

	public float[] getShapeDimensions() {
		return shape.getDimensions();
	}

	/**
	 * Half the sum of all dimensions, as computed in Shape.getRadius.
	 */
	public float getShapeRadius() {
		return shape.getRadius();
	}
					
	public String getStateName(int s) {
		return ((ParticleState) states.elementAt(s)).getName();
	}
	public Color3f getStateColour(int s) {
		return ((ParticleState) states.elementAt(s)).getColour();
	}
	public float getStateAlpha(int s) {
		return ((ParticleState) states.elementAt(s)).getAlpha();
	}
		
	public int numStates() {
		return states.size();
	}

	public Vector3f getCentreOfMass() {
		return centreOfMass;
	}
		
	public AxisAngle4f getOrientation() {
		return orientation;
	}
}
