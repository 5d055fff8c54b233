/*
 * Stand-in for neuroml.core.List of the neuroml XML utilities, which no registry serves: an
 * ordered list of objects, with only the members this project calls.
 */
package neuroml.core;

import java.util.Vector;

public class List {

	private Vector items = new Vector();

	public void add(Object o) {
		items.addElement(o);
	}

	public Object[] toArray() {
		return items.toArray();
	}

	public int size() {
		return items.size();
	}
}
