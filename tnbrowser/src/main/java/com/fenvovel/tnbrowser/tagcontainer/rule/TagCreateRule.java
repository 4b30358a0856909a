package com.fenvovel.tnbrowser.tagcontainer.rule;

import com.fenvovel.tnbrowser.page.PageContext;
import com.fenvovel.tnbrowser.tag.BodyTagSupport;

import org.apache.commons.digester.Rule;
import org.xml.sax.Attributes;

/**
 * Creates the tag of an element, sets its parent and page context, and pushes it; pops it at the end.
 */
public class TagCreateRule extends Rule {

    /** The name of the digester stack that holds the page context. */
    String id;

    String tagClass;

    public TagCreateRule(String id, String tagClass) {
        this.id = id;
        this.tagClass = tagClass;
    }

    public void begin(String namespace, String name, Attributes attributes) throws Exception {
        // The tag class must have a public no-argument constructor and extend BodyTagSupport.
        BodyTagSupport tag = (BodyTagSupport) digester.getClassLoader().loadClass(tagClass).newInstance();
        // The getCount check avoids peeking at an empty stack. Only a tag on the main stack
        // becomes the parent, so the root tag gets none.
        Object enclosing = digester.getCount() > 0 ? digester.peek() : null;
        if (enclosing instanceof BodyTagSupport) {
            tag.setParent((BodyTagSupport) enclosing);
        }
        tag.setPageContext((PageContext) digester.peek(id));
        digester.push(tag);
    }

    /**
     * TagEndRule peeks at this tag in its own end, so it must run before this pop. Digester calls
     * end methods in the reverse order in which the rules were added.
     */
    public void end(String namespace, String name) throws Exception {
        digester.pop();
    }
}
