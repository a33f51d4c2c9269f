/*
 * Calls the static Init and onResume methods of a class loaded by name through the activity's
 * class loader, so this code compiles without that class. Each call logs under the tag
 * "kyx_vitrual". Any failure, including a missing class or method, is caught, printed and logged
 * rather than thrown to the caller.
 */
package com.selvatix.gamepad.sdk.shell.vitrualkey;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.Method;

public class VitrualKeyControllerClient {
	
	public static void vitrualKeyInit(Activity activity) {
		try {
			Log.i("kyx_vitrual", "vitrualKey Init");
			ClassLoader cl = activity.getClassLoader();
			Class<?> cntrlCls = cl.loadClass("com.selvatix.gamepad.sdk.vitrualkey.VitrualKeyController");
			// getMethod finds only a public method taking exactly one Activity, and invoking it
			// with a null target works only if that method is static.
			Method initWithActivity = cntrlCls.getMethod("Init", Activity.class);
			initWithActivity.invoke(null, activity);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("kyx_vitrual", "vitrualKey Init occur error!!!:"+e.getMessage());
		}
	}

	public static void onResume(Activity activity) {
		try {
			Log.i("kyx_vitrual", "game onResume");
			ClassLoader cl = activity.getClassLoader();
			Class<?> cntrlCls = cl.loadClass("com.selvatix.gamepad.sdk.vitrualkey.VitrualKeyController");
			// The class and method are looked up again on every call; nothing is cached from
			// vitrualKeyInit.
			Method onResume = cntrlCls.getMethod("onResume", Activity.class);
			onResume.invoke(null, activity);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("kyx_vitrual", "game onResume occur error!!!");
		}
	}
}
