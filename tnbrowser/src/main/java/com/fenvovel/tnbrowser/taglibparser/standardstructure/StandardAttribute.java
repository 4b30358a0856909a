package com.fenvovel.tnbrowser.taglibparser.standardstructure;

import com.fenvovel.tnbrowser.taglibparser.IAttribute;

/**
 * <p>
 * The common structure object of <attribute> tag and its inside elements in Taglib file.
 * </p>
 * <p>
 * ELEMENTS INSIDE TAG:
 * <ul>
 * <li>name
 * </uL>
 * </p>
 */
public class StandardAttribute implements IAttribute
{
    /** The attribute name. */
    String name;

    /**
     * <p>
     * Implement the <code>setName</code> of the <code>IAttribute</code> interface.
     * </p>
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * <p>
     * Implement the <code>getName</code> of the <code>IAttribute</code> interface.
     * </p>
     */
    public String getName()
    {
        return name;
    }

    /**
     * <p>
     * Implement the <code>toString</code> of the <code>IAttribute</code> interface.
     * </p>
     */
    public String toString(String space)
    {
        // One attribute block at the given indent, with the name three spaces further in; a null
        // name prints as the text "null".
        StringBuffer result = new StringBuffer();
        result.append(space).append("<attribute>").append("\n");
        result.append(space).append("   ").append("<name>").append(name).append("</name>").append("\n");
        result.append(space).append("</attribute>").append("\n");
        return result.toString();
    }
}
