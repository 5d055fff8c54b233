/*
 * Turns templates held in a shared SimulationStore into a tree of stored instances. Creating an
 * object expands its template recursively: first particles at template offsets from the object's
 * centre of mass, then sub-objects, then states. Each state creates its interactions, with their
 * potentials, and its conditions. Every instance id extends its owner's id, so one top-level
 * object yields ids such as O0, O0.P1, O0.O0, O0.S0, O0.S0.I0, O0.S0.I0.T0 and O0.S0.C0. Each
 * template an instance refers to must already be stored through addTemplate, since it is looked up
 * by id and cast to the expected template type.
 */
package shared.model;

import javax.vecmath.Vector3f;

import shared.model.storage.SimulationStore;
import shared.model.structure.Condition;
import shared.model.structure.ConditionTemplate;
import shared.model.structure.Interaction;
import shared.model.structure.InteractionTemplate;
import shared.model.structure.Particle;
import shared.model.structure.ParticleTemplate;
import shared.model.structure.Potential;
import shared.model.structure.PotentialTemplate;
import shared.model.structure.SimObject;
import shared.model.structure.SimObjectTemplate;
import shared.model.structure.State;
import shared.model.structure.StateTemplate;

class SimulationCreator {

	/**
	 * Only the public createObjectInstance increments this, so top-level objects are named O0, O1
	 * and so on, while nested objects take their names from their parent.
	 */
	private int numObjects = 0;
	private SimulationStore storage;

	SimulationCreator(SimulationStore store) {
		storage = store;
	}

	/**
	 * Each template is stored under its own getId value; an object of none of the six template
	 * types is ignored without error.
	 */
	void addTemplate(Object template) {
		//NOTE: this is only for SIMULATION BUILDING BLOCK objects!
		//DO NOT ADD OTHER OBJECTS
		if (template instanceof ParticleTemplate)
			storage.putTemplate(
				((ParticleTemplate)template).getId()
				,template);
		if (template instanceof SimObjectTemplate)
			storage.putTemplate(
				((SimObjectTemplate)template).getId()
				,template);
		if (template instanceof InteractionTemplate)
			storage.putTemplate(
				((InteractionTemplate)template).getId()
				,template);
		if (template instanceof StateTemplate)
			storage.putTemplate(
				((StateTemplate)template).getId()
				,template);
		if (template instanceof ConditionTemplate)
			storage.putTemplate(
				((ConditionTemplate)template).getId()
				,template);
		if (template instanceof PotentialTemplate)
			storage.putTemplate(
				((PotentialTemplate)template).getId()
				,template);
	}

	/**
	 * The passed SimObject only supplies a template id and a centre of mass and is not itself
	 * stored. The third call, for example, builds an object named O2.
	 */
	String createObjectInstance(SimObject sobject){
		//this is the method to call from the user's point of view.  Only the
		//template id and centre of mass of the passed simobject are used.

		return createObjectInstance(
			sobject.getTemplateId(),
			"O" + numObjects++,
			sobject.getCentreOfMass());
	}

	/**
	 * Builds in a fixed order: particles, sub-objects, the object's own store entry, then states.
	 * Each helper stores its own instance and returns its id.
	 */
	private String createObjectInstance(String templateId, String objectId,
		Vector3f centreOfMass) {

		System.out.println("create object instance");

		//get the template
		SimObjectTemplate template = (SimObjectTemplate)
			storage.getTemplate(templateId);

		//create the new simobject instance
		SimObject sobject = new SimObject(objectId);
		sobject.setTemplateId(templateId);
		sobject.setCentreOfMass(centreOfMass);

		//create and stick the particles
		String particleIds[], particleTemplateIds[];
		particleTemplateIds = template.getParticleTemplateIds();
		particleIds = new String[particleTemplateIds.length];

		Vector3f particleCentresOfMass[] =
			template.getParticleCentreOfMasses();
		for (int i = 0; i < particleIds.length; i++) {
			//get the centreOfMass
			Vector3f particleCentreOfMass = new Vector3f();
			// Particle positions are absolute: an object centred at (1, 0, 0) with a template
			// offset of (0.5, 0, 0) gets a particle at (1.5, 0, 0).
			particleCentreOfMass.x = centreOfMass.x + particleCentresOfMass[i].x;
			particleCentreOfMass.y = centreOfMass.y + particleCentresOfMass[i].y;
			particleCentreOfMass.z = centreOfMass.z + particleCentresOfMass[i].z;


			particleIds[i] = createParticleInstance(
				particleTemplateIds[i],
				objectId + ".P" + i,
				particleCentreOfMass);
		}
		sobject.setParticleIds(particleIds);

		//create and stick the simobjects
		String subObjectTemplateIds[] = template.getSubObjectTemplateIds();
		String objectIds[] = new String[subObjectTemplateIds.length];

		for (int i = 0; i < objectIds.length; i++) {
			// Sub-objects are placed at the parent's own centre of mass with no offset. They are
			// named by extending the parent id, so the first sub-object of O0 is O0.O0 and its
			// first particle is O0.O0.P0.
			objectIds[i] = createObjectInstance(
				subObjectTemplateIds[i],
				objectId + ".O" + i,
				centreOfMass);
		}
		sobject.setSubObjectIds(objectIds);
		storage.putInstance(objectId, sobject);

		//create and stick the states
		String stateTemplateIds[] = template.getStateTemplateIds();
		String stateIds[] = new String[stateTemplateIds.length];

		for (int i = 0; i < stateIds.length; i++) {
			// The state suffix is passed apart from the object id so that interaction and
			// condition ids can extend it while keeping the object id as their prefix. O0 plus .S0
			// gives O0.S0, and its first interaction is O0.S0.I0.
			stateIds[i] = createStateInstance(
				stateTemplateIds[i],
				objectId,
				".S" + i);
		}
		sobject.setStateIds(stateIds);
		return objectId;
	}

	private String createStateInstance(String templateId,
		String objectId, String stateId) {

		System.out.println("create state instance");
		//create the new state instance
		String tstateId = objectId + stateId; //prefix
		State state = new State(tstateId);
		state.setTemplateId(templateId);

		//get the template from storage
		StateTemplate template = (StateTemplate)
			storage.getTemplate(templateId);

		//create the interactions and hook them in
		String interactionIds[],
			interactionTemplateIds[] = template.getInteractionTemplateIds();
		interactionIds = new String[interactionTemplateIds.length];

		for (int i = 0; i < interactionIds.length; i++) {
			interactionIds[i] = createInteractionInstance(
				interactionTemplateIds[i],
				objectId,
				stateId + ".I" + i);
		}
		state.setInteractionIds(interactionIds);

		//create the conditions and hook them in
		String conditionIds[],
			conditionTemplateIds[] = template.getConditionTemplateIds();
		conditionIds = new String[conditionTemplateIds.length];

		for (int i = 0; i < conditionIds.length; i++) {
			conditionIds[i] = createConditionInstance(
				conditionTemplateIds[i],
				objectId,
				stateId + ".C" + i);
		}
		state.setConditionIds(conditionIds);
		storage.putInstance(tstateId, state);
		return tstateId;
	}

	private String createConditionInstance(String templateId,
		String objectId, String conditionId) {

		String tconditionId = objectId + conditionId; //prefix
		Condition condition = new Condition(tconditionId);
		condition.setTemplateId(templateId);

		//get the template
		ConditionTemplate template = (ConditionTemplate)
			storage.getTemplate(templateId);

		//hook onto the right things...
		String ids[], components[];
		components = template.getConditionComponents();
		ids = new String[components.length];

		for (int i = 0; i < components.length; i++) {
			// Template component names are relative to the object and are made absolute by
			// prefixing its id, so a component X of object O0 becomes O0.X.
			ids[i] = objectId + "." + components[i];
		}
		condition.setConditionComponents(ids);
		storage.putInstance(tconditionId, condition);
		return tconditionId;
	}

	private String createInteractionInstance(String templateId,
		String objectId, String interactionId) {

		System.out.println("create interaction instance");
		String tinteractionId = objectId + interactionId;
		Interaction interaction = new Interaction(tinteractionId);
		interaction.setTemplateId(templateId);

		//get the template from storage
		InteractionTemplate template = (InteractionTemplate)
			storage.getTemplate(templateId);

		//create and parse the component paths
		String paths[];
		String templatePaths[] = template.getComponentPaths();
		paths = new String[templatePaths.length];

		for (int i = 0; i < paths.length; i++) {
			// Component paths are resolved the same way as condition components, relative to the
			// owning object.
			paths[i] = objectId + "." + templatePaths[i];
		}

		interaction.setComponentPaths(paths);

		String potentialIds[],
			potentialTemplateIds[] = template.getPotentialTemplates(),
			forceMults[] = template.getForceMults(),
			valueMults[] = template.getValueMults();

		potentialIds = new String[potentialTemplateIds.length];
		for (int i = 0; i < potentialIds.length; i++) {
			// The force and value multiplier arrays are read at the same index as the potential
			// template ids, so they must be at least as long.
			potentialIds[i] = createPotentialInstance(
				potentialTemplateIds[i],
				objectId + interactionId + ".T" + i,
				forceMults[i],
				valueMults[i]);
		}

		interaction.setPotentials(potentialIds);
		storage.putInstance(tinteractionId, interaction);
		return tinteractionId;
	}

	//scales the template's forces and values by the interaction's
	//multipliers; unparsable numbers count as 0
	private String createPotentialInstance(String templateId,
		String potentialId, String fmult, String vmult) {

		// Each multiplier is parsed on its own, so one that fails stays 0 and the other keeps its
		// parsed value.
		float forceMult = 0;
		float valueMult = 0;

		try {
			forceMult = Float.parseFloat(fmult);
		} catch (NumberFormatException e) {
		}
		try {
			valueMult = Float.parseFloat(vmult);
		} catch (NumberFormatException e) {
		}


		PotentialTemplate template = (PotentialTemplate)
			storage.getTemplate(templateId);

		// Copies, so the template keeps its own numbers for the next instance.
		String forces[] = (String[]) template.getForces().clone();
		String values[] = (String[]) template.getValues().clone();


		//parse the numbers
		for (int i = 0; i < forces.length; i++) {
			float nval;
			try{
				nval = Float.parseFloat(forces[i]);
			} catch (NumberFormatException e) {
				nval = 0;
			}
			// Each entry is scaled and written back as text: a force of 2.5 with a multiplier of 2
			// becomes 5.0, and an unparsable force becomes 0.0.
			forces[i] = "" + nval * forceMult;
		}
		for (int i = 0; i < values.length; i++) {
			float nval;
			try{
				nval = Float.parseFloat(values[i]);
			} catch (NumberFormatException e) {
				nval = 0;
			}
			// Values are scaled the same way, but by the separate value multiplier.
			values[i] = "" + nval * valueMult;
		}
		Potential potential = new Potential(potentialId);
		potential.setForces(forces);
		potential.setValues(values);

		storage.putInstance(potentialId, potential);
		return potentialId;
	}

	private String createParticleInstance(String templateId,
		String particleId, Vector3f centreOfMass) {

		// Only the template id and position are kept on the particle; mass and radius stay on the
		// template and are looked up through it.
		Particle particle = new Particle(particleId);
		particle.setTemplateId(templateId);
		particle.setCentreOfMass(centreOfMass);
		storage.putInstance(particleId, particle);
		return particleId;
	}

	/**
	 * Counts only top-level objects created through the public entry point, not nested
	 * sub-objects.
	 */
	int getNumObjects() {
		return numObjects;
	}
}
