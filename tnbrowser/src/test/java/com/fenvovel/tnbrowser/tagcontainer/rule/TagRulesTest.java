/*
 * Checks how TagParseRuleSet drives a custom body tag during a Digester parse. The taglib declares
 * one tag, rec, whose start attribute decides the code its doStartTag returns. The tag writes what
 * it observes into the PageContext pushed under the name "page", and the test reads those entries
 * back.
 */
package com.fenvovel.tnbrowser.tagcontainer.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.fenvovel.tnbrowser.page.PageContext;
import com.fenvovel.tnbrowser.tag.BodyTagSupport;
import com.fenvovel.tnbrowser.tagcontainer.ruleset.TagParseRuleSet;
import com.fenvovel.tnbrowser.taglibparser.standardstructure.StandardAttribute;
import com.fenvovel.tnbrowser.taglibparser.standardstructure.StandardTag;
import com.fenvovel.tnbrowser.taglibparser.standardstructure.StandardTaglib;

import java.io.StringReader;

import org.apache.commons.digester.Digester;
import org.junit.Test;

public class TagRulesTest {

    /** Starts with the code of its "start" attribute and keeps what it reads of its body under its "key". */
    public static class RecordingTag extends BodyTagSupport {
        /**
         * Set from the start attribute and returned as-is by doStartTag. The test relies on 4
         * buffering the body and 0 leaving it out.
         */
        int start;

        public void setStart(int start) {
            this.start = start;
        }

        public int doStartTag() {
            return start;
        }

        public int doAfterBody() {
            // key is not declared in the taglib, yet it is read here through getValue.
            pageContext.setAttribute((String) getValue("key"), getBodyContent().getString());
            return 0;
        }

        public int doEndTag() {
            // The outer tag has no enclosing rec, so its parent entry stays null.
            pageContext.setAttribute(getValue("key") + ".parent", getParent());
            pageContext.setAttribute(getValue("key") + ".tag", this);
            return 1;
        }
    }

    @Test
    public void onlyABufferedBodyIsHandedToTheTag() throws Exception {
        StandardAttribute start = new StandardAttribute();
        start.setName("start");
        StandardTag tag = new StandardTag();
        tag.setTagName("rec");
        tag.setTagClass(RecordingTag.class.getName());
        tag.addAttribute(start);
        StandardTaglib taglib = new StandardTaglib();
        taglib.addTag(tag);
        PageContext pageContext = new PageContext();
        Digester digester = new Digester();
        digester.addRuleSet(new TagParseRuleSet("page", taglib));
        digester.push("page", pageContext);

        // Only the outer body is buffered. The inner body text "skipped" must not reach it, and
        // the inner doAfterBody never stores anything.
        digester.parse(new StringReader("<rec start='4' key='outer'>buffered <rec start='0' key='inner'>skipped</rec>"
                + "text</rec>"));

        assertEquals("buffered text", pageContext.getAttribute("outer"));
        assertNull(pageContext.getAttribute("inner"));
        assertNull(pageContext.getAttribute("outer.parent"));
        // The inner tag's parent is the same outer instance that stored itself.
        assertSame(pageContext.getAttribute("outer.tag"), pageContext.getAttribute("inner.parent"));
    }
}
