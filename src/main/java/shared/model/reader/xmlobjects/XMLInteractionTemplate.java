/*
 * Converts an InteractionTemplate to and from an XML-friendly form. Its four string arrays
 * (component paths, potential templates, force multipliers and value multipliers) are each joined
 * by the constructor into one semicolon-separated field and split back on ';' by getObject, while
 * id and type are copied as they are.
 */
package shared.model.reader.xmlobjects;

import shared.model.structure.InteractionTemplate;
import shared.model.utils.Functions;

public class XMLInteractionTemplate {

	public String id;

	public String type;

	public String componentPaths;

	public String potentialTemplates;

	public String forceMults;

	public String valueMults;

	public XMLInteractionTemplate() {
	}

	public XMLInteractionTemplate(InteractionTemplate template) {
		id = template.getId();
		type = template.getType();
		String[] paths = template.getComponentPaths();
		componentPaths = "";
		// Same join pattern for all four arrays: ';' before each entry, then the first character
		// is removed if anything was added, so {"x","y"} becomes "x;y" and an empty array stays
		// "".
		for (int i = 0; i < paths.length; i++)
			componentPaths += ";" + paths[i];
		if (componentPaths.length() > 0)
			componentPaths = componentPaths.substring(1);
		String[] pTemplates = template.getPotentialTemplates();
		potentialTemplates = "";
		for (int i = 0; i < pTemplates.length; i++)
			potentialTemplates += ";" + pTemplates[i];
		if (potentialTemplates.length() > 0)
			potentialTemplates = potentialTemplates.substring(1);
		String[] forceM = template.getForceMults();
		forceMults = "";
		for (int i = 0; i < forceM.length; i++)
			forceMults += ";" + forceM[i];
		if (forceMults.length() > 0)
			forceMults = forceMults.substring(1);
		String[] valueM = template.getValueMults();
		valueMults = "";
		for (int i = 0; i < valueM.length; i++)
			valueMults += ";" + valueM[i];
		if (valueMults.length() > 0)
			valueMults = valueMults.substring(1);
	}

	/**
	 * Builds a new InteractionTemplate from the current field values on each call; the four arrays
	 * are split independently and their lengths are not compared.
	 */
	public InteractionTemplate getObject() {
		InteractionTemplate template = new InteractionTemplate(id);
		template.setType(type);
		template.setComponentPaths(Functions.split(';', componentPaths));
		template.setPotentialTemplates(Functions.split(';', potentialTemplates));
		template.setForceMults(Functions.split(';', forceMults));
		template.setValueMults(Functions.split(';', valueMults));
		return template;
	}
}
