/*
 * When an element starts, takes the tag on top of the digester stack, which an earlier rule such
 * as TagCreateRule must already have pushed. Each attribute is looked up among the declared
 * attribute names. A matching attribute is converted to the parameter type of a setter found by
 * reflection and passed to it. Any other attribute is kept on the tag as a user defined value.
 */
package com.fenvovel.tnbrowser.tagcontainer.rule;

import com.fenvovel.tnbrowser.tag.BodyTagSupport;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.digester.Rule;
import org.xml.sax.Attributes;

/**
 * Sets the declared attributes of an element as bean properties of its tag; the others become user defined values.
 */
public class TagSetPropertiesRule extends Rule {

    /**
     * Parallel to propertyNames: the attribute at index j sets the property at index j.
     */
    String[] attributeNames;

    String[] propertyNames;

    public TagSetPropertiesRule(String[] attributeNames, String[] propertyNames) {
        this.attributeNames = attributeNames;
        this.propertyNames = propertyNames;
    }

    public void begin(String namespace, String name, Attributes attributes) throws Exception {
        BodyTagSupport tag = (BodyTagSupport) digester.peek();
        for (int i = 0; i < attributes.getLength(); i++) {
            String attName = attributes.getLocalName(i);
            // A parser that is not namespace aware may leave the local name empty; the qualified
            // name is used then.
            if (attName == null || attName.length() == 0) {
                attName = attributes.getQName(i);
            }
            String property = null;
            // The loop does not stop at a match, so if a name is declared twice its last mapping
            // wins.
            for (int j = 0; j < attributeNames.length; j++) {
                if (attributeNames[j].equals(attName)) {
                    property = propertyNames[j];
                }
            }
            if (property == null) {
                tag.setValue(attName, attributes.getValue(i));
            } else {
                setProperty(tag, property, attributes.getValue(i));
            }
        }
    }

    private void setProperty(BodyTagSupport tag, String property, String value) throws Exception {
        // For example, the property "fontColor" gives the setter name "setFontColor".
        String setter = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        Method[] methods = tag.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(setter) && methods[i].getParameterTypes().length == 1) {
                Class type = methods[i].getParameterTypes()[0];
                Object arg;
                if (type == String.class) {
                    arg = value;
                } else if (type == int.class) {
                    // Values are trimmed before parsing; text that is not a number throws
                    // NumberFormatException and ends the parse, while Boolean.valueOf gives false
                    // for anything but "true" in any case.
                    arg = Integer.valueOf(value.trim());
                } else if (type == long.class) {
                    arg = Long.valueOf(value.trim());
                } else if (type == boolean.class) {
                    arg = Boolean.valueOf(value.trim());
                } else {
                    // A setter with another parameter type is skipped; if no setter is usable,
                    // NoSuchMethodException is thrown after the loop.
                    continue;
                }
                try {
                    methods[i].invoke(tag, new Object[] {arg});
                } catch (InvocationTargetException e) {
                    // Rethrows the setter's own exception so that callers see it; an Error stays
                    // wrapped.
                    if (e.getCause() instanceof Exception) {
                        throw (Exception) e.getCause();
                    }
                    throw e;
                }
                return;
            }
        }
        throw new NoSuchMethodException(tag.getClass().getName() + "." + setter);
    }
}
