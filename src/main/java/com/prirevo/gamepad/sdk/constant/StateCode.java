/*
 * A single state kind, connection, coded 0; SIZE is 1, and valueOf maps 0 back to it.
 */
package com.prirevo.gamepad.sdk.constant;

import android.util.SparseArray;

public enum StateCode {
    STATE_CONNECTION(0);

    public final static int SIZE = 1;
    private static SparseArray<StateCode> mapping = new SparseArray<StateCode>();

    static {
    	StateCode[] stateAry = StateCode.values();
        for (int i = 0; i < stateAry.length; i++) {
            mapping.put(stateAry[i].getValue(), stateAry[i]);
        }
    }

    private int mCode;

    private StateCode(int code) {
        this.mCode = code;
    }

    public int getValue() {
        return mCode;
    }

    /**
     * Any code but 0 returns null.
     */
    public static StateCode valueOf(int index) {
        return mapping.get(index);
    }
}
