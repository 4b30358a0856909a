package com.fenvovel.tnbrowser.tagcontainer.rule;

import com.fenvovel.tnbrowser.tag.BodyContent;
import com.fenvovel.tnbrowser.tag.BodyTagSupport;

import org.apache.commons.digester.Rule;

/**
 * Hands a buffered body its text and lets the tag read it.
 */
public class TagProcessBodyRule extends Rule {

    public void body(String namespace, String name, String text) throws Exception {
        BodyTagSupport tag = (BodyTagSupport) digester.peek();
        BodyContent bodyContent = tag.getBodyContent();
        // A tag that did not ask for its body has no buffer, so its text is dropped and
        // doAfterBody is not called. The code doAfterBody returns is ignored.
        if (bodyContent != null) {
            bodyContent.append(text);
            tag.doAfterBody();
        }
    }
}
