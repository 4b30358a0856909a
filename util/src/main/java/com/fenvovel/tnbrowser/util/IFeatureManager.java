package com.fenvovel.tnbrowser.util;

public interface IFeatureManager {
	/**
	 * Interface fields are implicitly static and final, so this key is a fixed constant.
	 */
	public static String MANAGER_KEY = "FEATURE_MANAGER";
	
	/**
	 * to check if the feature is enabled
	 * @param featureName the name of feature which need to check
	 * @return true if the feature is enabled. 
	 */
	public boolean isEnabled(String featureName);

}
