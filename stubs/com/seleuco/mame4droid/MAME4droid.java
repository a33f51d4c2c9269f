// Plain stand-in for the MAME4droid emulator activity, an engine that is not rebuilt here: it shows
// and logs the ROM path it was started with, and calls the virtual-key shell as the host game does.
package com.seleuco.mame4droid;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.selvatix.gamepad.sdk.shell.vitrualkey.VitrualKeyControllerClient;

public class MAME4droid extends Activity {

    private static final String TAG = "MAME4droid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String rom = String.valueOf(getIntent().getData());
        Log.i(TAG, "stand-in emulator started with ROM " + rom);
        TextView view = new TextView(this);
        view.setText(rom);
        setContentView(view);
        VitrualKeyControllerClient.vitrualKeyInit(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VitrualKeyControllerClient.onResume(this);
    }
}
