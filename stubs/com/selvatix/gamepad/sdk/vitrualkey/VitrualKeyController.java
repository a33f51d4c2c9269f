// Plain stand-in for the virtual-key overlay, outside code loaded at run time by
// VitrualKeyControllerClient: it logs each call and keeps the activity it serves.
package com.selvatix.gamepad.sdk.vitrualkey;

import android.app.Activity;
import android.util.Log;

public class VitrualKeyController {

	public static Activity initActivity;
	public static Activity resumedActivity;

	public static void Init(Activity activity) {
		initActivity = activity;
		Log.i("VitrualKeyController", "Init for " + activity.getClass().getName());
	}

	public static void onResume(Activity activity) {
		resumedActivity = activity;
		Log.i("VitrualKeyController", "onResume for " + activity.getClass().getName());
	}
}
