/*
 * Carries one snapshot of gamepad axis readings keyed by axis code, with the event time and device
 * id kept by the base class. Readings go into a SparseArray that every getter reads, and a getter
 * returns 0 for an axis that was never stored. When Configs.USE_JNI is set, the same pairs are
 * also copied into parallel code and value arrays for getAxisCodes and getAxisValues. Events
 * travel as parcels holding the base fields, then a count, then code/value pairs, which the Parcel
 * constructor reads back in that same order.
 */
package com.prirevo.gamepad.sdk.input.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.prirevo.gamepad.sdk.Configs;
import com.prirevo.gamepad.sdk.constant.AxisCode;
import com.prirevo.gamepad.sdk.constant.GamepadNumber;
import com.prirevo.gamepad.sdk.event.AxisEvent;

public final class AxisInputEvent extends BaseInputEvent implements Parcelable {
    /**
     * Maps each axis code to its value and holds one entry per distinct code, so a repeated code
     * keeps only its last value.
     */
    final SparseArray<Float> mAxis;

    /**
     * Both arrays stay empty unless Configs.USE_JNI is set; index i of mCodes pairs with index i
     * of mValues.
     */
    int[] mCodes = new int[0];
    float[] mValues = new float[0];

    /**
     * Stores all eight standard axes, so every named getter finds a value. The JNI arrays follow
     * the fixed order X, Y, Z, RZ, hat X, hat Y, left trigger, right trigger.
     */
    public AxisInputEvent(final long eventTime, final String deviceId, final float axisX, final float axisY, final float axisZ, final float axisRZ,
                          final float hatX, final float hatY, final float lTrigger, final float rTrigger) {
        super(eventTime, deviceId);

        mAxis = new SparseArray<>(8);

        mAxis.put(AxisCode.AXIS_X.getValue(), axisX);
        mAxis.put(AxisCode.AXIS_Y.getValue(), axisY);
        mAxis.put(AxisCode.AXIS_Z.getValue(), axisZ);
        mAxis.put(AxisCode.AXIS_RZ.getValue(), axisRZ);
        mAxis.put(AxisCode.AXIS_HAT_X.getValue(), hatX);
        mAxis.put(AxisCode.AXIS_HAT_Y.getValue(), hatY);
        mAxis.put(AxisCode.AXIS_L_TRIGGER.getValue(), lTrigger);
        mAxis.put(AxisCode.AXIS_R_TRIGGER.getValue(), rTrigger);

        if (Configs.USE_JNI) {
            mCodes  = new int[8];
            mValues = new float[8];
            mCodes[0] = AxisCode.AXIS_X.getValue();
            mValues[0] = axisX;
            mCodes[1] = AxisCode.AXIS_Y.getValue();
            mValues[1] = axisY;
            mCodes[2] = AxisCode.AXIS_Z.getValue();
            mValues[2] = axisZ;
            mCodes[3] = AxisCode.AXIS_RZ.getValue();
            mValues[3] = axisRZ;
            mCodes[4] = AxisCode.AXIS_HAT_X.getValue();
            mValues[4] = hatX;
            mCodes[5] = AxisCode.AXIS_HAT_Y.getValue();
            mValues[5] = hatY;
            mCodes[6] = AxisCode.AXIS_L_TRIGGER.getValue();
            mValues[6] = lTrigger;
            mCodes[7] = AxisCode.AXIS_R_TRIGGER.getValue();
            mValues[7] = rTrigger;
        }
    }
    /**
     * A null element in axisCodes throws when its getValue is called.
     */
    public AxisInputEvent(final long eventTime, final String deviceId, final AxisCode[] axisCodes, final float[] axisValues, final AxisCode[] precisionCodes, final float[] precision) {
        super(eventTime, deviceId);

        // Pairs past the end of the shorter array are dropped; for example, three codes with two
        // values store two axes.
        int len = Math.min(axisCodes.length, axisValues.length);

        if (Configs.USE_JNI) {
            mCodes  = new int[len];
            mValues = new float[len];
        }
        mAxis = new SparseArray<>(len);

        for (int i = 0; i < len; i++) {
            if (Configs.USE_JNI) {
                mCodes[i] = axisCodes[i].getValue();
                mValues[i] = axisValues[i];
            }
            mAxis.put(axisCodes[i].getValue(), axisValues[i]);
        }

    }

    /**
     * Passes any non-null event whose device id is non-null; after a parcel round trip a null id
     * has become an empty string, so that event passes.
     */
    public static boolean check(final AxisInputEvent event) {
        return null != event && null != event.mDeviceId;
    }

    AxisInputEvent(final Parcel in) {
        super(in);

        // Reads exactly what writeToParcel wrote: a count, then that many int key and float value
        // pairs. The JNI arrays built here follow the SparseArray's ascending key order, not the
        // order the sender first built them in.
        final int size = in.readInt();
        mAxis = new SparseArray<>(size);

        if (Configs.USE_JNI) {
            mCodes  = new int[size];
            mValues = new float[size];
        }

        for (int i = 0; i < size; i++) {
            final int key = in.readInt();
            final float value = in.readFloat();
            mAxis.put(key, value);

            if (Configs.USE_JNI) {
                mCodes[i] = key;
                mValues[i] = value;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);

        // Pairs go out in ascending key order, because that is how SparseArray keeps them.
        final int size = mAxis.size();
        dest.writeInt(size);

        for (int i = 0; i < size; i++) {
            dest.writeInt(mAxis.keyAt(i));
            dest.writeFloat(mAxis.valueAt(i));
        }
    }

    /**
     * A null code and an axis that was never stored both give 0.
     */
    public final float getAxisValue(final AxisCode axisCode) {
        return null == axisCode ? 0.0f : mAxis.get(axisCode.getValue(), 0.0f);
    }

    public final float getAxisValue(final int axisCode) {
        return mAxis.get(axisCode, 0f);
    }

    /**
     * Returns the same value as getX, since no separate raw reading is stored.
     */
    public final float getRawX() {
        return getX();
    }

    public final float getRawY() {
        return getY();
    }

    public final float getX() {
        return getAxisValue(AxisCode.AXIS_X);
    }

    public final float getY() {
        return getAxisValue(AxisCode.AXIS_Y);
    }

    public final float getHatX() {
        return getAxisValue(AxisCode.AXIS_HAT_X);
    }

    public final float getHatY() {
        return getAxisValue(AxisCode.AXIS_HAT_Y);
    }

    public final float getLTrigger() {
        return getAxisValue(AxisCode.AXIS_L_TRIGGER);
    }

    public final float getRTrigger() {
        return getAxisValue(AxisCode.AXIS_R_TRIGGER);
    }

    public final float getZ() {
        return getAxisValue(AxisCode.AXIS_Z);
    }

    public final float getRZ() {
        return getAxisValue(AxisCode.AXIS_RZ);
    }

    /**
     * Copies only the eight standard axes, so any other stored axis is not carried into the
     * AxisEvent.
     */
    public final AxisEvent toAxisEvent(final GamepadNumber gamepadNumber) {
        return new AxisEvent(
                mEventTime,
                gamepadNumber,
                getX(),
                getY(),
                getZ(),
                getRZ(),
                getHatX(),
                getHatY(),
                getLTrigger(),
                getRTrigger());
    }

    public int[] getAxisCodes() {
        return mCodes;
    }

    public float[] getAxisValues() {
        return mValues;
    }

    public static final Parcelable.Creator<AxisInputEvent> CREATOR = new ParcelableCreator();
    static class ParcelableCreator implements Creator<AxisInputEvent> {
        @Override
        public AxisInputEvent createFromParcel(Parcel source) {
            return new AxisInputEvent(source);
        }

        @Override
        public AxisInputEvent[] newArray(int size) {
            return new AxisInputEvent[size];
        }
    }
}
