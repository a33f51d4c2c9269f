/*
 * Wraps Android MotionEvent axis ids as enum constants, with a reverse lookup through a
 * SparseArray built from values() when the enum loads. A second static map swaps the two trigger
 * axes for the brake and gas axes when values are read from the HID device. Every other constant
 * is read under its own id.
 */
package com.prirevo.gamepad.sdk.constant;

import android.util.SparseArray;
import android.view.MotionEvent;

import java.util.HashMap;

public enum AxisCode {
    AXIS_X(MotionEvent.AXIS_X),
    AXIS_Y(MotionEvent.AXIS_Y),
    AXIS_Z(MotionEvent.AXIS_Z),
    /**
     * The id is a literal rather than a MotionEvent constant, so valueOf(12) returns this
     * constant.
     */
    AXIS_RZ_MTK(12),
    AXIS_RZ(MotionEvent.AXIS_RZ),
    AXIS_HAT_X(MotionEvent.AXIS_HAT_X),
    AXIS_HAT_Y(MotionEvent.AXIS_HAT_Y),
    AXIS_L_TRIGGER(MotionEvent.AXIS_LTRIGGER),
    AXIS_R_TRIGGER(MotionEvent.AXIS_RTRIGGER);

    private static SparseArray<AxisCode> mapping = new SparseArray<AxisCode>();

    static {
        AxisCode[] codeAry = AxisCode.values();
        for (int i = 0; i < codeAry.length; i++) {
            mapping.put(codeAry[i].getValue(), codeAry[i]);
        }
    }

    private int mAxis;

    private AxisCode(int axis) {
        this.mAxis = axis;
    }

    public int getValue() {
        return mAxis;
    }

    /**
     * Returns null for any axis id not listed above.
     */
    public static AxisCode valueOf(int index) {
        return mapping.get(index);
    }

    // The triggers are read from the HID device under the brake and gas axis codes.
    private static HashMap<AxisCode, Integer> codeMap4GettingFromHid = new HashMap<AxisCode, Integer>();

    static {
        codeMap4GettingFromHid.put(AXIS_L_TRIGGER, MotionEvent.AXIS_BRAKE);
        codeMap4GettingFromHid.put(AXIS_R_TRIGGER, MotionEvent.AXIS_GAS);
    }

    /**
     * For example, AXIS_L_TRIGGER gives MotionEvent.AXIS_BRAKE, while AXIS_X gives its own id. A
     * null code misses the map, reaches code.getValue() and throws NullPointerException.
     */
    public static int getMapping4GettingFromHid(AxisCode code) {
        if (codeMap4GettingFromHid.containsKey(code)) {
            return codeMap4GettingFromHid.get(code);
        }
        return code.getValue();
    }

}
