/*
 * Records an interaction instance: its id, its template id, component path strings and potential
 * strings. Each starts as an empty string or empty array, so none is null after construction, and
 * the setters keep the arrays exactly as passed.
 */
package shared.model.structure;

public class Interaction {

	private String id;
	private String templateId;
	private String[] componentPaths;
	private String[] potentials;
	
	
	public Interaction(String id) {
		
		this.id = id;
		this.templateId = "";
		this.componentPaths = new String[0];
		this.potentials = new String[0];
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}
	
	public void setTemplateId(String id) {
		this.templateId = id;
	}
	
	public String getTemplateId() {
		return templateId;
	}
	
	public void setComponentPaths(String[] componentPaths) {
		this.componentPaths = componentPaths;
	}
	
	public String[] getComponentPaths() {
		return componentPaths;
	}
	
	public void setPotentials(String[] potentials) {
		this.potentials = potentials;
	}
	
	public String[] getPotentials() {
		return potentials;
	}
	
	/**
	 * Begins with the template id, not the instance id, then puts the component paths on one line
	 * and the potentials on the next, with a space after each entry.
	 */
	public String toString() {
		
		int I;
		String s;
		
		s = templateId + " (Interaction) ";
		for (I=0; I < componentPaths.length; I++) {
			s += componentPaths[I] + " ";
		}
		
		s += "\n";
		for (I=0; I < potentials.length; I++) {
			s += potentials[I] + " ";
		}
		
		return s;
	}
}
