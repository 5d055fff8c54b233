/*
 * Stand-in for neuroml.util.XMLIn of the neuroml XML utilities, which no registry serves: reads
 * back an object that XMLOut wrote, through XStream. Only classes of the known packages, this
 * stand-in's List and XStream's default basic types may be loaded.
 */
package neuroml.util;

import java.io.File;

import com.thoughtworks.xstream.XStream;

import neuroml.core.List;

public class XMLIn {

	private static XStream xstream = new XStream();

	static {
		xstream.allowTypes(new Class[] {List.class});
	}

	public static void addKnownPackage(String packageName) {
		xstream.allowTypesByWildcard(new String[] {packageName + ".*"});
	}

	public static Object loadXML(String path) {
		return xstream.fromXML(new File(path));
	}
}
