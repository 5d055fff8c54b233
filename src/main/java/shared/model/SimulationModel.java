/*
 * Acts as the single entry point to a simulation: one SimulationStore is built here and handed to
 * a SimulationCreator (which adds templates and object instances) and a SimulationManipulator
 * (which reads and moves particles), so both work on the same data. Calls that change a particle's
 * position or orientation update the store through the manipulator and then push the same value to
 * the Display, keeping the 3D view in step. display() rebuilds the whole scene from what is in the
 * store. loadFile() feeds each object read from a file to the creator in the order the file lists
 * them.
 */
package shared.model;

import java.util.Vector;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Vector3f;

import shared.model.display.Display;
import shared.model.reader.FileHandler;
import shared.model.storage.SimulationStore;
import shared.model.structure.ConditionTemplate;
import shared.model.structure.InteractionTemplate;
import shared.model.structure.Particle;
import shared.model.structure.ParticleTemplate;
import shared.model.structure.PotentialTemplate;
import shared.model.structure.SimObject;
import shared.model.structure.SimObjectTemplate;
import shared.model.structure.StateTemplate;

public class SimulationModel
{
    /**
     * The one store shared by the creator and manipulator; get/put calls on this model go straight
     * to it, so they see whatever those two have written.
     */
    SimulationStore storage;
    SimulationCreator creator;
    SimulationManipulator manipulator;
    FileHandler fileHandler;
    Display display;
    // class constructor - initialises fields
    public SimulationModel()
    {
        // The store must exist before the creator and manipulator, which each receive it when
        // constructed.
        storage = new SimulationStore();
        creator = new SimulationCreator(storage);
        manipulator = new SimulationManipulator(storage);
        // Constructing the Display opens its window, so a new model shows an empty scene straight
        // away.
        display = new Display();
        fileHandler = new FileHandler();
    }
    public SimulationStore getStorage()
    {
        return storage;
    }
    public void addTemplate(Object template)
    {
        creator.addTemplate(template);
    }
    public void createObjectInstance(SimObject object)
    {
        creator.createObjectInstance(object);
    }
    public void putInstance(String key, Object value)
    {
    	storage.putInstance(key, value);
    }
        
    public Object getInstance(String refId)
    {
    	return storage.getInstance(refId);
    }
    
    public void putTemplate(String key, Object value)
    {
    	storage.putTemplate(key, value);
    }
    public Object getTemplate(String refId)
    {
    	return storage.getTemplate(refId);
    }
    public void printInstanceHashMap()
    {
        storage.printInstanceHashMap();
    }
    public void printTemplateHashMap()
    {
        storage.printTemplateHashMap();
    }
    public String[] getAllParticles()
    {
    	return manipulator.getAllParticleIds();
    }

    public String[] getAllObjects()
    {
    	return manipulator.getAllObjectIds();
    }
    public void display()
    {
        // Rebuilds the scene: initialiseParticles drops old shapes and adds a hidden zero-radius
        // sphere per id, the loop gives each its real shape, colour and position, and
        // showParticles makes them visible last.
        String[] particleIDs = getAllParticles();
        display.initialiseParticles(particleIDs);
        for (int i = 0; i < particleIDs.length; i++)
        {
            // Each id must map to a Particle and its template id to a ParticleTemplate, or the
            // casts throw ClassCastException.
            Particle particle = (Particle) storage.getInstance(particleIDs[i]);
            ParticleTemplate particleTemplate = (ParticleTemplate) storage.getTemplate(particle.getTemplateId());
            display.setPrimitive(particleIDs[i], particleTemplate.getShapeName(), particleTemplate.getShapeDimensions());
            // The colour is picked by the particle's current state, so calling display() again
            // after a state change recolours it.
            display.setColour(particleIDs[i], particleTemplate.getStateColour(particle.getCurrentState()));
            display.setCentreOfMass(particleIDs[i], particle.getCentreOfMass());
        }
        display.showParticles(particleIDs);
    }
    public void setSimulationSize(float size)
    {
        manipulator.setSimulationSize(size);
        // The view scale is 10 divided by the simulation size, so a size of 20 gives a scale of
        // 0.5 and a centre at (4, 0, 0) is drawn at (2, 0, 0).
        display.setScale(10f/size);
    }
    public void writeTemplateFile(String fileName)
    {
        // Uses the static FileHandler method; the fileHandler field is not involved.
        FileHandler.toFile(fileName, manipulator.getAllTemplates());
    }
    public void loadFile(String fileName)
    {
        Vector importedInstances = FileHandler.fromFile(fileName);
        // Each of the six template types goes to addTemplate, a SimObject becomes an instance, and
        // any other object read from the file is skipped.
        for (int i = 0; i < importedInstances.size(); i++)
            if (importedInstances.elementAt(i) instanceof ParticleTemplate
            || importedInstances.elementAt(i) instanceof SimObjectTemplate
            || importedInstances.elementAt(i) instanceof InteractionTemplate
            || importedInstances.elementAt(i) instanceof StateTemplate
            || importedInstances.elementAt(i) instanceof ConditionTemplate
            || importedInstances.elementAt(i) instanceof PotentialTemplate )
                addTemplate(importedInstances.elementAt(i));
            else if (importedInstances.elementAt(i) instanceof SimObject)
                createObjectInstance((SimObject) importedInstances.elementAt(i));
        // Both maps are printed once every loaded item has been added.
        storage.printInstanceHashMap();
        storage.printTemplateHashMap();
    }
    public String[] getRootObjects()
    {
        // Root ids are built as "O" plus an index rather than read from the store, so 3 objects
        // give O0, O1 and O2.
        int numberOfRootObjects = creator.getNumObjects();
        String[] rootObjects = new String[numberOfRootObjects];
        for (int i = 0; i < numberOfRootObjects; i++)
            rootObjects[i] = "O" + i;
        return rootObjects;
    }
    public String getRootObject(int index)
    {
        // An index at or past the object count gives an empty string instead of an id.
        if (index < creator.getNumObjects())
            return "O" + index;
        else
            return "";
    }
    public float getParticleRadius(String particleId)
    {
        return manipulator.getParticleRadius(particleId);
    }
    public void translateParticle(String particleId, Vector3f translation)
    {
        // The manipulator returns the new centre in model units and the display is set to that
        // value.
        Vector3f newCentreOfMass = manipulator.translateParticle(particleId, translation);
        display.setCentreOfMass(particleId, newCentreOfMass);
    }
    public Vector3f getParticleCentreOfMass(String particleId)
    {
        return manipulator.getParticleCentreOfMass(particleId);
    }
    public void setParticleCentreOfMass(String particleId, Vector3f centreOfMass)
    {
        // The store is updated before the view, so the view shows the value just stored.
        manipulator.setParticleCentreOfMass(particleId, centreOfMass);
        display.setCentreOfMass(particleId, centreOfMass);
    }
    public AxisAngle4f getParticleOrientation(String particleId)
    {
        return manipulator.getParticleOrientation(particleId);
    }
    public void setParticleOrientation(String particleId, AxisAngle4f orientation)
    {
        // The same orientation object goes to both the store and the view.
        manipulator.setParticleOrientation(particleId, orientation);
        display.setOrientation(particleId, orientation);
    }
    public float getParticleMass(String particleId)
    {
        return manipulator.getParticleMass(particleId);
    }
    public String[] getAllParticlesOfObject(String objectID)
    {
        return manipulator.getAllParticlesOfObject(objectID);
    }
    public Vector3f getPosition(Vector3f realPosition)
    {
        return manipulator.getPosition(realPosition);
    }
    public boolean testPosition(Vector3f realPosition)
    {
        return manipulator.testPosition(realPosition);
    }
    public float getSquaredDistance(Vector3f pos1, Vector3f pos2)
    {
        return manipulator.getSquaredDistance(pos1, pos2);
    }
    public float getDistance(Vector3f pos1, Vector3f pos2)
    {
        return manipulator.getDistance(pos1, pos2);
    }
}
