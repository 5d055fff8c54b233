package shared.update;

import java.util.Random;

import javax.vecmath.AxisAngle4f;
import javax.vecmath.Matrix4f;
import javax.vecmath.Tuple3f;
import javax.vecmath.Vector3f;

import shared.model.SimulationModel;
import shared.model.utils.Functions;

/** 
 * This class performs the Monte Carlo procedure
 *
 */

public class Evolver {

	SimulationModel simulation;
	
	// Sort of constants
	final float BOLTZMANN_CONSTANT = 1.3807f * (float)Math.pow(10,-23);
	float diffusionCoefficient;
	Random rand = new Random();
	
	// settings
	float timestep = 0f;
	float waterViscosity = 0f;
	float acceptanceOffset = 0f;
	float temperature = 300f;
	
	int totalChanges = 0;
	int acceptedChanges = 0;
	
	

    /**
     * Constructor
     * Needs a simulation
     * @param s		the simulation model
     */
	public Evolver(SimulationModel s) {
		simulation = s;
		timestep = 1f;
		monteCarloInit();
	}
	
	public void setTimestep(float t) {
		// Also resets viscosity, acceptance offset and temperature to their defaults.
		timestep = t;
		monteCarloInit();
	
	}
	
	public float getTimestep() {
		return timestep;
	}
	
	public void update() {
		float e = 0f;
		
		// Each update makes 200 Monte Carlo attempts.
		for (int i=0; i<200; i++)
			e += monteCarloUpdate();
		
		// The acceptance rate is cumulative since construction; totalChanges is at least 200 here,
		// so the division is defined.
		System.out.println("E total = "+e+"\tAcceptance = "+(100f*acceptedChanges/totalChanges)+"%");
		
	}
	
	public void monteCarloInit() {
		waterViscosity = 1e-3f;
		acceptanceOffset = 0.5f;
		temperature = 300f;
	}
	
	
	/**
	 * performs one execution of the algorithm for optimization by
	 *	the montecarlo method
	 * 
	 */
	public float monteCarloUpdate() {
		Tuple3f centre;
		Tuple3f translation;
		Tuple3f newCentre;
		float mass;
		float radius;
		float volume = 0;
		float effectiveRadius;
		float dE0;
		float dE1;
		float h;
		float initialDE;
		
		String[] rootObjects = simulation.getRootObjects();
		// Needs at least one root object, because nextInt throws on zero.
		int randomIndex = rand.nextInt(rootObjects.length);
		String[] childObjects = simulation.getAllParticlesOfObject(rootObjects[randomIndex]);
		
		// Calc the centre of mass/diameter of the object, summed over all
		//   particles belonging to the rigid object
		centre = new Vector3f();
		mass = 0f;
		for (int i=0; i<childObjects.length; i++) {
			translation = simulation.getParticleCentreOfMass(childObjects[i]);
			float childMass = simulation.getParticleMass(childObjects[i]);
			mass += childMass;
			centre.x += translation.x * childMass;
			centre.y += translation.y * childMass;
			centre.z += translation.z * childMass;
			
			// Calculate the radius and hence volume
			radius = simulation.getParticleRadius(childObjects[i]);
			volume += (float)Math.PI*4f*radius*radius*radius/3f;
		}
		// Requires a positive total mass of the object's particles.
		centre.x /= mass;
		centre.y /= mass;
		centre.z /= mass;
		
		// This is the radius of one sphere holding the summed volume; two spheres of radius 1 give
		// about 1.26.
		effectiveRadius = (float)Math.pow((3f*volume) / ((float)Math.PI*4f), (1f/3f));
		
		
		// Calculate the diffusion/translational friction
		//  First, calculate acceptance of the MC move based on Metropolis algorithm
		//  Generating a random position for the particle - Using a Gaussian distribution
		//   Difference in energy
		dE0 = 0.5f * BOLTZMANN_CONSTANT * temperature;
		
		// Calculate the friction coefficient (Stokes)
		h = 6f;
		// Stokes-Einstein D = kT/(6πηr); at 300 K, with η = 1e-3 and r = 1e-9, this is about
		// 2.2e-10.
		diffusionCoefficient = (BOLTZMANN_CONSTANT * temperature) / (h * (float)Math.PI * waterViscosity * effectiveRadius);
		// This is the per-axis spread of the Gaussian displacement, sqrt(2·D·timestep).
		float effectiveStepSize = (float)Math.sqrt(2f*diffusionCoefficient*timestep);
	
		dE1 = 0.5f * BOLTZMANN_CONSTANT * temperature;
		
		// Counted on every attempt, while acceptedChanges grows only when new positions are
		// written.
		totalChanges++;
		if (	(dE1 <= dE0) || 
				(float)Math.exp(-(dE1-dE0)/(BOLTZMANN_CONSTANT*temperature)) > (rand.nextFloat() + acceptanceOffset) ) {
			// Accept move

			float xTrans = effectiveStepSize*(float)rand.nextGaussian();
			float yTrans = effectiveStepSize*(float)rand.nextGaussian();
			float zTrans = effectiveStepSize*(float)rand.nextGaussian();
			newCentre = new Vector3f(xTrans+centre.x, yTrans+centre.y, zTrans+centre.z);
	
			// For each particle

			String[] obstacles = simulation.getAllParticles();	
			
			// test translation and test rotation
			if (true) {
					
                                // A fixed rotation of 0.01745 rad, about one degree, about the x
                                // axis.
                                AxisAngle4f rotation = new AxisAngle4f(1,0,0,0.01745f);
				// Calculate the new position/check its okay
				boolean okay = true;
				Vector3f[] newPos = new Vector3f[childObjects.length];
				for (int i=0; i<childObjects.length; i++) {
					
					// And rotation
					// translation = vector between the centre of mass and the specific particle
					Tuple3f posOfChild = simulation.getParticleCentreOfMass(childObjects[i]);
					// Offsets are taken from the old centre, rotated, then added to the new
					// centre, so the object turns and moves rigidly about its centre of mass.
					Vector3f rotOrigin = new Vector3f(posOfChild.x-centre.x, posOfChild.y-centre.y, posOfChild.z-centre.z);
		
					// Rotate
					Matrix4f rotMatrix = new Matrix4f();
					rotMatrix.set(rotation);
					Vector3f newPi = new Vector3f();
					rotMatrix.transform(rotOrigin, newPi);
		
					// Do the same thing but with new centre of mass
					newPos[i] = new Vector3f(newPi.x + newCentre.x, newPi.y + newCentre.y, newPi.z + newCentre.z);
				}

				// Check for intersections
				for (int i=0; i<childObjects.length; i++) {
					okay &= simulation.testPosition(newPos[i]);
				}
	
				if (okay) {
					// move is possible now update the objects
					for (int i=0; i<childObjects.length; i++) {
						// Get the current rotation of this particle
						AxisAngle4f currentRotation = simulation.getParticleOrientation(childObjects[i]);
						
						// Combine current rotation and the new rotation
						AxisAngle4f totalRotation = Functions.combine(rotation, currentRotation);
						
						// Update rotation and then position
						simulation.setParticleOrientation(childObjects[i], totalRotation);
						simulation.setParticleCentreOfMass(childObjects[i], newPos[i]);
					}
					acceptedChanges++;
					
				} 
				
			}
		
		}

		// Energy is 0.5·kT per particle, independent of position; three particles at 300 K give
		// about 6.2e-21.
		float E = 0f;
		for (int i=0; i<childObjects.length; i++) {
			E += 0.5f * BOLTZMANN_CONSTANT * temperature;
		}
	
		return E;	
	}
	
	
}
