/*
 * A package-private record of one named display state: a name, a colour that defaults to white,
 * and an alpha that defaults to opaque. ParticleTemplate creates these in addState and reads them
 * by index.
 */
package shared.model.structure;

import javax.vecmath.Color3f;

class ParticleState {

	String name;
	Color3f colour;
	float alpha;  // 0 (transparent) to 1.0 (opaque)
	
	ParticleState () {

		name = "";
		colour = new Color3f(1.0f, 1.0f, 1.0f);
		alpha = 1.0f;		
	}

	void setName(String name) {
		this.name = name;
	}

	void setColour(Color3f colour) {
		this.colour = colour;
	}

	void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	String getName() {
		return name;
	}

	Color3f getColour() {
		return colour;
	}

	float getAlpha() {
		return alpha;
	}
		
	
}
