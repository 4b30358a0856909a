package com.fenvovel.tnbrowser.tagcontainer.ruleset;

import com.fenvovel.tnbrowser.tagcontainer.rule.TagCreateRule;
import com.fenvovel.tnbrowser.tagcontainer.rule.TagEndRule;
import com.fenvovel.tnbrowser.tagcontainer.rule.TagProcessBodyRule;
import com.fenvovel.tnbrowser.tagcontainer.rule.TagSetPropertiesRule;
import com.fenvovel.tnbrowser.tagcontainer.rule.TagStartRule;
import com.fenvovel.tnbrowser.taglibparser.IAttribute;
import com.fenvovel.tnbrowser.taglibparser.ITag;
import com.fenvovel.tnbrowser.taglibparser.ITaglib;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.RuleSetBase;

public class TagParseRuleSet extends RuleSetBase {

    ITaglib taglib;

    String id;

    public TagParseRuleSet(String id, ITaglib taglib) {
        this.id = id;
        this.taglib = taglib;
    }

    public void addRuleInstances(Digester digester) {
        Object[] tags = taglib.getTags();

        for (int i = 0; i < tags.length; i++) {
            ITag tag = (ITag) tags[i];
            Object[] atts = tag.getAttributes();
            String[] attName = new String[atts.length];
            for (int j = 0; j < attName.length; j++) {
                attName[j] = ((IAttribute) atts[j]).getName();
            }
            TagCreateRule tagCreateRule = new TagCreateRule(this.id, tag.getTagClass());
            // The same array serves as both the XML attribute names and the property names, so
            // each declared attribute is copied to the property with the same name.
            TagSetPropertiesRule tagSetPropertiesRule = new TagSetPropertiesRule(attName, attName);
            TagStartRule tagStartRule = new TagStartRule();
            TagProcessBodyRule tagProcessBodyRule = new TagProcessBodyRule();
            TagEndRule tagEndRule = new TagEndRule();
            
            digester.addRule("*/" + tag.getTagName(), tagCreateRule);
            digester.addRule("*/" + tag.getTagName(), tagSetPropertiesRule);
            digester.addRule("*/" + tag.getTagName(), tagStartRule);
            digester.addRule("*/" + tag.getTagName(), tagProcessBodyRule);
            digester.addRule("*/" + tag.getTagName(), tagEndRule);
        }
    }
}
