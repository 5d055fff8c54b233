/*
 * A package-private shape record made of a name and a float dimensions array, both starting empty;
 * ParticleTemplate owns one and reads its radius from it.
 */
package shared.model.structure;

class Shape {

	String name;
	float [] dimensions;
	
	Shape () {
		name = "";
		dimensions = new float[0];
	}

	void setName(String name) {
		this.name = name;
	}

	void setDimensions(float[] dimensions) {
		this.dimensions = dimensions;
	}

	String getName() {
		return name;
	}
		
	float[] getDimensions() {
		return dimensions;
	}
		
	/**
	 * Half the sum of all dimensions; for example, {2,4} gives 3 and an empty array gives 0.
	 */
	float getRadius() {
			
		int s;
		float radius;
		
		radius = 0.0f;
		
		for(s = 0; s < dimensions.length; s++) {
			radius += dimensions[s];
		}
		radius *= 0.5f;
		
		return radius;
	}
}
