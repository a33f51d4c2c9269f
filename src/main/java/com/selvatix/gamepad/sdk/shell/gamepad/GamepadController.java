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

	public static void onKey(KeyEvent ev, Activity activity) {
		dispatch(activity, "dispatchMyKeyEvent", KeyEvent.class, ev);
	}

	public static void onGenericMotionEvent(MotionEvent ev, Activity activity) {
		dispatch(activity, "dispatchMyMotionEvent", MotionEvent.class, ev);
	}

	private static void dispatch(Activity activity, String name, Class<?> evCls, Object ev) {
		try {
			Method dispatchMy = activity.getClass().getMethod(name, evCls);
			dispatchMy.invoke(activity, ev);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("kyx_gamepad", name + " occur error!!!:" + e.getMessage());
		}
	}
}
