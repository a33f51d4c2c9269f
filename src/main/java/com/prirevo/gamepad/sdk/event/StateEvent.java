/*
 * A connection change event carrying which state changed, whether the gamepad connected or
 * disconnected, and its link type, on top of BaseEvent's time and slot.
 */
package com.prirevo.gamepad.sdk.event;

import com.prirevo.gamepad.sdk.constant.GamepadDeviceType;
import com.prirevo.gamepad.sdk.constant.GamepadNumber;
import com.prirevo.gamepad.sdk.constant.StateAction;
import com.prirevo.gamepad.sdk.constant.StateCode;

public class StateEvent extends BaseEvent{
	final StateCode mState;
	final StateAction mAction;
	final GamepadDeviceType mDevType;
	
	/**
	 * connType is stored as mDevType and returned by getDeviceType; all arguments are stored
	 * unchecked, so nulls pass straight through to the getters.
	 */
	public StateEvent(long eventTime, GamepadNumber gamepadNumber, StateCode state, StateAction action, GamepadDeviceType connType) {
		super(eventTime,gamepadNumber);
		this.mState = state;
		this.mAction = action;
		this.mDevType = connType;
	}
	
	public final StateAction getAction() {
		return mAction;
	}
	
	public final StateCode getState() {
		return mState;
	}
	
	public final GamepadDeviceType getDeviceType() {
		return mDevType;
	}
	
}
