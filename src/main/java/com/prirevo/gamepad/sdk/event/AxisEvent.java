/*
 * Holds one gamepad's eight axis values at an event time in a SparseArray keyed by AxisCode ids.
 * Both the enum and raw-int getters read the same entries, and the named getters all go through
 * getAxisValue.
 */
package com.prirevo.gamepad.sdk.event;

import android.util.SparseArray;

import com.prirevo.gamepad.sdk.constant.AxisCode;
import com.prirevo.gamepad.sdk.constant.GamepadNumber;

public class AxisEvent extends BaseEvent {
    /**
     * Capacity 8 matches the eight puts in the constructor; keys are MotionEvent axis ids, not
     * positions.
     */
    final SparseArray<Float> mAxis = new SparseArray<Float>(8);

    /**
     * Arguments after the gamepad are x, y, z, rz, hat x, hat y, left trigger and right trigger,
     * each stored under its AxisCode id; AXIS_RZ_MTK gets no entry.
     */
    public AxisEvent(long eventTime, GamepadNumber gamepadNumber, float x, float y, float z, float rz, float hx,
            float hy,float lt,float rt) {
        super(eventTime, gamepadNumber);
        mAxis.put(AxisCode.AXIS_X.getValue(), x);
        mAxis.put(AxisCode.AXIS_Y.getValue(), y);
        mAxis.put(AxisCode.AXIS_Z.getValue(), z);
        mAxis.put(AxisCode.AXIS_RZ.getValue(), rz);
        mAxis.put(AxisCode.AXIS_HAT_X.getValue(), hx);
        mAxis.put(AxisCode.AXIS_HAT_Y.getValue(), hy);
        mAxis.put(AxisCode.AXIS_L_TRIGGER.getValue(), lt);
        mAxis.put(AxisCode.AXIS_R_TRIGGER.getValue(), rt);
    }

    public final float getAxisValue(AxisCode code) {
        // A null code, or an axis that was never stored, gives 0, so AxisCode.AXIS_RZ_MTK reads 0
        // rather than the rz value.
        return (code != null) ? mAxis.get(code.getValue(), 0.0F) : 0.0F;
    }

    /**
     * Takes a MotionEvent axis id directly: AXIS_LTRIGGER returns lt, while an unstored id such as
     * AXIS_BRAKE gives 0.
     */
    public final float getAxisValue(int axis) {
        return mAxis.get(axis, 0.0F);
    }

    /**
     * Returns the same stored x as getX; no separate raw value is kept.
     */
    public final float getRawX() {
        return getX();
    }

    public final float getRawY() {
        return getY();
    }

    public final float getX() {
        return (getAxisValue(AxisCode.AXIS_X));
    }

    public final float getY() {
        return (getAxisValue(AxisCode.AXIS_Y));
    }
    
    public final float getHatX() {
        return (getAxisValue(AxisCode.AXIS_HAT_X));
    }

    public final float getHatY() {
        return (getAxisValue(AxisCode.AXIS_HAT_Y));
    }

    public final float getLTrigger() {
        return (getAxisValue(AxisCode.AXIS_L_TRIGGER));
    }

    public final float getRTrigger() {
        return (getAxisValue(AxisCode.AXIS_R_TRIGGER));
    }

    public final float getZ() {
        return (getAxisValue(AxisCode.AXIS_Z));
    }

    public final float getRZ() {
        return (getAxisValue(AxisCode.AXIS_RZ));
    }
}
