package com.fenvovel.tnbrowser.tag;

import com.fenvovel.tnbrowser.page.PageContext;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

/**
 * Base of the tags that the tag container drives: the page context, the parent tag, the user defined attribute
 * values and the buffered body. Return codes: doStartTag 4 buffers the body, 0 skips it.
 */
public class BodyTagSupport {

    protected PageContext pageContext;

    protected BodyContent bodyContent;

    private BodyTagSupport parent;

    /**
     * Insertion-ordered, which getValues relies on; setting an existing key again replaces its
     * value but keeps its first position.
     */
    private LinkedHashMap values = new LinkedHashMap();

    /**
     * Sets the context of the page that the tag belongs to.
     */
    public void setPageContext(PageContext pageContext) {
        this.pageContext = pageContext;
    }

    /**
     * @return the enclosing tag, or null
     */
    public BodyTagSupport getParent() {
        return parent;
    }

    /**
     * Sets the enclosing tag.
     */
    public void setParent(BodyTagSupport parent) {
        this.parent = parent;
    }

    /**
     * @return the nearest ancestor of the tag that is an instance of the class, or null
     */
    public static BodyTagSupport findAncestorWithClass(BodyTagSupport from, Class klass) {
        // The search starts at the parent, so the tag itself never matches. Returns null when no
        // ancestor matches; from must not be null.
        BodyTagSupport tag = from.getParent();
        while (tag != null && !klass.isInstance(tag)) {
            tag = tag.getParent();
        }
        return tag;
    }

    /**
     * Stores a user defined attribute.
     */
    public void setValue(String key, Object value) {
        values.put(key, value);
    }

    /**
     * @return the user defined attribute, or null
     */
    public Object getValue(String key) {
        return values.get(key);
    }

    /**
     * @return the names of the user defined attributes, in the order they were set
     */
    public Enumeration getValues() {
        return Collections.enumeration(values.keySet());
    }

    /**
     * @return the buffered body, or null when the body is not buffered
     */
    public BodyContent getBodyContent() {
        return bodyContent;
    }

    /**
     * Sets the buffer of the body.
     */
    public void setBodyContent(BodyContent bodyContent) {
        this.bodyContent = bodyContent;
    }

    /**
     * @return 4 to buffer the body, 0 to skip it
     */
    public int doStartTag() {
        // Returning 4 makes TagStartRule create the BodyContent. A subclass that returns 0 leaves
        // bodyContent null, so TagProcessBodyRule drops its text.
        return 4;
    }

    /**
     * Called once the buffered body holds the element's text.
     */
    public int doAfterBody() {
        // TagProcessBodyRule ignores the returned code.
        return 0;
    }

    /**
     * Called at the end of the element.
     */
    public int doEndTag() {
        // TagEndRule ignores the returned code.
        return 1;
    }
}
