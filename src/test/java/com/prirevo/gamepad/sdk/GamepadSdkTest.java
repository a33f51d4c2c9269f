/*
 * Checks the gamepad SDK's int-to-constant lookups and its three parcelable input events. Each
 * event is built, sent through SdkExample.roundTrip to be written to a Parcel and rebuilt by its
 * CREATOR, then turned into a ButtonEvent, StateEvent or AxisEvent with a GamepadNumber, whose
 * number becomes the event's int gamepad number. Null fields are checked on both sides of the
 * parcel. The axis test flips the global Configs.USE_JNI and restores it in a finally block, since
 * the other tests expect its default of false.
 */
package com.prirevo.gamepad.sdk;

import static com.prirevo.gamepad.sdk.SdkExample.roundTrip;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.prirevo.gamepad.sdk.constant.ActivityState;
import com.prirevo.gamepad.sdk.constant.AxisCode;
import com.prirevo.gamepad.sdk.constant.ButtonAction;
import com.prirevo.gamepad.sdk.constant.ButtonCode;
import com.prirevo.gamepad.sdk.constant.GamepadDeviceType;
import com.prirevo.gamepad.sdk.constant.GamepadNumber;
import com.prirevo.gamepad.sdk.constant.StateAction;
import com.prirevo.gamepad.sdk.constant.StateCode;
import com.prirevo.gamepad.sdk.event.AxisEvent;
import com.prirevo.gamepad.sdk.event.ButtonEvent;
import com.prirevo.gamepad.sdk.event.StateEvent;
import com.prirevo.gamepad.sdk.input.event.AxisInputEvent;
import com.prirevo.gamepad.sdk.input.event.ButtonInputEvent;
import com.prirevo.gamepad.sdk.input.event.StateInputEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamepadSdkTest {

    @Test
    public void intLookupsGiveNullForUnknownButActionFallsBackToUp() {
        // valueOf maps a known int to its constant and an unknown one, such as 98 here, to null.
        assertSame(ButtonCode.BTN_Y, ButtonCode.valueOf(100));
        assertNull(ButtonCode.valueOf(98));
        assertSame(ButtonAction.BTN_ACTION_DOWN, ButtonAction.valueOf(0));
        // Unlike the other lookups, ButtonAction gives BTN_ACTION_UP here instead of null, which
        // is also what a parcelled null action comes back as below.
        assertSame(ButtonAction.BTN_ACTION_UP, ButtonAction.valueOf(5));
        assertSame(AxisCode.AXIS_RZ, AxisCode.valueOf(14));
        assertNull(AxisCode.valueOf(13));
        // Gamepad numbers start at 1: 4 is Forth and 0 has no constant.
        assertSame(GamepadNumber.Forth, GamepadNumber.valueOf(4));
        assertNull(GamepadNumber.valueOf(0));
        assertSame(StateCode.STATE_CONNECTION, StateCode.valueOf(0));
        assertNull(StateCode.valueOf(1));
        assertSame(StateAction.ACTION_CONNECTED, StateAction.valueOf(1));
        assertNull(StateAction.valueOf(2));
        assertSame(GamepadDeviceType.USB_ADB, GamepadDeviceType.valueOf(4));
        assertNull(GamepadDeviceType.valueOf(0));
        assertSame(ActivityState.SERVICE_CONNECTED, ActivityState.valueOf(7));
        assertNull(ActivityState.valueOf(8));
    }

    @Test
    public void triggersAreReadFromTheHidGasAndBrakeAxes() {
        // Among the axes checked, only the triggers read a HID axis other than their own code: the
        // left trigger (own code 17 in the JNI array below) reads 23, the right trigger (18) reads
        // 22, while AXIS_Z keeps its own code 11.
        assertEquals(23, AxisCode.getMapping4GettingFromHid(AxisCode.AXIS_L_TRIGGER));
        assertEquals(22, AxisCode.getMapping4GettingFromHid(AxisCode.AXIS_R_TRIGGER));
        assertEquals(11, AxisCode.getMapping4GettingFromHid(AxisCode.AXIS_Z));
    }

    @Test
    public void buttonEventsCrossAParcelAndBecomeButtonEvents() {
        ButtonInputEvent press = new ButtonInputEvent(42L, "pad", ButtonAction.BTN_ACTION_DOWN, ButtonCode.BTN_X);
        assertTrue(ButtonInputEvent.check(press));
        ButtonEvent event = roundTrip(press, ButtonInputEvent.CREATOR).toButtonEvent(GamepadNumber.Second);
        assertEquals(42L, event.getEventTime());
        // Second becomes the int 2 on the resulting ButtonEvent, while event time, action and code
        // pass through unchanged.
        assertEquals(2, event.getGamepadNumber());
        assertSame(ButtonAction.BTN_ACTION_DOWN, event.getAction());
        assertSame(ButtonCode.BTN_X, event.getButtonCode());

        // Nulls go out as -1 and an empty device id: the action comes back UP, the code null.
        ButtonInputEvent empty = new ButtonInputEvent(1L, null, null, null);
        // check returns false for null fields and for a null event rather than throwing.
        assertFalse(ButtonInputEvent.check(empty));
        assertFalse(ButtonInputEvent.check(null));
        ButtonInputEvent back = roundTrip(empty, ButtonInputEvent.CREATOR);
        assertEquals("", back.getDeviceId());
        assertSame(ButtonAction.BTN_ACTION_UP, back.getAction());
        assertNull(back.getButtonCode());
        // Filling in UP for the action does not make the rebuilt event pass check.
        assertFalse(ButtonInputEvent.check(back));
        // A null GamepadNumber yields gamepad number -1 rather than an exception.
        assertEquals(-1, back.toButtonEvent(null).getGamepadNumber());
    }

    @Test
    public void stateEventsCrossAParcelAndBecomeStateEvents() {
        StateInputEvent plugged = new StateInputEvent(7L, "pad", null, StateCode.STATE_CONNECTION,
                StateAction.ACTION_CONNECTED, GamepadDeviceType.USB_OTG);
        StateInputEvent back = roundTrip(plugged, StateInputEvent.CREATOR);
        // A null device name comes back as an empty string, as the button event's null device id
        // does.
        assertEquals("", back.getDeviceName());
        StateEvent event = back.toStateEvent(GamepadNumber.Third);
        assertEquals(7L, event.getEventTime());
        assertEquals(3, event.getGamepadNumber());
        assertSame(StateCode.STATE_CONNECTION, event.getState());
        assertSame(StateAction.ACTION_CONNECTED, event.getAction());
        assertSame(GamepadDeviceType.USB_OTG, event.getDeviceType());

        // Unlike the button action, null state, action and device type all come back null, with no
        // fallback.
        StateInputEvent unknown = roundTrip(new StateInputEvent(7L, "pad", "x", null, null, null), StateInputEvent.CREATOR);
        assertNull(unknown.getState());
        assertNull(unknown.getAction());
        assertNull(unknown.getDeviceType());
    }

    @Test
    public void axisEventsCrossAParcelAndFillArraysOnlyForJni() {
        AxisInputEvent stick = new AxisInputEvent(5L, "pad", 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f);
        // With USE_JNI off, the code and value arrays stay empty and only the eight named fields
        // hold the input.
        assertEquals(0, stick.getAxisCodes().length);
        assertEquals(0, stick.getAxisValues().length);
        assertTrue(AxisInputEvent.check(stick));
        // An event with a null device id and empty arrays fails check.
        assertFalse(AxisInputEvent.check(new AxisInputEvent(5L, null, new AxisCode[0], new float[0], null, null)));

        AxisEvent event = roundTrip(stick, AxisInputEvent.CREATOR).toAxisEvent(GamepadNumber.First);
        assertEquals(5L, event.getEventTime());
        assertEquals(1, event.getGamepadNumber());
        // The eight floats land in constructor order on X, Y, Z, RZ, hat X, hat Y, left trigger
        // and right trigger.
        assertArrayEquals(new float[] {0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f},
                new float[] {event.getX(), event.getY(), event.getZ(), event.getRZ(), event.getHatX(),
                        event.getHatY(), event.getLTrigger(), event.getRTrigger()}, 0f);

        // Set before the events below are built, so they fill their arrays; the finally block puts
        // back false so later tests again see empty arrays.
        Configs.USE_JNI = true;
        try {
            AxisInputEvent all = new AxisInputEvent(5L, "pad", 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f);
            // The arrays follow the constructor's order, so X is 0, Y 1, Z 11, RZ 14, the hats 15
            // and 16, and the triggers 17 and 18.
            assertArrayEquals(new int[] {0, 1, 11, 14, 15, 16, 17, 18}, all.getAxisCodes());
            assertArrayEquals(new float[] {0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f}, all.getAxisValues(), 0f);

            // The shorter array sets the length; a parcelled copy lists the codes sorted.
            AxisInputEvent pair = new AxisInputEvent(5L, "pad", new AxisCode[] {AxisCode.AXIS_Y, AxisCode.AXIS_X,
                    AxisCode.AXIS_Z}, new float[] {0.2f, 0.1f}, null, null);
            // Three codes with two values keep two entries in the order given, Y (1) then X (0),
            // and AXIS_Z is dropped.
            assertArrayEquals(new int[] {1, 0}, pair.getAxisCodes());
            AxisInputEvent back = roundTrip(pair, AxisInputEvent.CREATOR);
            assertArrayEquals(new int[] {0, 1}, back.getAxisCodes());
            // Values move with their codes when sorted, X keeping 0.1 and Y 0.2, so each pair
            // still matches.
            assertArrayEquals(new float[] {0.1f, 0.2f}, back.getAxisValues(), 0f);
            // The dropped AXIS_Z leaves Z at 0 after the parcel.
            assertEquals(0f, back.getZ(), 0f);
        } finally {
            Configs.USE_JNI = false;
        }
    }
}
