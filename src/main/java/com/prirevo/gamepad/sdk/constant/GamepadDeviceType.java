/*
 * Four gamepad connection kinds coded 1 to 4, with a SparseArray reverse lookup filled when the
 * enum loads.
 */
package com.prirevo.gamepad.sdk.constant;

import android.util.SparseArray;

public enum GamepadDeviceType {
    BLUETOOTH_HID(1),
    BLUETOOTH_RFCOMM(2),
    USB_OTG(3),
    USB_ADB(4);

    private static SparseArray<GamepadDeviceType> mapping = new SparseArray<GamepadDeviceType>();

    static {
        GamepadDeviceType[] actionAry = GamepadDeviceType.values();
        for (int i = 0; i < actionAry.length; i++) {
            mapping.put(actionAry[i].getValue(), actionAry[i]);
        }
    }

    private int mType;

    private GamepadDeviceType(int type) {
        this.mType = type;
    }

    public int getValue() {
        return mType;
    }

    /**
     * Returns null for codes outside 1 to 4, including 0.
     */
    public static GamepadDeviceType valueOf(int index) {
        return mapping.get(index);
    }
}
