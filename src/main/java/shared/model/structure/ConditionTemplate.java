/*
 * Pairs a template id with an array of component strings that starts empty; the setter keeps the
 * caller's array itself, and toString shows only the id.
 */
package shared.model.structure;

public class ConditionTemplate {

	String id;
	String[] conditionComponents;
	
	public ConditionTemplate(String id) {
		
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


	public String toString() {
		
		return id + " (ConditionTemplate)";
	}

}
