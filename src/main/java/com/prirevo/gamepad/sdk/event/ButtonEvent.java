/*
 * A button event: the action and button code, on top of BaseEvent's time and gamepad slot.
 */
package com.prirevo.gamepad.sdk.event;

import com.prirevo.gamepad.sdk.constant.ButtonAction;
import com.prirevo.gamepad.sdk.constant.ButtonCode;
import com.prirevo.gamepad.sdk.constant.GamepadNumber;

public class ButtonEvent extends BaseEvent {

    // Action and code of button event
    final ButtonAction mAction;
    final ButtonCode mCode;
    
    /**
     * Action and code are stored unchecked, so a null passed in, for example from
     * ButtonCode.valueOf on an unlisted key, is returned as is by the getters.
     */
    public ButtonEvent(long eventTime, GamepadNumber gamepadNumber, ButtonAction action, ButtonCode code) {
        super(eventTime,gamepadNumber);
        this.mAction = action;
        this.mCode = code;
    }

    public final ButtonAction getAction() {
        return mAction;
    }

    public final ButtonCode getButtonCode() {
        return mCode;
    }
}
