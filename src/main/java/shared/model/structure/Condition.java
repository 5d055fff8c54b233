/*
 * Holds a condition's id, its template id and a list of component strings. The components start as
 * an empty array, while templateId stays null until setTemplateId is called, and the setter keeps
 * the caller's array rather than copying it.
 */
package shared.model.structure;

public class Condition {

	String id;
	String templateId;
	String[] conditionComponents;
	
		
	public Condition(String id) {
		
		this.id = id;
		conditionComponents = new String[0];
	}
	
	public void setConditionComponents(String[] conditionComponents) {
		this.conditionComponents = conditionComponents;
	}
	
	public String[] getConditionComponents() {
		return conditionComponents;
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
	
	
	/**
	 * Each component is followed by a space; for example, id c1 with components {"a","b"} gives
	 * "c1 (Condition)", then a newline, a tab and "components: a b ".
	 */
	public String toString() {
		
		int I;
		String s;
		
		s = id + " (Condition)";
		s += "\n\tcomponents: ";
		for (I=0; I < conditionComponents.length; I++) {
			s += conditionComponents[I] + " ";
		}
		return s;
	}

	
}
