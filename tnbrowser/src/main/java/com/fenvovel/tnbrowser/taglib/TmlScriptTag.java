/*
 * Turns one script element into a TxNode and hands it to the root tag. An inline body is split
 * into trimmed lines in doAfterBody, while a non-empty src switches the tag into reference mode.
 * The node's values are type, version and prefetch type, and its messages are the language
 * followed by either the src URL or the script lines. doEndTag passes the node to addScript or
 * addScriptRef according to that mode, and clean then restores the inline fscript defaults for
 * reuse.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.tag.BodyContent;
import com.fenvovel.tnbrowser.taglib.exception.ScriptFormatIncorrectException;
import com.fenvovel.tnbrowser.taglib.util.Util;
import com.fenvovel.tnbrowser.util.Constants;
import com.fenvovel.tnbrowser.util.ProtocolConstant;
import com.televigation.log.TVCategory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

public class TmlScriptTag extends TmlBaseTag {
    public TmlScriptTag() {
        type = ProtocolConstant.TYPE_SCRIPT;
    }

    private static final long serialVersionUID = 1L;

    /**
     * In inline mode with no collected lines, the node carries only the language message. The
     * value order matches the root tag's SCRIPT_VERSION_POS.
     */
    public TxNode getTxNode() {
        componentNode = new TxNode();
        componentNode.addValue(type);
        componentNode.addValue(this.version);
        componentNode.addValue(this.scriptPrefetchType);
            componentNode.addMsg(this.language);
        if (!this.contentIncluded) {
            componentNode.addMsg(this.scriptSrc);
        } else {
            if (this.lines != null && lines.size() > 0) {
                for (int i = 0; i < this.lines.size(); i++) {
                    String line = (String) this.lines.get(i);
                    componentNode.addMsg(line);
                }
            }
        }

        return this.componentNode;
    }

    public int doEndTag() {
        TxNode node = this.getTxNode();
        // The same node goes either to the inline merge or to the reference set, depending on
        // whether setSrc switched the mode.
        if(this.contentIncluded){
            //handle user script
            this.getRootTag().addScript(node);
        } else {
            // handle script reference;
            this.getRootTag().addScriptRef(node);
        }
        
        this.clean();

        return 1;
    }

    public int doAfterBody() {
        if (this.contentIncluded) {
                BodyContent bc = getBodyContent();
                // The body is trimmed as a whole. The comment and empty checks run on each line
                // before the line itself is trimmed, so an indented comment line is kept, and a
                // line of only spaces is kept as "".
                String text = bc.getString().trim();
                String line = null;
                this.lines = new ArrayList();
                BufferedReader reader = new BufferedReader(new StringReader(
                        text));
                try {
                    line = reader.readLine();

                    while (line != null) {
                        if (!line.startsWith(ProtocolConstant.SCRIPT_COMMENT) && !line.equals("")) {
                            try {
                                // A format error is only logged; the line is still added.
                                checkLine(line);
                            } catch (ScriptFormatIncorrectException e) {
                                logger.error(
                                        "ScriptFormatIncorrectException in TmlScritptTag.doAfterBody",
                                        e);
                            }
                            line = line.trim();

                            this.lines.add(line);

                        }

                        line = reader.readLine();

                    }
                } catch (IOException e) {
                    logger.error("IOException in TmlScriptTag.doAfterBody", e);
                }
        }
        // The body is cleared in both modes, so a reference tag's body is discarded.
        this.bodyContent.clearBody();
        return 2;
    }

    /**
     * Checks a single line for balanced parentheses and closed quotes. Parentheses inside quotes
     * are ignored, and a quote preceded by a backslash does not open or close a string. f("a)")
     * passes, while f((x) fails with brackets. Only the net count is checked, so ")(" passes.
     */
    private void checkLine(String line) throws ScriptFormatIncorrectException {
        // check parentheses and quotes in the line
        boolean inQuotes = false;
        boolean escaped = false;
        int brCount = 0;
        if (line != null) {
            char []lineAr= line.toCharArray();
            for (int n=0; n<lineAr.length; ++n ){
                if(inQuotes) {  // quotes
                    if(lineAr[n]=='"' && !escaped) {
                        inQuotes = false;
                    } 
                    // Toggling means a double backslash cancels itself, so in "a\\" the final
                    // quote still closes the string.
                    escaped = !escaped && lineAr[n]=='\\';
                } else {   // brackets
                    if(lineAr[n]=='(' ) {
                        ++brCount;
                    } else if(lineAr[n]==')') {
                        --brCount;
                    } else if(lineAr[n]=='"' && (n==0 || lineAr[n-1]!='\\')) {
                        inQuotes = true;
                    } 
                }
            }
            if (inQuotes) {
                throw new ScriptFormatIncorrectException(
                        "Mismatched quotes:" + line);
            }
            if (brCount != 0) {
                throw new ScriptFormatIncorrectException(
                        "Mismatched brackets:" + line);
            }
        }
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSrc(String url) {
        // A null or empty URL is ignored and the tag stays inline. Otherwise the trimmed URL is
        // passed to Util.generateUrl with the application path, which requires the external
        // attribute map in the page context.
        if (url != null && !url.equals("")) {
            url = url.trim();
            HashMap externalAttributes = (HashMap) this.pageContext
            .getAttribute("com.fenvovel.pagecontext.externalatt");
            String appPath = (String) externalAttributes.get(Constants.KEY_ATTRIBUTE_APPLICATION_PATH);
            this.scriptSrc = Util.generateUrl(url,
                    appPath);
           
            this.type = ProtocolConstant.TYPE_SCRIPT_REF;
            this.contentIncluded = false;
        }
    }
    
    public void setType(String type){
        // An unrecognised string leaves the prefetch type unchanged, and a null type throws
        // NullPointerException.
        if(type.equalsIgnoreCase(ProtocolConstant.SCRIPT_TYPE_STATIC_STRING)){
            this.scriptPrefetchType = ProtocolConstant.SCRIPT_TYPE_STATIC;
        } else if (type.equalsIgnoreCase(ProtocolConstant.SCRIPT_TYPE_NET_STRING)){
            this.scriptPrefetchType = ProtocolConstant.SCRIPT_TYPE_NET;
        }
    }

    public void clean() {
        super.clean();
        if (this.lines != null) {
            this.lines.clear();
        }
        this.version = 0;
        this.language = LANGUAGE_FSCRIPT;
        this.scriptSrc = null;
        this.contentIncluded = true;
        this.type = ProtocolConstant.TYPE_SCRIPT;
        this.scriptPrefetchType = ProtocolConstant.SCRIPT_TYPE_STATIC;
    }

    /**
     * Filled by doAfterBody and emitted one message per line.
     */
    ArrayList lines = null;

    int version = 0;

    String language = LANGUAGE_FSCRIPT;
    
    public static final String LANGUAGE_FSCRIPT = "fscript";

    private String scriptSrc = null;// url of the script resource.

    private boolean contentIncluded = true;
    
    int scriptPrefetchType = ProtocolConstant.SCRIPT_TYPE_STATIC;

    private final static String LINE_SEPARATOR = System
            .getProperty("line.separator");

    private final static int GAP = LINE_SEPARATOR.length();

    protected static TVCategory logger = TVCategory
            .getInstance(TmlScriptTag.class);

}
