/*
 * A state instance naming its template and the ids of the interactions and conditions it holds.
 * The template id and both arrays start empty, so toString works right after construction, and the
 * setters keep the arrays they are given.
 */
package shared.model.structure;

public class State {

	String id;
	String templateId;
	String[] interactionIds;
	String[] conditionIds;
	
		
	public State(String id) {
		
		this.id = id;
		templateId = "";
		interactionIds = new String[0];
		conditionIds = new String[0];
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getTemplateId() {
		return templateId;
	}
	
	public void setTemplateId(String id) {
		this.templateId = id;
	}
	
	
	public String[] getInteractionIds() {
		return interactionIds;
	}

	public void setInteractionIds(String[] interactionIds) {
		this.interactionIds = interactionIds;
	}
	
	
	public String[] getConditionIds() {
		return conditionIds;
	}
	
	public void setConditionIds(String[] conditionIds) {
		this.conditionIds = conditionIds;
	}
	
	/**
	 * Uses the instance id, then lists the interactions and the conditions each on a tab-indented
	 * line, with a space after each id.
	 */
	public String toString() {
		
		int I;
		String s;
		
		s = id + " (State)";
		s += "\n\tinteractions: ";
		for (I=0; I < interactionIds.length; I++) {
			s += interactionIds[I] + " ";
		}
		s += "\n\tconditions: ";
		for (I=0; I < conditionIds.length; I++) {
			s += conditionIds[I] + " ";
		}
		
		return s;
	}

	
}
