/*
 * Lists the interaction template ids and condition template ids that make up one kind of state.
 * Both start as empty arrays, and the setters keep the caller's array, so later edits to it show
 * through the getters; toString gives only the id.
 */
package shared.model.structure;

public class StateTemplate {

	String id;
	String[] interactionTemplateIds;
	String[] conditionTemplateIds;
	
	public StateTemplate(String id) {
		
		this.id = id;
		interactionTemplateIds = new String[0];
		conditionTemplateIds = new String[0];
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String[] getInteractionTemplateIds() {
		return interactionTemplateIds;
	}

	public void setInteractionTemplateIds(String[] interactionTemplateIds) {
		this.interactionTemplateIds = interactionTemplateIds;
	}	
	public String[] getConditionTemplateIds() {
		return conditionTemplateIds;
	}
	
	public void setConditionTemplateIds(String[] conditionTemplateIds) {
		this.conditionTemplateIds = conditionTemplateIds;
	}
	
	public String toString() {
		
		return id + " (StateTemplate)";
	}

	
}
