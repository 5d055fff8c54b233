/*
 * Stand-in for neuroml.util.XMLOut of the neuroml XML utilities, which no registry serves: writes
 * an object with its fields to an XML file through XStream.
 */
package neuroml.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;

import com.thoughtworks.xstream.XStream;

public class XMLOut {

	public static void toFile(Object o, String path) {
		try (Writer out = new OutputStreamWriter(new FileOutputStream(path), "UTF-8")) {
			new XStream().toXML(o, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
