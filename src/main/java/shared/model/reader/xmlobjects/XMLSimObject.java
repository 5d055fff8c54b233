/*
 * Stores a SimObject as plain fields for XML: id, template id, the centre of mass as three floats,
 * and the orientation as an axis-angle split into axis x, y and z plus angle. getObject rebuilds a
 * SimObject from these fields.
 */
package shared.model.reader.xmlobjects;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Tuple3f;
import javax.vecmath.Vector3f;

import shared.model.structure.SimObject;

public class XMLSimObject {

	public String id = "";
	public String templateId = "";
	
	public float centreOfMassX = 0f;
	public float centreOfMassY = 0f;
	public float centreOfMassZ = 0f;
	
	/**
	 * The defaults give a zero rotation about the unit y axis, with the centre of mass at the
	 * origin, so a wrapper whose fields were never set still yields a non-zero axis.
	 */
	public float orientationX = 0f;
	public float orientationY = 1f;
	public float orientationZ = 0f;
	public float orientationAngle = 0f;
	
	public XMLSimObject() {
	}
	
	public XMLSimObject(SimObject simObject) {
		id = simObject.getId();
		templateId = simObject.getTemplateId();
		Tuple3f com = simObject.getCentreOfMass();
		centreOfMassX = com.x;
		centreOfMassY = com.y;
		centreOfMassZ = com.z;
		AxisAngle4f o = simObject.getOrientation();
		orientationX = o.x;
		orientationY = o.y;
		orientationZ = o.z;
		orientationAngle = o.angle;
	}
	
	public SimObject getObject() {
		SimObject simObject = new SimObject(id);
		simObject.setTemplateId(templateId);
		// Builds a fresh Vector3f and AxisAngle4f from the stored floats on each call.
		simObject.setCentreOfMass(new Vector3f(centreOfMassX, centreOfMassY, centreOfMassZ));
		simObject.setOrientation(new AxisAngle4f(orientationX, orientationY, orientationZ, orientationAngle));
		return simObject;
	}
}
