/*
 * Converts a PotentialTemplate to and from XML fields, joining its values and forces arrays into
 * semicolon-separated strings and splitting them back in getObject.
 */
package shared.model.reader.xmlobjects;

import shared.model.structure.PotentialTemplate;
import shared.model.utils.Functions;

public class XMLPotentialTemplate {

    public String id;

    public String forces;

    public String values;

    public XMLPotentialTemplate() {
    }

    public XMLPotentialTemplate(PotentialTemplate template) {
        id = template.getId();
        String[] v = template.getValues();
        values = "";
        // Joins as ';' plus entry and then drops the first character, so {"1","2"} gives "1;2" and
        // an empty array gives ""; forces are joined the same way below.
        for (int i = 0; i < v.length; i++)
            values += ";" + v[i];
        if (values.length() > 0)
            values = values.substring(1);
        String[] f = template.getForces();
        forces = "";
        for (int i = 0; i < f.length; i++) {
            forces += ";" + f[i];
        }
        if (forces.length() > 0)
            forces = forces.substring(1);
        System.out.println("created");
    }

    /**
     * Sets forces before values, the reverse of the constructor's order; the two arrays are split
     * independently.
     */
    public PotentialTemplate getObject() {
        PotentialTemplate pTemplate = new PotentialTemplate(id);
        pTemplate.setForces(Functions.split(';', forces));
        pTemplate.setValues(Functions.split(';', values));
        return pTemplate;
    }
}
