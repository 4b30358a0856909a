/*
 * Emits a script element whose output a feature flag can turn off. doStartTag checks the
 * page-scope FEATURE_MANAGER; if a feature is set and the manager reports it disabled, it writes
 * nothing, skips the body and records skip, so doEndTag also leaves out the closing tag. Otherwise
 * it writes the opening element from the buffered attributes and includes the body unless setSrc
 * was called.
 */
package com.fenvovel.tnbrowser.webapp.taglib;

import com.fenvovel.tnbrowser.util.IFeatureManager;
import com.televigation.log.TVCategory;

import java.io.IOException;

import javax.servlet.jsp.JspException;

public class TmlScriptTag extends TmlBaseTag
{
	private static final long serialVersionUID = 1L;

	protected static TVCategory logger = TVCategory.getInstance(TmlScriptTag.class);

	private boolean isContentIncluded = true;
	private String feature;
	private boolean skip = false;

	public void setFeature(String feature) {
		this.feature = feature;
	}

	@Override
	public int doStartTag() throws JspException
	{
	    IFeatureManager mgr = (IFeatureManager) pageContext.getAttribute("FEATURE_MANAGER");
		// When there is no manager or no feature, the script is rendered.
		if (feature != null && mgr != null && !mgr.isEnabled(feature)) {
		    skip = true;
		    return SKIP_BODY;
		}
	    outputText.insert(0, "<script ");
		outputText.append(">");
		try {
			pageContext.getOut().println(outputText.toString());
		}
		catch (IOException e) {
            // Write failures are logged only when debug logging is on.
            if (logger.isDebugEnabled())
			    logger.error("TmlScriptTag.doStartTag", e);
		}
		if (isContentIncluded)
			return EVAL_BODY_INCLUDE;
		else
			return SKIP_BODY;
	}

	@Override
	public int doEndTag() throws JspException
	{
	    if (!skip)
	    {
	        try {
	           pageContext.getOut().println("</script>");
            }
            catch (IOException e) {
                if (logger.isDebugEnabled())
                    logger.error("TmlScriptTag.doEndTag", e);
            }
	    }
	    clean();
	    // skip is reset after clean() so the next use of this handler starts unskipped.
	    skip = false;
		return EVAL_PAGE;
	}

	public void setVersion(int value)
	{
		outputText.append("version=\"").append(value).append("\" ");
	}

	public void setLanguage(String value)
	{
		outputText.append("language=\"").append(value).append("\" ");
	}

	public void setSrc(String value)
	{
		outputText.append("src=\"").append(value).append("\" ");
		// An external source suppresses the inline body; clean() restores the default of true.
		isContentIncluded = false;
	}

	public void setType(String value)
	{
		outputText.append("type=\"").append(value).append("\" ");
	}

	@Override
	public void clean()
	{
		isContentIncluded = true;
		super.clean();
	}
}
