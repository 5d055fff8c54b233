/*
 * Wraps a ParticleTemplate for XML: id, mass and shape name as scalar fields, shape dimensions as
 * a List of Float, and per-state data as five parallel Lists where index i of each list belongs to
 * state i. The constructor fills these from the template, and getObject builds a new
 * ParticleTemplate, setting the shape with its dimensions and then adding the states in list
 * order.
 */
package shared.model.reader.xmlobjects;

import javax.vecmath.Color3f;

import neuroml.core.List;

import shared.model.structure.ParticleTemplate;

public class XMLParticleTemplate {

	public String id;
	public float mass;
	public String shape;
	public List dimensions;
	
	/**
	 * stateName, the three colour channel lists and stateAlpha must be the same length, because
	 * getObject reads every list at each index below stateName.size().
	 */
	public List stateName;
	public List stateColourR;
	public List stateColourG;
	public List stateColourB;	
	public List stateAlpha;
	
	/**
	 * Starts all lists empty so the copying constructor can append to them.
	 */
	public XMLParticleTemplate() {
		dimensions = new List();
		stateName = new List();		
		stateColourR = new List();
		stateColourG = new List();
		stateColourB = new List();
		stateAlpha = new List();
	}
	
	public XMLParticleTemplate(ParticleTemplate template) {
		this();
		this.id = template.getId();
		this.mass = template.getMass();
		this.shape = template.getShapeName();
		float[] dims = template.getShapeDimensions();
		for(int i = 0; i < dims.length; i++) dimensions.add(new Float(dims[i]));
		for(int i = 0; i < template.numStates(); i++) {
			stateName.add(template.getStateName(i));
			Color3f colour = template.getStateColour(i);
			// Color3f x, y and z are stored as the red, green and blue channels.
			stateColourR.add(new Float(colour.x));
			stateColourG.add(new Float(colour.y));
			stateColourB.add(new Float(colour.z));			
			stateAlpha.add(new Float(template.getStateAlpha(i)));
		}
	}
	
	public ParticleTemplate getObject() {
	  ParticleTemplate template = new ParticleTemplate(id);
	  template.setMass(mass);
	  Object[] dims = dimensions.toArray();
	  float[] d = new float[dims.length];
	  for(int i = 0; i < d.length; i++) d[i] = ((Float) dims[i]).floatValue();
	  template.setShape(shape, d);
	  Object[] objNames = stateName.toArray();
	  Object[] objColourR = stateColourR.toArray();
	  Object[] objColourG = stateColourG.toArray();
	  Object[] objColourB = stateColourB.toArray();
	  Object[] objAlpha = stateAlpha.toArray();
	  // Float entries are auto-unboxed into the Color3f constructor; a non-Float entry in any list
	  // throws ClassCastException, and a list shorter than stateName throws
	  // ArrayIndexOutOfBoundsException.
	  for(int i = 0; i < stateName.size(); i++) template.addState((String) objNames[i], new Color3f((Float) objColourR[i], (Float) objColourG[i], (Float) objColourB[i]), ((Float) objAlpha[i]).floatValue());
	  return template;
	}
}
