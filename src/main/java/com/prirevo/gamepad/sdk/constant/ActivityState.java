/*
 * Gives each of seven states a fixed integer code from 1 to 7, and a SparseArray filled from
 * values() when the enum loads lets valueOf(int) turn a code back into its constant.
 */
package com.prirevo.gamepad.sdk.constant;

import android.util.SparseArray;

public enum ActivityState {
    CREATE(1),
    DESTROY(2),
    START(3),
    STOP(4),
    RESUME(5),
    PAUSE(6),
    SERVICE_CONNECTED(7);

    private static SparseArray<ActivityState> mapping = new SparseArray<ActivityState>();

    static {
        ActivityState[] stateAry = ActivityState.values();
        for (int i = 0; i < stateAry.length; i++) {
            mapping.put(stateAry[i].getValue(), stateAry[i]);
        }
    }

    private int mState;

    private ActivityState(int state) {
        this.mState = state;
    }

    public int getValue() {
        return mState;
    }

    /**
     * Returns null for any code with no constant, such as 0 or 8.
     */
    public static ActivityState valueOf(int state) {
        return mapping.get(state);
    }
}
