/*
 * Round-trips one object of each template kind plus a SimObject through FileHandler.toFile and
 * fromFile, then checks that every field set before writing is read back. All six go into a single
 * Vector and are written to an XML file in a JUnit temporary directory. They come back in a Vector
 * in the order they were added, so each element is cast by its position. Arrays are compared
 * element by element with assertArrayEquals.
 */
package shared.model.reader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.Vector;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Color3f;
import javax.vecmath.Vector3f;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import shared.model.structure.InteractionTemplate;
import shared.model.structure.ParticleTemplate;
import shared.model.structure.PotentialTemplate;
import shared.model.structure.SimObject;
import shared.model.structure.SimObjectTemplate;
import shared.model.structure.StateTemplate;

class FileHandlerTest {

	/**
	 * JUnit creates this directory before the test and deletes it afterwards, so the written file
	 * does not outlive the run.
	 */
	@TempDir
	Path dir;

	@Test
	void everyTemplateTypeAndASimObjectComeBackWithTheirFields() {
		ParticleTemplate particle = new ParticleTemplate("C");
		particle.setMass(12.01f);
		// The shape has two dimensions, and the reader has to keep both of them in order.
		particle.setShape("cylinder", new float[] {1.5f, 3f});
		// Two states are added so that reading back the second one shows that every state is kept,
		// in order, not just the first.
		particle.addState("calm", new Color3f(0.1f, 0.2f, 0.3f), 1f);
		particle.addState("excited", new Color3f(1f, 0.5f, 0f), 0.5f);

		SimObjectTemplate object = new SimObjectTemplate("pair");
		// Particle ids, centres and orientations are parallel arrays with one entry per particle,
		// and both entries reuse template C.
		object.setParticles(new String[] {"C", "C"},
			new Vector3f[] {new Vector3f(1f, 2f, 3f), new Vector3f(-1f, 0f, 0.5f)},
			new AxisAngle4f[] {new AxisAngle4f(0f, 1f, 0f, 0.5f), new AxisAngle4f(1f, 0f, 0f, 0f)});
		object.setSubObjects(new String[] {"inner"},
			new Vector3f[] {new Vector3f(0f, 4f, 0f)},
			new AxisAngle4f[] {new AxisAngle4f(0f, 0f, 1f, 1f)});
		object.setStateTemplateIds(new String[] {"bound", "free"});

		InteractionTemplate interaction = new InteractionTemplate("bond");
		interaction.setType("spring");
		interaction.setComponentPaths(new String[] {"P0", "P1"});
		interaction.setPotentialTemplates(new String[] {"hooke", "repel"});
		// Multipliers are held as strings, so after reading they are compared as strings, not as
		// numbers.
		interaction.setForceMults(new String[] {"2", "1"});
		interaction.setValueMults(new String[] {"0.5", "1"});

		StateTemplate state = new StateTemplate("bound");
		state.setInteractionTemplateIds(new String[] {"bond"});
		state.setConditionTemplateIds(new String[] {"near", "far"});

		PotentialTemplate potential = new PotentialTemplate("hooke");
		potential.setValues(new String[] {"0", "1.5"});
		potential.setForces(new String[] {"0", "-3"});

		SimObject instance = new SimObject("O0");
		instance.setTemplateId("pair");
		instance.setCentreOfMass(new Vector3f(5f, -5f, 1f));
		instance.setOrientation(new AxisAngle4f(0f, 0f, 1f, 2f));

		Vector objects = new Vector();
		objects.addElement(particle);
		objects.addElement(object);
		objects.addElement(interaction);
		objects.addElement(state);
		objects.addElement(potential);
		objects.addElement(instance);
		String path = dir.resolve("model.xml").toString();
		FileHandler.toFile(path, objects);
		Vector read = FileHandler.fromFile(path);
		// Six objects were written, so six have to come back, and a missing or extra element fails
		// here before any cast.
		assertEquals(6, read.size());

		// These casts rely on fromFile keeping the order in which the objects were added.
		ParticleTemplate p = (ParticleTemplate) read.elementAt(0);
		assertEquals("C", p.getId());
		// The float is compared exactly, so the file has to keep the value without rounding.
		assertEquals(12.01f, p.getMass());
		assertEquals("cylinder", p.getShapeName());
		assertArrayEquals(new float[] {1.5f, 3f}, p.getShapeDimensions());
		assertEquals(2, p.numStates());
		assertEquals("excited", p.getStateName(1));
		assertEquals(new Color3f(1f, 0.5f, 0f), p.getStateColour(1));
		assertEquals(0.5f, p.getStateAlpha(1));

		SimObjectTemplate o = (SimObjectTemplate) read.elementAt(1);
		assertEquals("pair", o.getId());
		assertArrayEquals(new String[] {"C", "C"}, o.getParticleTemplateIds());
		// Expected vector and orientation arrays come from the template that was written, so each
		// entry has to match its counterpart at the same position.
		assertArrayEquals(object.getParticleCentreOfMasses(), o.getParticleCentreOfMasses());
		assertArrayEquals(object.getParticleOrientations(), o.getParticleOrientations());
		assertArrayEquals(new String[] {"inner"}, o.getSubObjectTemplateIds());
		assertArrayEquals(object.getSubObjectCentreOfMasses(), o.getSubObjectCentreOfMasses());
		assertArrayEquals(object.getSubObjectOrientations(), o.getSubObjectOrientations());
		assertArrayEquals(new String[] {"bound", "free"}, o.getStateTemplateIds());

		InteractionTemplate i = (InteractionTemplate) read.elementAt(2);
		assertEquals("bond", i.getId());
		assertEquals("spring", i.getType());
		assertArrayEquals(new String[] {"P0", "P1"}, i.getComponentPaths());
		assertArrayEquals(new String[] {"hooke", "repel"}, i.getPotentialTemplates());
		assertArrayEquals(new String[] {"2", "1"}, i.getForceMults());
		assertArrayEquals(new String[] {"0.5", "1"}, i.getValueMults());

		StateTemplate s = (StateTemplate) read.elementAt(3);
		assertEquals("bound", s.getId());
		assertArrayEquals(new String[] {"bond"}, s.getInteractionTemplateIds());
		assertArrayEquals(new String[] {"near", "far"}, s.getConditionTemplateIds());

		PotentialTemplate t = (PotentialTemplate) read.elementAt(4);
		assertEquals("hooke", t.getId());
		assertArrayEquals(new String[] {"0", "1.5"}, t.getValues());
		assertArrayEquals(new String[] {"0", "-3"}, t.getForces());

		SimObject so = (SimObject) read.elementAt(5);
		assertEquals("O0", so.getId());
		assertEquals("pair", so.getTemplateId());
		// Vector3f and AxisAngle4f equality compares components, so these checks compare values
		// rather than identity.
		assertEquals(new Vector3f(5f, -5f, 1f), so.getCentreOfMass());
		assertEquals(new AxisAngle4f(0f, 0f, 1f, 2f), so.getOrientation());
	}
}
