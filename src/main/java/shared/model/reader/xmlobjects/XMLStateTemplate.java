/*
 * Converts a StateTemplate to and from XML fields, keeping its interaction template ids and
 * condition template ids as two semicolon-joined strings that getObject splits back on ';'.
 */
package shared.model.reader.xmlobjects;

import shared.model.structure.StateTemplate;
import shared.model.utils.Functions;

public class XMLStateTemplate {

    public String id;

    public String interactionTemplateIds;

    public String conditionTemplateIds;

    public XMLStateTemplate() {
    }

    public XMLStateTemplate(StateTemplate template) {
        id = template.getId();
        String[] iTemplateIds = template.getInteractionTemplateIds();
        interactionTemplateIds = "";
        // ';' goes before each id and the first character is then removed, so {"a","b"} becomes
        // "a;b"; the length guard keeps an empty array as "" because substring(1) on "" would
        // throw StringIndexOutOfBoundsException.
        for (int i = 0; i < iTemplateIds.length; i++)
            interactionTemplateIds += ";" + iTemplateIds[i];
        if (interactionTemplateIds.length() > 0)
            interactionTemplateIds = interactionTemplateIds.substring(1);
        String[] cTemplateIds = template.getConditionTemplateIds();
        conditionTemplateIds = "";
        for (int i = 0; i < cTemplateIds.length; i++)
            conditionTemplateIds += ";" + cTemplateIds[i];
        if (conditionTemplateIds.length() > 0)
            conditionTemplateIds = conditionTemplateIds.substring(1);
    }

    /**
     * Builds a new StateTemplate from the current string fields on each call; the two id lists are
     * split independently.
     */
    public StateTemplate getObject() {
        StateTemplate template = new StateTemplate(id);
        template.setInteractionTemplateIds(Functions.split(';', interactionTemplateIds));
        template.setConditionTemplateIds(Functions.split(';', conditionTemplateIds));
        return template;
    }
}
