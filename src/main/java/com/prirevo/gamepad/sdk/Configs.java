package com.prirevo.gamepad.sdk;

public final class Configs {
	/**
	 * When set, AxisInputEvent also fills its code and value arrays for native callers. Off by
	 * default, since no native code ships.
	 */
	public static boolean USE_JNI = false;
}
