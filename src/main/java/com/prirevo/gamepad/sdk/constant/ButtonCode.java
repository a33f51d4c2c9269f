package com.prirevo.gamepad.sdk.constant;

import android.util.SparseArray;

public enum ButtonCode {
    /**
     * Numbers equal Android's KeyEvent KEYCODE_BUTTON_* values; 98 and 101 are absent, so valueOf
     * returns null for them.
     */
    BTN_A(96),
    BTN_B(97),
    BTN_X(99),
    BTN_Y(100),
    BTN_L1(102),
    BTN_R1(103),
    BTN_L2(104),
    BTN_R2(105),
    BTN_THUMB_L(106),
    BTN_THUMB_R(107),
    BTN_START(108),
    BTN_SELECT(109);

    private static SparseArray<ButtonCode> mapping = new SparseArray<ButtonCode>();

    static {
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

    public static ButtonCode valueOf(int index) {
        ButtonCode code = mapping.get(index);
        return code;
    }
}
