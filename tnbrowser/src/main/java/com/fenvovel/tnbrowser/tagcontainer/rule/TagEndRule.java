/*
 * At the end of an element, calls doEndTag on the tag on top of the digester stack; its return
 * code is ignored.
 */
package com.fenvovel.tnbrowser.tagcontainer.rule;

import com.fenvovel.tnbrowser.tag.BodyTagSupport;

import org.apache.commons.digester.Rule;

/**
 * Ends the tag.
 */
public class TagEndRule extends Rule {

    public void end(String namespace, String name) throws Exception {
        ((BodyTagSupport) digester.peek()).doEndTag();
    }
}
