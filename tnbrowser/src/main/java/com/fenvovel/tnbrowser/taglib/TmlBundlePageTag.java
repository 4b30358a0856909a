/*
 * Tracks how deeply bundle-page tags are nested by keeping an Integer counter in pageContext under
 * PREFETCH_INCLUDE, raised in doStartTag and lowered in doEndTag. The first start also makes sure
 * a list exists under PREFETCH_PAGE. The tag emits no node of its own.
 */
package com.fenvovel.tnbrowser.taglib;

import com.fenvovel.j2me.datatypes.TxNode;
import com.fenvovel.tnbrowser.util.Constants;
import com.televigation.log.TVCategory;

import java.util.ArrayList;

public class TmlBundlePageTag extends TmlBaseTag {

	protected static TVCategory logger = TVCategory.getInstance(TmlBundlePageTag.class);

	public TmlBundlePageTag() {

	}

	public TxNode getTxNode() {
		return null;
	}

	/**
	 * Example: an outer and an inner tag give counts 1 then 2 on start, and 1 then 0 on end.
	 */
	public int doStartTag() {
		Integer prefetchPageFlag = (Integer) pageContext.getAttribute(Constants.PREFETCH_INCLUDE);
		if (prefetchPageFlag == null) {
			prefetchPageFlag = new Integer(1);
		} else {
			int temp = prefetchPageFlag.intValue();
			prefetchPageFlag = new Integer(++temp);
		}
		pageContext.setAttribute(Constants.PREFETCH_INCLUDE, prefetchPageFlag);

		// The list is created once and then shared; later starts leave an existing one alone.
		Object prefetchPages = pageContext.getAttribute(Constants.PREFETCH_PAGE);
		if (prefetchPages == null)
			pageContext.setAttribute(Constants.PREFETCH_PAGE, new ArrayList());

		return 0;
	}

	public int doEndTag() {
		Integer prefetchPageFlag = (Integer) pageContext.getAttribute(Constants.PREFETCH_INCLUDE);
		String logInfo = null;
		if (prefetchPageFlag != null) {
			int temp = prefetchPageFlag.intValue();
			// The counter never goes below zero; a missing or non-positive count is only logged
			// and left unchanged.
			if (temp > 0) {
				prefetchPageFlag = new Integer(--temp);
				pageContext.setAttribute(Constants.PREFETCH_INCLUDE, prefetchPageFlag);
			} else {
				logInfo = "Error, the value of prefetchPageFlag is wrong (" + temp + ").";
				logger.error(logInfo);
			}
		} else {
			logInfo = "Error, miss prefetchPageFlag.";
			logger.error(logInfo);
		}

		return 0;
	}
}
