/*
 * Decides by feature name whether its body is included, using a feature manager read from the
 * page-scope attribute FEATURE_MANAGER.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.fenvovel.tnbrowser.util.IFeatureManager;

import javax.servlet.jsp.JspException;

public class TmlBlockTag extends TmlBaseTag
{
    private static final long serialVersionUID = 1L;

    private String feature;

    public void setFeature(String feature)
    {
        this.feature = feature;
    }

    @Override
    public int doStartTag() throws JspException
    {
        IFeatureManager mgr = (IFeatureManager) pageContext.getAttribute("FEATURE_MANAGER");
        // The body is skipped only when a feature is named, a manager is present and it reports
        // that feature disabled. If either is missing, the body is included.
        if (feature != null && mgr != null && !mgr.isEnabled(feature))
            return SKIP_BODY;
        else
            return EVAL_BODY_INCLUDE;
    }

}
