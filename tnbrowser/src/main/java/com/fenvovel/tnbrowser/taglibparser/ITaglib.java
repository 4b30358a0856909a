package com.fenvovel.tnbrowser.taglibparser;

/**
 * <p>
 * The general description of Taglib Node in TLD File.
 * </p>
 * <p>
 * TAG ELEMENT: taglib
 * </p>
 * <p>
 * DESCRIPTION: The description of an grammar Taglib Node
 * </p>
 * <p>
 * ELEMENTS INSIDE TAG:
 * <ul>
 * <li>tlib-version
 * <li>jsp-version
 * <li>short-name
 * <li>uri
 * <li>display-name
 * <li>small-icon
 * <li>large-icon
 * <li>description
 * <li>validator
 * <li>listener
 * <li>tag
 * </ul>
 * These elements have taken into account many attributes. Here we just need uri, tag.
 * </p>
 */
public interface ITaglib
{
    /**
     * <p>
     * Add an tag to the list of tags.
     * </p>
     */
    void addTag(ITag tag);

    /**
     * <p>
     * Configure the uri of the taglib.
     * </p>
     */
    void setUri(String uri);

    /**
     * <p>
     * Get the uri of the taglib.
     * </p>
     * 
     * @return The uri of the taglib.
     */
    String getUri();

    /**
     * <p>
     * Get the tags in the taglib.
     * </p>
     * 
     * @return The array of the tags.
     */
    Object[] getTags();
}
