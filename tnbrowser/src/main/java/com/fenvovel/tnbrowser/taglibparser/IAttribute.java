package com.fenvovel.tnbrowser.taglibparser;

/**
 * <p>
 * The general description of Attibute Node in TLD File.
 * </p>
 * <p>
 * TAG ELEMENT: attribute
 * </p>
 * <p>
 * DESCRIPTION: The description of an grammar Attibute Node
 * </p>
 * <p>
 * ELEMENTS INSIDE TAG:
 * <ul>
 * <li>name
 * <li>rtexprvalue
 * <li>required
 * <li>type
 * <li>description
 * </ul>
 * These elements have taken into account many attributes. Here we just need name.
 * </p>
 */
public interface IAttribute
{
    /**
     * <p>
     * Configure the name of an attribute.
     * </p>
     */
    void setName(String name);

    /**
     * <p>
     * Get name of an attribute.
     * </p>
     * 
     * @return The name of the attribute.
     */
    String getName();

    /**
     * <p>
     * Get ready-to-print fomat string of content of this attribute.
     * </p>
     * 
     * @param space Number of spaces at the head of this string
     * @return The ready-to-print fomat string of content of this attribute.
     */
    String toString(String space);
}
