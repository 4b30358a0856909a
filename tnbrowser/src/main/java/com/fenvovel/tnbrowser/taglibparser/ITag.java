package com.fenvovel.tnbrowser.taglibparser;

/**
 * <p>
 * The general description of Tag Node in TLD File.
 * </p>
 * <p>
 * TAG ELEMENT: tag
 * </p>
 * <p>
 * DESCRIPTION: The description for a tag.
 * </p>
 * <p>
 * ELEMENTS INSIDE TAG:
 * <ul>
 * <li>name
 * <li>tag-class
 * <li>body-content
 * <li>attribute
 * <li>description
 * <li>display-name
 * <li>icon
 * <li>small-icon
 * <li>large-icon
 * <li>info
 * <li>variable
 * </ul>
 * These elements have taken into account many attributes. Here we just need name, tag-class, attribute.
 * </p>
 */
public interface ITag
{
    /**
     * <p>
     * Configure the name of a tag.
     * </p>
     */
    void setTagName(String name);

    /**
     * <p>
     * Configure tagClass of the tag.
     * </p>
     */
    void setTagClass(String tagClass);

    /**
     * <p>
     * Add an <code>StandardAttribute</code> to the list of attribute Nodes.
     * </p>
     */
    void addAttribute(IAttribute attribute);

    /**
     * <p>
     * Get name of a tag.
     * </p>
     * 
     * @return The name of the tag.
     */
    String getTagName();

    /**
     * <p>
     * Get tagClass of the tag.
     * </p>
     * 
     * @return The tagClass of the tag.
     */
    String getTagClass();

    /**
     * <p>
     * Get Array of Attribute Nodes inside the tag.
     * </p>
     * 
     * @return The array of attributes.
     */
    Object[] getAttributes();

    /**
     * <p>
     * Get ready-to-print fomat string of content of this tag.
     * </p>
     * 
     * @param space Number of spaces at the head of this string
     * @return The ready-to-print fomat string of content of this tag.
     */
    String toString(String space);
}
