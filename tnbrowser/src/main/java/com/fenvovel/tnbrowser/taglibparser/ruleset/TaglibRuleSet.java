package com.fenvovel.tnbrowser.taglibparser.ruleset;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.RuleSetBase;

/**
 * <p>
 * Provide a piece of XML content, which describe the taglib file, that contains the tag library's name, the tags
 * supported by this tag library and the attributes supported by each tag. We need to find the following content:
 * </p>
 * <code><pre>
 *      1. taglib                   -- 1 time
 *     1.1 uri                      -- get once inside the taglib
 *     1.2 tag                      -- several times inside a taglib
 *    1.2.1 name                    -- get once inside the tag
 *    1.2.2 tag-class               -- get once inside the tag
 *    1.2.3 attribute               -- several times inside a tag
 *  1.2.3.1 name                    -- get once inside the attribute
 * </pre></code>
 * <p>
 * By default, all the other tags in TLD file are ignored. the parsing job is fulfilled by <code>Digester</code>. For
 * extension, you can define a different rule set, which extend from <code>RuleSet</code> interface. These rules can be
 * used to parse all the needed information in a template seen file.
 * </p>
 * <p>
 * When use <code>Digester</code> to parse the content, it depends on the rule set to define what and how the XML
 * elements can be recognized.
 * </p>
 * <p>
 * The rules are looks like: <code>digester.addRule("rule-path"[,other parameter]);</code> through digester invoke user
 * defined method when encounter the element pointed by rule.
 * </p>
 * <p>
 * <code>digester.addObjectCreate(</code> and <code>digester.addSetNext(</code> are rules defined for creating an object
 * and set it to another object, by default, <code>digester.addSetNext("needSetPath","addSetMethod")</code> will
 * reflect and call a method named <code>addSetMethod</code> in the parent object.
 * </p>
 * <p>
 * You can also define your own rule with some method need to be invoked when you find an element use
 * <code>digester.addCallMethod("path:to:element","methodToBeCalled",0);</code>.
 * </p>
 * <p>
 * These <code>methodToBeCalled</code> can have 0 or any parameter, the parameter must be string, and the value of the
 * parameter must be the element value , and default is the parameter's element's value, if you define parameter with the
 * number index, the value of parameter is the index-th parameter's element's value, defined above, can change the
 * setMethod to any ones defined in the destination Object class.
 * </p>
 */
public class TaglibRuleSet extends RuleSetBase
{
    /**
     * <p>
     * You can define the <code>Taglib</code> object <code>StandardTaglib</code> which implement the <code>ITaglib</code>
     * , and the tag object <code>StandardTag</code> which implement the <code>ITag</code>, and also the attribute object
     * <code>StandardAttribute</code> which implement the <code>IAttribute</code>.
     * </p>
     */
    public void addRuleInstances(Digester digester)
    {
        /** This rule tells Digester to create a StandardTaglib object when it encounters <taglib>. */
        digester.addObjectCreate("taglib", "com.fenvovel.tnbrowser.taglibparser.standardstructure.StandardTaglib");

        /**
         * This rule calls setUri method when it encounters <taglib/uri>. Value of the uri is the first parameter of the
         * calling method.
         */
        digester.addCallMethod("taglib/uri", "setUri", 0);

        /** This rule tells Digester to create a StandardTag object when it encounters <taglib/tag>. */
        digester.addObjectCreate("taglib/tag", "com.fenvovel.tnbrowser.taglibparser.standardstructure.StandardTag");

        /**
         * This rule calls setTagName method when it encounters <taglib/tag/name>. Value of the name is the first
         * parameter of the calling method.
         */
        digester.addCallMethod("taglib/tag/name", "setTagName", 0);

        /**
         * This rule calls setTagClass method when it encounters <taglib/tag/tag-class>. Value of the tag-class is the
         * first parameter of the calling method.
         */
        digester.addCallMethod("taglib/tag/tag-class", "setTagClass", 0);

        /**
         * This rule tells Digester to create a StandardAttribute object when it encounters <taglib/tag/attribute>.
         */
        digester.addObjectCreate("taglib/tag/attribute",
                "com.fenvovel.tnbrowser.taglibparser.standardstructure.StandardAttribute");

        /**
         * This rule calls setName method when it encounters <taglib/tag/attribute/name>. Value of the name is the
         * first parameter of the calling method.
         */
        digester.addCallMethod("taglib/tag/attribute/name", "setName", 0);

        /**
         * This rule tells Digester to add the attribute to the tag.
         */
        digester.addSetNext("taglib/tag/attribute", "addAttribute");

        /**
         * This rule tells Digester to add the tag to the taglib.
         */
        digester.addSetNext("taglib/tag", "addTag");
    }
}
