package shared.update;

import shared.model.structure.Interaction;

// Used to store a particle and interaction pair
class InteractionParticle {
	String particleId;
	Interaction interaction;
	
	/**
	 * Both values are stored as given, with no null check on either.
	 */
	InteractionParticle(String particleId, Interaction interaction) {
		this.particleId = particleId;
		this.interaction = interaction;
	}
	
	String getId() {
		return particleId;
	}
	
	Interaction getInteraction() {
		return interaction;
	}
}
