/*
 * Flattens an Interaction into public string fields for XML and rebuilds it, storing the component
 * paths as one semicolon-joined string.
 */
package shared.model.reader.xmlobjects;

import shared.model.structure.Interaction;
import shared.model.utils.Functions;

public class XMLInteraction {

	public String id;
	
	public String templateId;
	
	public String particles;
	
	public XMLInteraction() {}
	
	public XMLInteraction(Interaction interaction) {
		this.id = interaction.getId();
		this.templateId = interaction.getTemplateId();
		String[] paths = interaction.getComponentPaths();
		particles = "";
		// Each path gets a leading ';' and the first character is cut afterwards, so paths a and b
		// give "a;b" and no paths give "".
		for(int i = 0; i < paths.length; i++) particles += ";" + paths[i];
		if(particles.length() > 0) particles = particles.substring(1);
	}
	
	public Interaction getObject() {
		Interaction interaction = new Interaction(id);
		interaction.setTemplateId(templateId);
		interaction.setComponentPaths(Functions.split(';', particles));
		return interaction;
	}
}
