package com.fenvovel.tnbrowser.tagcontainer;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.page.PageContext;
import com.fenvovel.tnbrowser.tagcontainer.ruleset.TagParseRuleSet;
import com.fenvovel.tnbrowser.taglib.util.Util;
import com.fenvovel.tnbrowser.taglibparser.ITaglib;
import com.fenvovel.tnbrowser.taglibparser.ruleset.TaglibRuleSet;
import com.fenvovel.tnbrowser.util.Constants;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

import org.apache.commons.digester.Digester;

/**
 * The start of the TML compiler: loads the TML taglib once, then compiles TML documents into the TxNode tree of
 * the client's page, each tag of the document run by the rules of <code>TagParseRuleSet</code>.
 */
public class TmlCompiler {

    /** The name of the digester stack that holds the page context. */
    public static final String PAGE_CONTEXT_ID = "com.fenvovel.tnbrowser.pagecontext";

    /** The page context attribute holding the external attributes. */
    public static final String EXTERNAL_ATTRIBUTES = "com.fenvovel.pagecontext.externalatt";

    private static ITaglib taglib;

    /**
     * @return the TML taglib, loaded on first use, and the action map with it
     */
    public static synchronized ITaglib getTaglib() throws Exception {
        // Synchronized, so concurrent first calls run Util.init and parse tml.tld only once. If
        // the parse throws, taglib stays null and the next call repeats both steps.
        if (taglib == null) {
            Util.init();
            Digester digester = new Digester();
            digester.addRuleSet(new TaglibRuleSet());
            // tml.tld is resolved relative to this class's package.
            taglib = (ITaglib) digester.parse(TmlCompiler.class.getResourceAsStream("tml.tld"));
        }
        return taglib;
    }

    /**
     * Compiles a TML document.
     * 
     * @param tml the document
     * @param url the page's URL
     * @param externalAttributes BROWSER_VERSION, APPLICATION_PATH and the script settings; may be null
     * @return the page tree, or null when the document gave none
     */
    public static TxNode compile(InputStream tml, String url, HashMap externalAttributes) throws Exception {
        PageContext pageContext = new PageContext();
        // A null map is replaced by an empty one, so tags can read the external attributes without
        // checking for null.
        pageContext.setAttribute(EXTERNAL_ATTRIBUTES, externalAttributes == null ? new HashMap() : externalAttributes);
        pageContext.setAttribute(Constants.KEY_ATTRIBUTE_QUERY, url);
        Digester digester = new Digester();
        digester.addRuleSet(new TagParseRuleSet(PAGE_CONTEXT_ID, getTaglib()));
        // The page context goes on the named stack, not the main one, so the main stack holds only
        // tags. TagCreateRule reaches the context with peek(id).
        digester.push(PAGE_CONTEXT_ID, pageContext);
        digester.parse(tml);
        // The tags store the response node during the parse; this is null when none was stored.
        return (TxNode) pageContext.getAttribute(Constants.KEY_ATTRIBUTE_RESPONSE_TXNODE);
    }

    /**
     * Compiles the page given by its path and prints its tree.
     * 
     * @param args &lt;page.tml&gt; [KEY=VALUE ...], each KEY=VALUE an external attribute
     */
    public static void main(String[] args) {
        // usage exits with status 2, so nothing below runs without a page argument.
        if (args.length == 0) {
            usage();
        }
        HashMap externalAttributes = new HashMap();
        for (int i = 1; i < args.length; i++) {
            // The split is at the first '=', so a value may itself contain '='. For example,
            // "A=b=c" gives key "A" and value "b=c".
            int eq = args[i].indexOf('=');
            if (eq < 0) {
                usage();
            }
            externalAttributes.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        try {
            InputStream in = new FileInputStream(args[0]);
            try {
                System.out.print(compile(in, args[0], externalAttributes));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Any compile or I/O failure exits with status 1, while argument errors exit with
            // status 2.
            System.err.println("error: " + args[0] + ": " + e.getMessage());
            System.exit(1);
        }
    }

    private static void usage() {
        System.err.println("usage: TmlCompiler <page.tml> [KEY=VALUE ...]");
        System.exit(2);
    }
}
