/*
 * Connection actions coded 0 for disconnected and 1 for connected, with SIZE equal to the constant
 * count and a SparseArray reverse lookup.
 */
package com.prirevo.gamepad.sdk.constant;

import android.util.SparseArray;

public enum StateAction {
    ACTION_DISCONNECTED(0),
    ACTION_CONNECTED(1);

    public final static int SIZE = 2;
    private static SparseArray<StateAction> mapping = new SparseArray<StateAction>();

    static {
    	StateAction[] actionAry = StateAction.values();
        for (int i = 0; i < actionAry.length; i++) {
            mapping.put(actionAry[i].getValue(), actionAry[i]);
        }
    }

    private int mCode;

    private StateAction(int code) {
        this.mCode = code;
    }

    public int getValue() {
        return mCode;
    }

    /**
     * Any code other than 0 or 1 yields null.
     */
    public static StateAction valueOf(int index) {
        return mapping.get(index);
    }
}
