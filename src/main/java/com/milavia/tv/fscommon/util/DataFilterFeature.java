package com.milavia.tv.fscommon.util;

/**
 * Reports through isSupport whether an implementer offers this filtering feature.
 */
public interface DataFilterFeature {
	public boolean isSupport();
}
