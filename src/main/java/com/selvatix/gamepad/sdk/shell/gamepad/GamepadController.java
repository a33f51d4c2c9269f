package com.selvatix.gamepad.sdk.shell.gamepad;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Method;

/**
 * Hands input back to the activity's public dispatchMyKeyEvent / dispatchMyMotionEvent. The
 * activities share no type for them, so they are reached by reflection; any failure is caught and
 * logged, never thrown.
 */
public class GamepadController {

	public static void onKey(KeyEvent ev, Activity mActivity) {
		dispatch(mActivity, "dispatchMyKeyEvent", KeyEvent.class, ev);
	}

	public static void onGenericMotionEvent(MotionEvent ev, Activity mActivity) {
		dispatch(mActivity, "dispatchMyMotionEvent", MotionEvent.class, ev);
	}

	private static void dispatch(Activity mActivity, String name, Class<?> evCls, Object ev) {
		try {
			Method dispatchMy = mActivity.getClass().getMethod(name, evCls);
			dispatchMy.invoke(mActivity, ev);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("kyx_gamepad", name + " occur error!!!:" + e.getMessage());
		}
	}
}
