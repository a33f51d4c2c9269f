/*
 * Common base for gamepad events, holding the event time and the gamepad slot the event came from.
 */
package com.prirevo.gamepad.sdk.event;

import com.prirevo.gamepad.sdk.constant.GamepadNumber;

public class BaseEvent {
    final long mEventTime;
    final GamepadNumber mGamepadNumber;

    public BaseEvent(long eventTime, GamepadNumber gamepadNumber) {
        this.mEventTime = eventTime;
        this.mGamepadNumber = gamepadNumber;
    }

    public final long getEventTime() {
        return mEventTime;
    }

    public final int getGamepadNumber() {
        // A missing gamepad number is reported as -1 rather than throwing.
        return (mGamepadNumber != null) ? mGamepadNumber.getValue() : -1;
    }
}
