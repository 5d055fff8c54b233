/*
 * Holds a neuroml List so a whole Vector of objects can be written to or read from XML as one root
 * object, and copies the entries back into a Vector in the same order.
 */
package shared.model.reader;

import java.util.Vector;

import neuroml.core.List;

public class XMLList {

	public List list;
	
	public XMLList() {
		list = new List();
	}
	
	public XMLList(Vector v) {
		list = new List();
		for(int i = 0; i < v.size(); i++) add(v.elementAt(i));
	}
	
	private void add(Object o) {
		list.add(o);
	}
	
	private Object[] toArray() {
		return list.toArray();
	}
	
	public Vector toVector() {
		Vector v = new Vector();
		Object[] o = toArray();
		for(int i = 0; i < o.length; i++) v.addElement(o[i]);
		return v;
	}

}
