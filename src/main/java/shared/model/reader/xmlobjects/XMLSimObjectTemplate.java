/*
 * Converts a SimObjectTemplate to and from XML fields. The template holds two placed groups,
 * particle templates and sub-object templates, each given by ids plus a centre of mass and an
 * axis-angle orientation per id. A group's ids are joined into one semicolon-separated string,
 * while each coordinate and orientation component goes into its own List of Float. State template
 * ids are joined into a string with no per-entry data. The constructor fills these fields in that
 * order, and getObject rebuilds the three parts by splitting the id strings and indexing the
 * parallel lists.
 */
package shared.model.reader.xmlobjects;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Tuple3f;
import javax.vecmath.Vector3f;

import neuroml.core.List;

import shared.model.structure.SimObjectTemplate;
import shared.model.utils.Functions;

public class XMLSimObjectTemplate {

    public String id;

    /**
     * Position i in this joined id string matches index i in each of the seven particleTemplate
     * Lists below.
     */
    public String particleTemplateIds;

    public List particleTemplateCoordX;

    public List particleTemplateCoordY;

    public List particleTemplateCoordZ;

    public List particleTemplateOrientX;

    public List particleTemplateOrientY;

    public List particleTemplateOrientZ;

    public List particleTemplateOrientAngle;

    /**
     * Position i in this joined id string matches index i in each of the seven subObjectTemplate
     * Lists below.
     */
    public String subObjectTemplateIds;

    public List subObjectTemplateCoordX;

    public List subObjectTemplateCoordY;

    public List subObjectTemplateCoordZ;

    public List subObjectTemplateOrientX;

    public List subObjectTemplateOrientY;

    public List subObjectTemplateOrientZ;

    public List subObjectTemplateOrientAngle;

    /**
     * Only ids; no coordinates or orientations are stored for states.
     */
    public String stateTemplateIds;

    /**
     * Starts the id strings and lists empty so the copying constructor can append with += and add;
     * id stays null until it is set.
     */
    public XMLSimObjectTemplate() {
        particleTemplateIds = "";
        particleTemplateCoordX = new List();
        particleTemplateCoordY = new List();
        particleTemplateCoordZ = new List();
        particleTemplateOrientX = new List();
        particleTemplateOrientY = new List();
        particleTemplateOrientZ = new List();
        particleTemplateOrientAngle = new List();
        subObjectTemplateIds = "";
        subObjectTemplateCoordX = new List();
        subObjectTemplateCoordY = new List();
        subObjectTemplateCoordZ = new List();
        subObjectTemplateOrientX = new List();
        subObjectTemplateOrientY = new List();
        subObjectTemplateOrientZ = new List();
        subObjectTemplateOrientAngle = new List();
        stateTemplateIds = "";
    }

    public XMLSimObjectTemplate(SimObjectTemplate template) {
        this();
        id = template.getId();
        String[] ids = template.getParticleTemplateIds();
        Vector3f[] coms = template.getParticleCentreOfMasses();
        AxisAngle4f[] orientations = template.getParticleOrientations();
        // Loops over ids.length and indexes coms and orientations with the same i, so both arrays
        // must be at least as long as ids or ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < ids.length; i++) {
            // Each id gets a leading ';' and the first separator is cut after the loop, so ids
            // {"p","q"} give "p;q".
            particleTemplateIds += ";" + ids[i];
            Tuple3f com = coms[i];
            particleTemplateCoordX.add(new Float(com.x));
            particleTemplateCoordY.add(new Float(com.y));
            particleTemplateCoordZ.add(new Float(com.z));
            AxisAngle4f o = orientations[i];
            particleTemplateOrientX.add(new Float(o.x));
            particleTemplateOrientY.add(new Float(o.y));
            particleTemplateOrientZ.add(new Float(o.z));
            particleTemplateOrientAngle.add(new Float(o.angle));
        }
        // Without this guard, substring(1) on an empty string would throw
        // StringIndexOutOfBoundsException; an empty group stays "".
        if (particleTemplateIds.length() > 0)
            particleTemplateIds = particleTemplateIds.substring(1);
        // Reuses ids, coms and orientations for the sub-object group and repeats the particle
        // steps.
        ids = template.getSubObjectTemplateIds();
        coms = template.getSubObjectCentreOfMasses();
        orientations = template.getSubObjectOrientations();
        for (int i = 0; i < ids.length; i++) {
            subObjectTemplateIds += ";" + ids[i];
            Tuple3f com = coms[i];
            subObjectTemplateCoordX.add(new Float(com.x));
            subObjectTemplateCoordY.add(new Float(com.y));
            subObjectTemplateCoordZ.add(new Float(com.z));
            AxisAngle4f o = orientations[i];
            subObjectTemplateOrientX.add(new Float(o.x));
            subObjectTemplateOrientY.add(new Float(o.y));
            subObjectTemplateOrientZ.add(new Float(o.z));
            subObjectTemplateOrientAngle.add(new Float(o.angle));
        }
        if (subObjectTemplateIds.length() > 0)
            subObjectTemplateIds = subObjectTemplateIds.substring(1);
        // State ids are joined the same way but have no parallel lists.
        ids = template.getStateTemplateIds();
        for (int i = 0; i < ids.length; i++)
            stateTemplateIds += ";" + ids[i];
        if (stateTemplateIds.length() > 0)
            stateTemplateIds = stateTemplateIds.substring(1);
    }

    public SimObjectTemplate getObject() {
        SimObjectTemplate template = new SimObjectTemplate(id);
        // The number of split ids sets the array sizes, so each coordinate and orientation List
        // must hold at least that many entries or ArrayIndexOutOfBoundsException is thrown, and a
        // non-Float entry throws ClassCastException.
        String[] ids = Functions.split(';', particleTemplateIds);
        Object[] objX = particleTemplateCoordX.toArray();
        Object[] objY = particleTemplateCoordY.toArray();
        Object[] objZ = particleTemplateCoordZ.toArray();
        Object[] oX = particleTemplateOrientX.toArray();
        Object[] oY = particleTemplateOrientY.toArray();
        Object[] oZ = particleTemplateOrientZ.toArray();
        Object[] oA = particleTemplateOrientAngle.toArray();
        Vector3f[] coms = new Vector3f[ids.length];
        AxisAngle4f[] orientations = new AxisAngle4f[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Entry i of the X, Y and Z lists forms the centre of mass for ids[i]; for example,
            // X[0]=1, Y[0]=2 and Z[0]=3 give (1,2,3). Entry i of the four orientation lists forms
            // the AxisAngle4f.
            coms[i] = new Vector3f(((Float) objX[i]).floatValue(), ((Float) objY[i]).floatValue(), ((Float) objZ[i]).floatValue());
            orientations[i] = new AxisAngle4f(((Float) oX[i]).floatValue(), ((Float) oY[i]).floatValue(), ((Float) oZ[i]).floatValue(),
                    ((Float) oA[i]).floatValue());
        }
        // Particles are set before the local arrays are reassigned for the sub-object group.
        template.setParticles(ids, coms, orientations);
        ids = Functions.split(';', subObjectTemplateIds);
        objX = subObjectTemplateCoordX.toArray();
        objY = subObjectTemplateCoordY.toArray();
        objZ = subObjectTemplateCoordZ.toArray();
        oX = subObjectTemplateOrientX.toArray();
        oY = subObjectTemplateOrientY.toArray();
        oZ = subObjectTemplateOrientZ.toArray();
        oA = subObjectTemplateOrientAngle.toArray();
        coms = new Vector3f[ids.length];
        orientations = new AxisAngle4f[ids.length];
        for (int i = 0; i < ids.length; i++) {
            coms[i] = new Vector3f(((Float) objX[i]).floatValue(), ((Float) objY[i]).floatValue(), ((Float) objZ[i]).floatValue());
            orientations[i] = new AxisAngle4f(((Float) oX[i]).floatValue(), ((Float) oY[i]).floatValue(), ((Float) oZ[i]).floatValue(),
                    ((Float) oA[i]).floatValue());
        }
        template.setSubObjects(ids, coms, orientations);
        template.setStateTemplateIds(Functions.split(';', stateTemplateIds));
        return template;
    }
}
