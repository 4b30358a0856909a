package com.fenvovel.tnbrowser.page;

import java.util.HashMap;

/**
 * The attributes of the page being compiled, shared by all its tags.
 */
public class PageContext {

    /**
     * This is a HashMap, so getAttribute cannot tell a stored null from a missing name.
     */
    private HashMap attributes = new HashMap();

    /**
     * @return the attribute stored under the name, or null
     */
    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    /**
     * Stores an attribute under a name.
     */
    public void setAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    /**
     * Removes the attribute stored under the name.
     */
    public void removeAttribute(String name) {
        attributes.remove(name);
    }
}
