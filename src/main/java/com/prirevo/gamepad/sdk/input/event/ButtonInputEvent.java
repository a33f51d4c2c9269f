/*
 * Records one button action on one button code for a device, and turns it into a ButtonEvent once
 * a gamepad number is known. Both enums travel through a parcel as int values after the base
 * fields, and valueOf rebuilds them in the same order when the parcel is read.
 */
package com.prirevo.gamepad.sdk.input.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.prirevo.gamepad.sdk.constant.ButtonAction;
import com.prirevo.gamepad.sdk.constant.ButtonCode;
import com.prirevo.gamepad.sdk.constant.GamepadNumber;
import com.prirevo.gamepad.sdk.event.ButtonEvent;

public final class ButtonInputEvent extends BaseInputEvent implements Parcelable {
    final ButtonAction mAction;
    final ButtonCode mCode;

    public ButtonInputEvent(final long eventTime, final String deviceId, final ButtonAction action, final ButtonCode code) {
        super(eventTime, deviceId);
        this.mAction = action;
        this.mCode = code;
    }

    ButtonInputEvent(final Parcel in) {
        super(in);
        this.mAction = ButtonAction.valueOf(in.readInt());
        this.mCode = ButtonCode.valueOf(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final ButtonAction getAction() {
        return this.mAction;
    }

    public final ButtonCode getButtonCode() {
        return this.mCode;
    }

    /**
     * Keeps the event time, but the given gamepad number takes the place of the device id.
     */
    public final ButtonEvent toButtonEvent(final GamepadNumber gamepadNumber) {
        return new ButtonEvent(this.mEventTime, gamepadNumber, this.mAction, this.mCode);
    }

    @Override
    public void writeToParcel(final Parcel out, final int flag) {
        super.writeToParcel(out, flag);

        // A null action or code is written as -1; what valueOf makes of -1 on read depends on
        // those enums.
        out.writeInt(null != mAction ? mAction.getValue() : -1);
        out.writeInt(null != mCode ? mCode.getValue() : -1);
    }

    /**
     * Rejects a null event and any event missing its action, its code or its device id.
     */
    public static boolean check(final ButtonInputEvent event) {
        return null != event
                && null != event.mAction
                && null != event.mCode
                && null != event.mDeviceId;
    }

    public static final Parcelable.Creator<ButtonInputEvent> CREATOR = new ParcelableCreator();
    static class ParcelableCreator implements Creator<ButtonInputEvent> {
        @Override
        public ButtonInputEvent createFromParcel(Parcel source) {
            return new ButtonInputEvent(source);
        }

        @Override
        public ButtonInputEvent[] newArray(int size) {
            return new ButtonInputEvent[size];
        }
    }
}
