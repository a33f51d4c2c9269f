/*
 * Two button actions coded 0 for down and 1 for up, with a SparseArray reverse lookup built when
 * the enum loads.
 */
package com.prirevo.gamepad.sdk.constant;

import android.util.SparseArray;

public enum ButtonAction {
    BTN_ACTION_DOWN(0),
    BTN_ACTION_UP(1);

    private static SparseArray<ButtonAction> mapping = new SparseArray<ButtonAction>();

    static {
        ButtonAction[] actionAry = ButtonAction.values();
        for (int i = 0; i < actionAry.length; i++) {
            mapping.put(actionAry[i].getValue(), actionAry[i]);
        }
    }

    private int mAction;

    private ButtonAction(int action) {
        this.mAction = action;
    }

    public int getValue() {
        return mAction;
    }

    /**
     * Unlike the other lookups, an unknown code falls back to BTN_ACTION_UP instead of null, so
     * valueOf(7) reports a release.
     */
    public static ButtonAction valueOf(int index) {
        return mapping.get(index, BTN_ACTION_UP);
    }
}
