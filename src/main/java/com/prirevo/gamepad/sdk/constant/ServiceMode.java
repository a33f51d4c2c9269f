/*
 * Two service modes, REMOTE coded 0 and LOCAL coded 1, with no reverse lookup from a code.
 */
package com.prirevo.gamepad.sdk.constant;

public enum ServiceMode {
	REMOTE(0),
	LOCAL(1);
	
	private ServiceMode(int mode) {
		mValue = mode;
	}
	
	public int getValue() {
		return mValue;
	}
	
	private int mValue;
}
