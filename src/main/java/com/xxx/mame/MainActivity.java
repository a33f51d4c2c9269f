/*
 * Entry activity with no layout. It reads game.json from the app assets to get the ROM file name
 * and builds the ROM path under the external storage directory in MAME4droid/roms. It then either
 * opens that path in MAME4droid or shows LaunchActivity, depending on the saved "skip" preference,
 * and finishes. The call chain is onCreate, then InitGameRomFile, then getROMFileName, then
 * getMetaData. InitGameRomFile must run before either launch, because the path travels through the
 * static GAME_ROM_FILE, which LaunchActivity also reads. Input goes through GamepadController the
 * same way as in LaunchActivity.
 */
package com.xxx.mame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.selvatix.gamepad.sdk.shell.gamepad.GamepadController;
import com.seleuco.mame4droid.MAME4droid;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity{

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Stays "" until InitGameRomFile assigns it. For example, {"filename":"x.zip"} gives <external
     * dir>/MAME4droid/roms/x.zip.
     */
    public static String GAME_ROM_FILE = "";

    private Boolean mSkipLaunch = false;

    public boolean dispatchGenericMotionEventReplace(MotionEvent ev){
        return super.dispatchGenericMotionEvent(ev);
    }

    public boolean dispatchKeyEventReplace(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.i(TAG, "onCreate");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SharedPreferences prefs = getSharedPreferences(Utils.getAppPackageName(this), MODE_PRIVATE);
        // With no stored value the default is false, so a first run shows LaunchActivity.
        mSkipLaunch = prefs.getBoolean("skip", false);
        InitGameRomFile();

        Log.i(TAG, "onCreate romfile:"+MainActivity.GAME_ROM_FILE);

        if (mSkipLaunch) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(GAME_ROM_FILE));
            intent.setClass(this, MAME4droid.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, LaunchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        // Finishes in both branches; this activity only routes to the next screen.
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        GamepadController.onKey(ev, this);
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

    @Override
    protected void onResume() {
        Log.i(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "onPause");
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * Joins the asset's lines with no separators, which is harmless for JSON. On an IOException it
     * logs and returns whatever was read, possibly "".
     */
    private String getMetaData() throws IOException {
        String filename = "game.json";
        InputStream in = null;
        BufferedReader br = null;
        StringBuilder sb = null;

        AssetManager assetManager = getResources().getAssets();
        try {
            sb = new StringBuilder();
            in = assetManager.open(filename);
            br = new BufferedReader(new InputStreamReader(in));
            String line;
            while((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
            }
        }
        // sb is assigned before anything that can throw, so it is never null here.
        return sb.toString();
    }

    private String getROMFileName() throws IOException{
        String filename = null;
        try {
            // An empty or malformed string makes JSONObject throw JSONException, which leaves
            // filename null.
            JSONObject json = new JSONObject(getMetaData());
            // optString returns "" when "filename" is absent, so only a parse failure yields null.
            filename = json.optString("filename");
            // filesize is only logged; optInt gives 0 if the key is missing.
            int filesize = json.optInt("filesize");
            Log.i(TAG, "getROMFileName size:"+filesize+", name:"+filename);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        return filename;
    }

    private void InitGameRomFile(){
        try {
            String romFileName = getROMFileName();
            // A null name leaves GAME_ROM_FILE unchanged, but an empty name still produces the
            // roms directory path ending in "/".
            if (romFileName != null) {
                GAME_ROM_FILE = Utils.getExternalStorageDir(this) + "/MAME4droid/roms/" + romFileName;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "InitGameRomFile GAME_ROM_FILE="+GAME_ROM_FILE);
    }

}
