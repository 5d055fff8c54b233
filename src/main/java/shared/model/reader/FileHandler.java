/*
 * Saves a Vector of model objects to an XML file and loads such a Vector back. On save, each
 * supported model object is wrapped in its matching class from the xmlobjects package, the
 * wrappers go into an XMLList, and XMLOut writes that list to the path. On load, the packages
 * holding XMLList and the wrappers are registered with XMLIn, the file's root is read as an
 * XMLList, and each wrapper's getObject builds a new model object. Both directions keep the input
 * order.
 */
package shared.model.reader;

import java.util.Vector;

import neuroml.util.XMLIn;
import neuroml.util.XMLOut;

import shared.model.reader.xmlobjects.XMLInteractionTemplate;
import shared.model.reader.xmlobjects.XMLParticleTemplate;
import shared.model.reader.xmlobjects.XMLPotentialTemplate;
import shared.model.reader.xmlobjects.XMLSimObject;
import shared.model.reader.xmlobjects.XMLSimObjectTemplate;
import shared.model.reader.xmlobjects.XMLStateTemplate;
import shared.model.structure.InteractionTemplate;
import shared.model.structure.ParticleTemplate;
import shared.model.structure.PotentialTemplate;
import shared.model.structure.SimObject;
import shared.model.structure.SimObjectTemplate;
import shared.model.structure.StateTemplate;

public class FileHandler {

  /**
   * Elements whose type the converter does not handle are dropped, so the file can hold fewer
   * entries than v.
   */
  public static void toFile(String path, Vector v) {
    Vector xmlObjects = convertToXMLObjects(v);
    XMLOut.toFile(new XMLList(xmlObjects), path);
  }

  private static Vector convertToXMLObjects(Vector v) {
    Vector xmlObjects = new Vector();
    for (int i = 0; i < v.size(); i++) {
      Object o = v.elementAt(i);
      // The instanceof chain is first-match: an element that is an instance of more than one
      // listed class is wrapped by the earliest branch only, and an element matching none is
      // skipped.
      if (o instanceof ParticleTemplate) xmlObjects.addElement(new XMLParticleTemplate((ParticleTemplate) o));
      else if (o instanceof SimObjectTemplate) xmlObjects.addElement(new XMLSimObjectTemplate((SimObjectTemplate) o));
      else if (o instanceof SimObject) xmlObjects.addElement(new XMLSimObject((SimObject) o));
      else if (o instanceof InteractionTemplate) xmlObjects.addElement(new XMLInteractionTemplate((InteractionTemplate) o));
      else if (o instanceof StateTemplate) xmlObjects.addElement(new XMLStateTemplate((StateTemplate) o));
      else if (o instanceof PotentialTemplate) xmlObjects.addElement(new XMLPotentialTemplate((PotentialTemplate) o));
    }
    return xmlObjects;
  }

  /**
   * The file's root object must be an XMLList; any other root makes the cast throw
   * ClassCastException.
   */
  public static Vector fromFile(String path) {
    // Registers the packages holding XMLList and the wrapper classes with XMLIn before loadXML;
    // this runs on every call.
    XMLIn.addKnownPackage("shared");
    XMLIn.addKnownPackage("shared.model");
    XMLIn.addKnownPackage("shared.model.reader");
    XMLIn.addKnownPackage("shared.model.reader.xmlobjects");
    return convertFromXMLObjects(((XMLList) XMLIn.loadXML(path)).toVector());
  }

  private static Vector convertFromXMLObjects(Vector xmlObjects) {
    Vector v = new Vector();
    for (int i = 0; i < xmlObjects.size(); i++) {
      Object o = xmlObjects.elementAt(i);
      // Mirrors convertToXMLObjects wrapper by wrapper; elements of any other class are left out
      // of the result.
      if (o instanceof XMLParticleTemplate) v.addElement(((XMLParticleTemplate) o).getObject());
      else if (o instanceof XMLSimObjectTemplate) v.addElement(((XMLSimObjectTemplate) o).getObject());
      else if (o instanceof XMLSimObject) v.addElement(((XMLSimObject) o).getObject());
      else if (o instanceof XMLInteractionTemplate) v.addElement(((XMLInteractionTemplate) o).getObject());
      else if (o instanceof XMLStateTemplate) v.addElement(((XMLStateTemplate) o).getObject());
      else if (o instanceof XMLPotentialTemplate) v.addElement(((XMLPotentialTemplate) o).getObject());
    }
    return v;
  }
}
