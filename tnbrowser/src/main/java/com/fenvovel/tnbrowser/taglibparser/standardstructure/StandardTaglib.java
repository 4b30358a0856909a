package com.fenvovel.tnbrowser.taglibparser.standardstructure;

import com.fenvovel.tnbrowser.taglibparser.ITag;
import com.fenvovel.tnbrowser.taglibparser.ITaglib;

import java.util.ArrayList;

/**
 * <p>
 * The common structure object of <taglib> tag and its inside elements in Taglib file.
 * </p>
 * <p>
 * ELEMENTS INSIDE TAG:
 * <ul>
 * <li>uri
 * <li>tag
 * </uL>
 * </p>
 */
public class StandardTaglib implements ITaglib
{
    /** The tags stored by ArrayList. */
    ArrayList tags = new ArrayList();

    /** The uri defined in the taglib. */
    String uri;

    /**
     * <p>
     * Implement the <code>addTag</code> of the <code>ITaglib</code> interface.
     * </p>
     */
    public void addTag(ITag tag)
    {
        tags.add(tag);
    }

    /**
     * <p>
     * Implement the <code>getTags</code> of the <code>ITaglib</code> interface.
     * </p>
     * 
     * @return The Objects of tags.
     */
    public Object[] getTags()
    {
        // Returns a new array, so changes to it do not reach the taglib's list.
        return tags.toArray();
    }

    /**
     * <p>
     * Implement the <code>getUri</code> of the <code>ITaglib</code> interface.
     * </p>
     * 
     * @return The Uri of the taglib.
     */
    public String getUri()
    {
        return uri;
    }

    /**
     * <p>
     * Implement the <code>setUri</code> of the <code>ITaglib</code> interface.
     * </p>
     */
    public void setUri(String uri)
    {
        this.uri = uri;
    }

    /**
     * <p>
     * Implement the <code>toString</code> of the <code>ITaglib</code> interface.
     * </p>
     */
    public String toString()
    {
        // The taglib itself is not indented and each tag is passed three spaces; a null uri prints
        // as "null".
        StringBuffer result = new StringBuffer("<taglib>\n");
        result.append("   ").append("<uri>").append(uri).append("</uri>").append("\n");
        for (int i = 0; i < tags.size(); i++)
        {
            // Only addTag fills the list, so every entry is an ITag.
            result.append(((ITag) tags.get(i)).toString("   "));
        }
        result.append("</taglib>").append("\n");
        return result.toString();
    }

}
