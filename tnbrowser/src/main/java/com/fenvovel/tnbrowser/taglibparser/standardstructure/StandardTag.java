package com.fenvovel.tnbrowser.taglibparser.standardstructure;

import com.fenvovel.tnbrowser.taglibparser.IAttribute;
import com.fenvovel.tnbrowser.taglibparser.ITag;

import java.util.ArrayList;

/**
 * <p>
 * The common structure object of <tag> tag and its inside elements in Taglib file.
 * </p>
 * <p>
 * ELEMENTS INSIDE TAG:
 * <ul>
 * <li>name
 * <li>tag-class
 * <li>attribute
 * </uL>
 * </p>
 */
public class StandardTag implements ITag
{
    /** Define the default attribute name. */
    private static final String DEFAULT_ATT = "id";

    /** The attrubues stored by ArrayList. */
    ArrayList attributes = new ArrayList();

    /** The tag name. */
    String name;

    /** The tag class. */
    String tagClass;

    /**
     * <p>
     * The default constructor. Add a default attribute to the tag.
     * </p>
     */
    public StandardTag()
    {
        // Every tag lists "id" as its first attribute. addAttribute does not check for duplicates,
        // so adding "id" again lists it twice.
        IAttribute attribute = new StandardAttribute();
        attribute.setName(DEFAULT_ATT);
        attributes.add(attribute);
    }

    /**
     * <p>
     * Implement the <code>addAttribute</code> of the <code>ITag</code> interface.
     * </p>
     */
    public void addAttribute(IAttribute attr)
    {
        attributes.add(attr);
    }

    /**
     * <p>
     * Implement the <code>getAttributes</code> of the <code>ITag</code> interface.
     * </p>
     */
    public Object[] getAttributes()
    {
        // Returns a new array, so changes to it do not reach the tag's list.
        return attributes.toArray();
    }

    /**
     * <p>
     * Implement the <code>getTagClass</code> of the <code>ITag</code> interface.
     * </p>
     */
    public String getTagClass()
    {
        return tagClass;
    }

    /**
     * <p>
     * Implement the <code>getTagName</code> of the <code>ITag</code> interface.
     * </p>
     */
    public String getTagName()
    {
        return name;
    }

    /**
     * <p>
     * Implement the <code>setTagClass</code> of the <code>ITag</code> interface.
     * </p>
     */
    public void setTagClass(String tagClass)
    {
        this.tagClass = tagClass;
    }

    /**
     * <p>
     * Implement the <code>setTagName</code> of the <code>ITag</code> interface.
     * </p>
     */
    public void setTagName(String name)
    {
        this.name = name;
    }

    /**
     * <p>
     * Implement the <code>toString</code> of the <code>ITag</code> interface.
     * </p>
     */
    public String toString(String space)
    {
        StringBuffer result = new StringBuffer();
        result.append(space).append("<tag>").append("\n");
        result.append(space).append("   ").append("<name>").append(name).append("</name>").append("\n");
        result.append(space).append("   ").append("<tag-class>").append("\n");
        result.append(space).append("   ").append("   ").append(tagClass).append("\n");
        result.append(space).append("   ").append("</tag-class>").append("\n");

        // Attributes are indented three spaces more than the tag. Inside a taglib the tag is at
        // three spaces, its attributes at six and their names at nine.
        for (int i = 0; i < attributes.size(); i++)
        {
            result.append(((IAttribute) attributes.get(i)).toString(new StringBuffer().append(space).append("   ")
                    .toString()));
        }
        result.append(space).append("</tag>").append("\n");
        return result.toString();
    }

}
