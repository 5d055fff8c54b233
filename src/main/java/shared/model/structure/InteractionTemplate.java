/*
 * Describes an interaction template: a type string, component path strings, potential template
 * names, and multipliers for forces and for values. The four arrays start empty and are replaced
 * by reference through their setters, so later edits to a passed array show through the getters;
 * type is not set by the constructor.
 */
package shared.model.structure;

public class InteractionTemplate {

	private String id;
	/**
	 * Left null by the constructor, unlike the arrays, so getType returns null until setType has
	 * been called.
	 */
	private String type;
	private String [] componentPaths;
	private String [] potentialTemplates;
	/**
	 * The multipliers are kept as unparsed strings; nothing in this class converts them to
	 * numbers.
	 */
	private String [] forceMults;
	private String [] valueMults;
	
	
	public InteractionTemplate (String id) {
		
		this.id = id;
		this.componentPaths = new String[0];
		this.potentialTemplates = new String[0];
		this.forceMults = new String[0];
		this.valueMults = new String[0];
	}
	
	public void setPotentialTemplates(String[] potentialTemplates) {
		this.potentialTemplates = potentialTemplates;
	}
	
	public String[] getPotentialTemplates() {
		return this.potentialTemplates;
	}
	
	public void setForceMults(String[] forceMults) {
		this.forceMults = forceMults;
	}
	
	public String[] getForceMults() {
		return this.forceMults;
	}
	
	public void setValueMults(String[] valueMults) {
		this.valueMults = valueMults;
	}
	
	public String[] getValueMults() {
		return this.valueMults;
	}
	
	public void setComponentPaths(String[] componentPaths) {
		this.componentPaths = componentPaths;
	}
	
	public String[] getComponentPaths() {
		return componentPaths;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	
	
	public String toString() {
		return id + " (InteractionTemplate)";
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public String getType() {
		return type;
	}
	
}
