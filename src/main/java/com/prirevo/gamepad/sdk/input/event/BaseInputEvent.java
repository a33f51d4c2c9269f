/*
 * Holds the event time and device id shared by axis, button and state input events, and writes
 * them to a parcel as a long followed by a string. Subclasses append their own fields after
 * calling writeToParcel here and read them back after super(in), so the two orders must match.
 */
package com.prirevo.gamepad.sdk.input.event;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseInputEvent implements Parcelable {
    final long mEventTime;
    final String mDeviceId;

    public BaseInputEvent(final long eventTime, final String deviceId) {
        mEventTime = eventTime;
        mDeviceId = deviceId;
    }

    public BaseInputEvent(final Parcel in) {
        mEventTime = in.readLong();
        mDeviceId = in.readString();
    }

    public final long getEventTime() {
        return mEventTime;
    }

    public final String getDeviceId() {
        return mDeviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, int flag) {
        out.writeLong(this.mEventTime);
        // A null id is written as an empty string, so a copy read back never has a null id.
        out.writeString(null == mDeviceId ? "" : mDeviceId);
    }

    public static final Creator<BaseInputEvent> CREATOR = new ParcelableCreator();
    static class ParcelableCreator implements Creator<BaseInputEvent> {
        @Override
        public BaseInputEvent createFromParcel(Parcel source) {
            return new BaseInputEvent(source);
        }

        @Override
        public BaseInputEvent[] newArray(int size) {
            return new BaseInputEvent[size];
        }
    }
}
