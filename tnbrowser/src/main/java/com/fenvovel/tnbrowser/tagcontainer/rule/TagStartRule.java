package com.fenvovel.tnbrowser.tagcontainer.rule;

import com.fenvovel.tnbrowser.tag.BodyContent;
import com.fenvovel.tnbrowser.tag.BodyTagSupport;

import org.apache.commons.digester.Rule;
import org.xml.sax.Attributes;

/**
 * Starts the tag; a tag that asks for its body (4) gets a buffer for it.
 */
public class TagStartRule extends Rule {

    public void begin(String namespace, String name, Attributes attributes) throws Exception {
        BodyTagSupport tag = (BodyTagSupport) digester.peek();
        // Only code 4 gets a buffer. Each element has a new tag, so any other code leaves
        // bodyContent null.
        if (tag.doStartTag() == 4) {
            tag.setBodyContent(new BodyContent());
        }
    }
}
