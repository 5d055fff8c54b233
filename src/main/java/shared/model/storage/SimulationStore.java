/*
 * Keeps two separate maps keyed by string id, one for instances and one for templates, holding
 * untyped objects that callers cast when they read them back. A put replaces any earlier object
 * under the same id, and a get returns null for an unknown id. The entry-set getters return the
 * maps' own views rather than copies, so removing an entry through them removes it from the store.
 * The print methods write every pair to standard output in the map's unspecified order.
 */
package shared.model.storage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class SimulationStore {

	
	private HashMap instanceHash;
	private HashMap templateHash;
		
	
	public SimulationStore() {
		instanceHash = new HashMap();
		templateHash = new HashMap();
	}
	
	public void putInstance(String id, Object obj) {
		instanceHash.put(id, obj);
	}

	public Object getInstance(String id) {
		return instanceHash.get(id);
	}
	
	public void putTemplate(String id, Object obj) {
		templateHash.put(id, obj);
	}

	public Object getTemplate(String id) {
		return templateHash.get(id);
	}

	
	public void printInstanceHashMap() {
		Iterator it = instanceHash.entrySet().iterator();
		Map.Entry me;
		
		System.out.println("SS: InstanceHashMap = ");
				
		while (it.hasNext()) {
			me = (Map.Entry) it.next();
			System.out.print("SS: " + me.getKey() + " - "); 
			System.out.println(me.getValue());
		}
	}
	public void printTemplateHashMap() {
		Iterator it = templateHash.entrySet().iterator();
		Map.Entry me;
		
		System.out.println("SS: TemplateHashMap = ");
				
		while (it.hasNext()) {
			me = (Map.Entry) it.next();
			System.out.print("SS: " + me.getKey() + " - "); 
			System.out.println(me.getValue());
		}
	}
	/**
	 * This is the live view of the template map, so changes made through it apply to the store
	 * itself.
	 */
	public Set getTemplateEntrySet() {
		return templateHash.entrySet();
	}
	public Set getInstanceEntrySet() {
		return instanceHash.entrySet();
	}
}
