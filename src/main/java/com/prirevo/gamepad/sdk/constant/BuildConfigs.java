/*
 * Compile-time constants: debug and profile flags, both false, and the SDK version string.
 */
package com.prirevo.gamepad.sdk.constant;

public final class BuildConfigs{
	public static final boolean DEBUG = false;
	public static final boolean PROFILE = false;
	public static final String VERSION = "1.0.2";
}
