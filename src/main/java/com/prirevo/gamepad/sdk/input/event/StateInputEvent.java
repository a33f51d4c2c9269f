/*
 * Describes a change in a device's state, together with the device's name and type, and turns it
 * into a StateEvent for a given gamepad number. A parcel carries the base fields, then action,
 * state and device type as ints, then the name, and the Parcel constructor reads them back in that
 * same order. The input device id set through setInputDeviceId is a separate mutable field kept
 * beside the final ones.
 */
package com.prirevo.gamepad.sdk.input.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.prirevo.gamepad.sdk.constant.GamepadDeviceType;
import com.prirevo.gamepad.sdk.constant.GamepadNumber;
import com.prirevo.gamepad.sdk.constant.StateAction;
import com.prirevo.gamepad.sdk.constant.StateCode;
import com.prirevo.gamepad.sdk.event.StateEvent;

public final class StateInputEvent extends BaseInputEvent implements Parcelable {
    final StateAction mAction;
    final StateCode mState;
    final GamepadDeviceType mDeviceType;
    final String mDeviceName;
    /**
     * Stays 0 until setInputDeviceId is called.
     */
    private int mInputDeviceId;

    public StateInputEvent(final long eventTime, final String deviceId, final String deviceName, final StateCode stateCode, final StateAction stateAction, final GamepadDeviceType deviceType) {
        super(eventTime, deviceId);
        this.mAction = stateAction;
        this.mState = stateCode;
        this.mDeviceType = deviceType;
        // A null name becomes an empty string, so events built by this constructor never return a
        // null name.
        this.mDeviceName = null == deviceName ? "" : deviceName;
    }

    StateInputEvent(final Parcel in) {
        super(in);
        this.mAction = StateAction.valueOf(in.readInt());
        this.mState = StateCode.valueOf(in.readInt());
        this.mDeviceType = GamepadDeviceType.valueOf(in.readInt());
        this.mDeviceName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final StateAction getAction() {
        return this.mAction;
    }

    public final StateCode getState() {
        return this.mState;
    }

    public final GamepadDeviceType getDeviceType() {
        return this.mDeviceType;
    }

    public final String getDeviceName() {
        return this.mDeviceName;
    }

    /**
     * Passes on only the time, state, action and device type; the device name and input device id
     * do not reach the StateEvent.
     */
    public final StateEvent toStateEvent(final GamepadNumber gamepadNumber) {
        return new StateEvent(this.mEventTime, gamepadNumber, this.mState, this.mAction, this.mDeviceType);
    }

    public final void setInputDeviceId(final int inputDeviceId) {
        mInputDeviceId = inputDeviceId;
    }

    public final int getInputDeviceId() {
        return mInputDeviceId;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);

        // A null enum goes out as -1, and the three ints are written in the order the Parcel
        // constructor reads them.
        dest.writeInt(null != mAction ? mAction.getValue() : -1);
        dest.writeInt(null != mState ? mState.getValue() : -1);
        dest.writeInt(null != mDeviceType ? mDeviceType.getValue() : -1);
        dest.writeString(mDeviceName);
    }

    @Override
    public String toString() {
        // Builds Object's own text, a colon, then name=>value pairs separated by commas, ending
        // with stateAction=> followed by the action; each enum appears in its toString form, and a
        // null field appears as null.
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString()).append(":");
        sb.append("eventTime=>").append(mEventTime).append(", ");
        sb.append("deviceId=>").append(mDeviceId).append(", ");
        sb.append("deviceName=>").append(mDeviceName).append(", ");
        sb.append("deviceType=>").append(mDeviceType).append(", ");
        sb.append("stateCode=>").append(mState).append(", ");
        sb.append("stateAction=>").append(mAction);
        return sb.toString();
    }

    public static final Creator<StateInputEvent> CREATOR = new ParcelableCreator();
    static class ParcelableCreator implements  Creator<StateInputEvent> {
        @Override
        public StateInputEvent createFromParcel(Parcel source) {
            return new StateInputEvent(source);
        }

        @Override
        public StateInputEvent[] newArray(int size) {
            return new StateInputEvent[size];
        }
    }
}
