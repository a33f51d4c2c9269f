/*
 * Drives the app's launch path under Robolectric. MainActivity, created from a launcher intent,
 * finishes and starts either LaunchActivity, the splash, or straight away the MAME4droid emulator
 * with the ROM path from game.json, depending on a "skip" flag in the preferences file named by
 * the package name. The splash starts the emulator once, on a touch or a key, and its checkbox
 * writes the flag. Tests inspect started intents through Robolectric's shadow, and each read
 * consumes one.
 */
package com.xxx.mame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.selvatix.gamepad.sdk.vitrualkey.VitrualKeyController;
import com.seleuco.mame4droid.MAME4droid;
import com.xxx.mame.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The path MainActivity is expected to hold after reading game.json, under the external
     * storage root that Utils.getExternalStorageDir returns.
     */
    private final String rom =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/MAME4droid/roms/game.zip";

    private SharedPreferences prefs() {
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Creates MainActivity as a launcher tap does and returns the intent it started. */
    private Intent startMain() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, MainActivity.class);
        // setup runs create, start and resume, so by its return MainActivity has already started
        // the next activity and finished.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        assertTrue(main.isFinishing());
        // Each read removes the intent from the shadow's queue, so a later read returns null
        // unless something new was started.
        return shadowOf(main).getNextStartedActivity();
    }

    private LaunchActivity startLaunch(Intent intent) {
        assertEquals(LaunchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    private void assertStartsEmulator(Intent intent) {
        assertEquals(MAME4droid.class.getName(), intent.getComponent().getClassName());
        // The emulator gets the ROM as the data of an ACTION_VIEW intent that also carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(rom), intent.getData());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (5, 5) with no ACTION_UP; the tests show a down alone is enough
        // for the splash to launch.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    @Test
    public void splashWaitsThenEmulatorWithRomFromGameJson() {
        LaunchActivity launch = startLaunch(startMain());
        assertEquals(rom, MainActivity.GAME_ROM_FILE);

        View skip = launch.findViewById(R.id.checkbox_skip);
        assertTrue(skip instanceof CheckBox);
        // Before any input the splash starts nothing and stays open.
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertFalse(launch.isFinishing());

        // Touching the checkbox's parent launches the emulator and finishes the splash.
        touch((View) skip.getParent());
        assertStartsEmulator(shadowOf(launch).getNextStartedActivity());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void skipSettingStartsEmulatorDirectly() {
        // commit writes synchronously, so the flag is stored before MainActivity reads it.
        prefs().edit().putBoolean("skip", true).commit();
        // With skip set, MainActivity's next intent is the emulator itself, with no splash.
        assertStartsEmulator(startMain());
    }

    @Test
    public void skipCheckboxIsStoredAndFollowed() {
        LaunchActivity launch = startLaunch(startMain());
        CheckBox skip = launch.findViewById(R.id.checkbox_skip);

        // Each click toggles the box and stores its state under "skip"; the second click below
        // sets it back to false, and startLaunch then asserts the splash returns.
        skip.performClick();
        assertTrue(prefs().getBoolean("skip", false));
        assertStartsEmulator(startMain());

        skip.performClick();
        assertFalse(prefs().getBoolean("skip", true));
        startLaunch(startMain());
    }

    @Test
    public void keyLaunchesOnceThenTouchOrKeyDoesNot() {
        LaunchActivity launch = startLaunch(startMain());
        launch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
        assertStartsEmulator(shadowOf(launch).getNextStartedActivity());

        // After the first launch, neither a touch nor another key starts anything more.
        touch((View) launch.findViewById(R.id.checkbox_skip).getParent());
        launch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A));
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void gamepadInputReachesTheFramework() {
        LaunchActivity launch = startLaunch(startMain());
        CheckBox skip = launch.findViewById(R.id.checkbox_skip);
        // Made focusable in touch mode so that requestFocus succeeds and the key events below
        // reach the box.
        skip.setFocusableInTouchMode(true);
        assertTrue(skip.requestFocus());

        // A DPAD_CENTER down and up click the focused box, checking it and storing skip as true.
        launch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        launch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(skip.isChecked());
        assertTrue(prefs().getBoolean("skip", false));

        MotionEvent[] seen = new MotionEvent[1];
        skip.setOnGenericMotionListener((view, ev) -> {
            seen[0] = ev;
            return true;
        });
        long now = SystemClock.uptimeMillis();
        MotionEvent stick = MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0.5f, 0f, 0);
        stick.setSource(InputDevice.SOURCE_JOYSTICK);
        launch.dispatchGenericMotionEvent(stick);
        assertSame(stick, seen[0]);
    }

    /** MainActivity seeing the framework's assets alone, so it finds no game.json to parse. */
    public static class WithoutGameJson extends MainActivity {
        private Resources frameworkOnly;

        /**
         * Built once and then reused, so every call returns the same Resources, whose fresh
         * AssetManager holds no app assets.
         */
        @Override
        public Resources getResources() {
            if (frameworkOnly == null) {
                Resources app = super.getResources();
                frameworkOnly = new Resources(new AssetManager(), app.getDisplayMetrics(), app.getConfiguration());
            }
            return frameworkOnly;
        }
    }

    @Test
    public void unreadableGameJsonKeepsRomPath() {
        // Set to a marker so the test can tell whether MainActivity wrote the static field; it
        // stays unchanged when game.json cannot be found.
        MainActivity.GAME_ROM_FILE = "earlier";
        Robolectric.buildActivity(WithoutGameJson.class).setup();
        assertEquals("earlier", MainActivity.GAME_ROM_FILE);
    }

    @Test
    public void emulatorStartsVirtualKeys() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(rom), app, MAME4droid.class);
        // The MAME4droid activity calls the virtual-key client in onCreate and onResume, which
        // reaches VitrualKeyController and records the same activity in both fields.
        Activity emulator = Robolectric.buildActivity(MAME4droid.class, intent).setup().get();
        assertSame(emulator, VitrualKeyController.initActivity);
        assertSame(emulator, VitrualKeyController.resumedActivity);
    }
}
