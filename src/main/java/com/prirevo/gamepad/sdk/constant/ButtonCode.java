/*
 * Wraps twelve Android gamepad KeyEvent key codes as enum constants keyed by their integer code. A
 * SparseArray filled from values() when the enum loads lets valueOf map an incoming key code back
 * to its constant.
 */
package com.prirevo.gamepad.sdk.constant;

import android.util.SparseArray;
import android.view.KeyEvent;

public enum ButtonCode {
    /**
     * KEYCODE_BUTTON_C (98) and KEYCODE_BUTTON_Z (101) are absent, so valueOf returns null for
     * them.
     */
    BTN_A(KeyEvent.KEYCODE_BUTTON_A),
    BTN_B(KeyEvent.KEYCODE_BUTTON_B),
    BTN_X(KeyEvent.KEYCODE_BUTTON_X),
    BTN_Y(KeyEvent.KEYCODE_BUTTON_Y),
    BTN_L1(KeyEvent.KEYCODE_BUTTON_L1),
    BTN_R1(KeyEvent.KEYCODE_BUTTON_R1),
    BTN_L2(KeyEvent.KEYCODE_BUTTON_L2),
    BTN_R2(KeyEvent.KEYCODE_BUTTON_R2),
    BTN_THUMB_L(KeyEvent.KEYCODE_BUTTON_THUMBL),
    BTN_THUMB_R(KeyEvent.KEYCODE_BUTTON_THUMBR),
    BTN_START(KeyEvent.KEYCODE_BUTTON_START),
    BTN_SELECT(KeyEvent.KEYCODE_BUTTON_SELECT);

    private static SparseArray<ButtonCode> mapping = new SparseArray<ButtonCode>();

    static {
        // The KeyEvent codes are all distinct, so no put overwrites an earlier entry.
        ButtonCode[] codeAry = ButtonCode.values();
        for (int i = 0; i < codeAry.length; i++) {
            mapping.put(codeAry[i].getValue(), codeAry[i]);
        }
    }

    private int mButton;

    private ButtonCode(int button) {
        this.mButton = button;
    }

    public int getValue() {
        return mButton;
    }

    /**
     * Returns null for any key outside the twelve, including non-gamepad keys such as
     * KeyEvent.KEYCODE_DPAD_UP, so callers must check the result before use.
     */
    public static ButtonCode valueOf(int index) {
        return mapping.get(index);
    }
}
