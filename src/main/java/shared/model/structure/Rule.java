/*
 * A rule with an action limited to add, drop or block (anything else is stored as "none"), a
 * template id, condition strings and a probability. test succeeds only when the requested action
 * matches, a random draw does not exceed the probability, and every condition passes; targetId is
 * never read.
 */
package shared.model.structure;

import java.util.Random;

public class Rule {

	String id;
	String action;
	String templateId;
	String[] conditions;
	float probability;
	private Random rand;
		
	public Rule(String id) {
		
		this.id = id;
		this.action = "none";
		this.templateId = "";
		this.conditions = new String[0];
		this.probability = 0.0f;
		this.rand = new Random();
	}
	
	
	public void setRule(String action, String templateId, 
						String[] conditions, float probability) {

		// action must not be null, because equals is called on it.
		if( action.equals("add")   ||   action.equals("drop")  ||
			action.equals("block") ) {
			
			this.action = action;
		} else {		
			this.action = "none";
		}
			
		this.templateId = templateId;
		this.conditions = conditions;
		this.probability = probability;
	}
	
	public boolean test(String actionType, String targetId) {

		int I;
		
		if( !action.equals(actionType) ) return false;	
		
		// nextFloat returns a value in [0,1), so a probability of 1 or more always passes and 0.25
		// passes about one call in four.
		if(rand.nextFloat() > probability) return false;
		
		for(I = 0; I < conditions.length; I++) {
			if( !testCondition(conditions[I]) ) return false;
		}
		
		return true;
	}
	
	// Conditions are not evaluated yet; every condition passes.
	public boolean testCondition(String condition) {
		return true;
	} 
	
	

}
