/*
 * Names up to four gamepad slots numbered 1 to 4, with SIZE equal to the constant count. A
 * SparseArray reverse lookup is built when the enum loads.
 */
package com.prirevo.gamepad.sdk.constant;

import android.util.SparseArray;

public enum GamepadNumber {
	First(1),
    Second(2),
    Third(3),
    Forth(4);

    public final static int SIZE = 4;
    private static SparseArray<GamepadNumber> mapping = new SparseArray<GamepadNumber>();

    static {
    GamepadNumber[] numAry = GamepadNumber.values();
        for (int i = 0; i < numAry.length; i++) {
            mapping.put(numAry[i].getValue(), numAry[i]);
        }
    }

    private int mNumber;
    /**
     * Because this field lives on an enum constant, a value set through setHidNumber is seen by
     * all code holding that constant; it reads 0 until set.
     */
    private int mHidNumber;

    private GamepadNumber(int number) {
        this.mNumber = number;
    }

    public void setHidNumber(int hidNumber) {
        this.mHidNumber = hidNumber;
    }

    public int getHidNumber() {
        return mHidNumber;
    }

    public int getValue() {
        return mNumber;
    }
    
    /**
     * Returns null for 0 or any number above 4.
     */
    public static GamepadNumber valueOf(int index) {
        return mapping.get(index);
    }
}
