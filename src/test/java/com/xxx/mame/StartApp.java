package com.xxx.mame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start, with Robolectric standing in for Android: `mvn test -Dtest=StartApp`. It does
 * the launcher's part only: creates the launcher activity, then each activity that the last one
 * started, until none is, printing each with its intent's action and data, and the app's log. The
 * splash waits for the user, so it taps the splash once, as the user does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            String name = intent.getComponent().getClassName();
            System.out.println("== " + name + " action=" + intent.getAction() + " data=" + intent.getData());
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            intent = shadowOf(activity).getNextStartedActivity();
            if (activity instanceof LaunchActivity && intent == null) {
                System.out.println("== tap on the splash");
                ViewGroup content = activity.findViewById(android.R.id.content);
                LaunchFlowTest.touch(content.getChildAt(0));
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }
}
