/*
 * Holds one compile-time constant switch, ENABLED, fixed at false.
 */
package com.jalletia.llhysj;

public final class FeatureFlags {
	public static final boolean ENABLED = false;
}
