/*
 * Shows a splash screen and starts the MAME4droid emulator activity on the first touch or key
 * press, passing the ROM path that MainActivity stored in its static GAME_ROM_FILE as the data of
 * a VIEW intent. A checkbox saves a "skip" flag in the SharedPreferences file named after the app
 * package; MainActivity reads that flag to decide whether to show this screen at all. Key and
 * generic motion events go to GamepadController. Key events that come back through
 * dispatchMyKeyEvent call start() and then reach the normal Activity dispatch.
 */
package com.xxx.mame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.selvatix.gamepad.sdk.shell.gamepad.GamepadController;
import com.seleuco.mame4droid.MAME4droid;
import com.xxx.mame.game.R;

public class LaunchActivity extends Activity {

    /**
     * Set by the first start() call, so the emulator is launched at most once, whether triggered
     * by a touch or a key.
     */
    private boolean mIsLaunch = false;
    private SharedPreferences mSharedSettings = null;

    private FrameLayout mRootLayout = null;
    private CheckBox mSkipCheckBox = null;

    /**
     * Touches on the root layout launch the emulator; returning false leaves the touch unconsumed.
     */
    private View.OnTouchListener mOnRootLayoutTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (view.getId() != R.id.checkbox_skip) {
                start();
            }
            return false;
        }
    };
    /**
     * Calls Activity's own dispatch through super, skipping the override below, which would pass
     * the event back to GamepadController.
     */
    public boolean dispatchGenericMotionEventReplace(MotionEvent ev){
        return super.dispatchGenericMotionEvent(ev);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setBackgroundDrawableResource(R.drawable.launch_bg);
        // The inflated root is kept so the touch listener can be attached to the whole screen.
        mRootLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.activity_launch, null);
        setContentView(mRootLayout);
        mRootLayout.setOnTouchListener(mOnRootLayoutTouchListener);

        // This is the same preferences file and "skip" key that MainActivity.onCreate reads.
        mSharedSettings = getSharedPreferences(Utils.getAppPackageName(this), MODE_PRIVATE);
        mSkipCheckBox = findViewById(R.id.checkbox_skip);
        mSkipCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    // commit() writes synchronously, so the flag is stored even if a launch
                    // finishes this activity right after the tap.
                    SharedPreferences.Editor editor = mSharedSettings.edit();
                    editor.putBoolean("skip", true);
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = mSharedSettings.edit();
                    editor.putBoolean("skip", false);
                    editor.commit();
                }

            }
        });
    }

    // Input goes to the gamepad controller, which calls back dispatchMy*Event.
    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        GamepadController.onKey(ev, this);

        // Every key event is reported as consumed, whatever the gamepad controller does with it.
        return true;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        GamepadController.onGenericMotionEvent(ev, this);
        return true;
    }

    public void dispatchMyMotionEvent(MotionEvent ev) {
        dispatchGenericMotionEventReplace(ev);
    }

    public void dispatchMyKeyEvent(KeyEvent ev) {
        dispatchKeyEventReplace(ev);
    }

    /**
     * Any key event routed back here, down or up, launches the emulator; mIsLaunch makes the
     * repeat a no-op.
     */
    public boolean dispatchKeyEventReplace(KeyEvent event) {
        start();
        return super.dispatchKeyEvent(event);
    }


    private void start() {
        // The path is only what MainActivity.onCreate stored earlier in this process.
        String romfile = MainActivity.GAME_ROM_FILE;
        if (!mIsLaunch) {
            mIsLaunch = true;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(romfile));
            intent.setClass(this, MAME4droid.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Finishing removes the splash screen, so going back from the emulator does not return
            // to it.
            finish();
        }
    }
}
