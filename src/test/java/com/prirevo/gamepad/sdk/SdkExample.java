/*
 * Runs the SDK's round trip once: a button event and an axis event are built from plain ints and
 * floats, each is written to a Parcel and read back through its CREATOR by roundTrip, then
 * converted with GamepadNumber.First into a ButtonEvent and an AxisEvent and printed. roundTrip is
 * also the helper GamepadSdkTest uses for every parcel check.
 */
package com.prirevo.gamepad.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.prirevo.gamepad.sdk.constant.ButtonAction;
import com.prirevo.gamepad.sdk.constant.ButtonCode;
import com.prirevo.gamepad.sdk.constant.GamepadNumber;
import com.prirevo.gamepad.sdk.event.AxisEvent;
import com.prirevo.gamepad.sdk.event.ButtonEvent;
import com.prirevo.gamepad.sdk.input.event.AxisInputEvent;
import com.prirevo.gamepad.sdk.input.event.ButtonInputEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gamepad SDK in one short example, under Robolectric since Parcel needs Android:
 * `mvn test -Dtest=SdkExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void example() {
        // A button press in KeyEvent's ints: ACTION_DOWN is 0, KEYCODE_BUTTON_A is 96.
        ButtonInputEvent press = new ButtonInputEvent(1000L, "pad-1", ButtonAction.valueOf(0), ButtonCode.valueOf(96));
        // Floats in the order X, Y, Z, RZ, hat X, hat Y, left trigger, right trigger: here X is
        // 0.5, Y -0.25, hat Y 1 and right trigger 0.75.
        AxisInputEvent stick = new AxisInputEvent(1001L, "pad-1", 0.5f, -0.25f, 0f, 0f, 0f, 1f, 0f, 0.75f);

        ButtonInputEvent pressBack = roundTrip(press, ButtonInputEvent.CREATOR);
        AxisInputEvent stickBack = roundTrip(stick, AxisInputEvent.CREATOR);

        ButtonEvent button = pressBack.toButtonEvent(GamepadNumber.First);
        AxisEvent axis = stickBack.toAxisEvent(GamepadNumber.First);
        System.out.println("button from " + pressBack.getDeviceId() + ": gamepad " + button.getGamepadNumber()
                + " " + button.getAction() + " " + button.getButtonCode() + " at " + button.getEventTime());
        System.out.println("axis from " + stickBack.getDeviceId() + ": gamepad " + axis.getGamepadNumber()
                + " x=" + axis.getX() + " y=" + axis.getY() + " hatY=" + axis.getHatY() + " rTrigger=" + axis.getRTrigger());
    }

    /** Writes the event to a Parcel and reads it back through its CREATOR. */
    public static <T extends Parcelable> T roundTrip(T event, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        event.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it is rewound before the CREATOR
        // reads.
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        // Recycled only once the rebuilt event exists; the parcel must not be used after this.
        parcel.recycle();
        return back;
    }
}
