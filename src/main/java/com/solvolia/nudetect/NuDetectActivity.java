/*
 * Base activity that registers a NuDetectListener while resumed and unregisters it on pause, so it
 * listens only in the foreground.
 */
package com.solvolia.nudetect;

import android.app.Activity;

public class NuDetectActivity extends Activity {
    final private NuDetectListener listener = new NuDetectListener();

    @SuppressWarnings("WeakerAccess")
    @Override
    protected void onPause() {
        super.onPause();
        listener.unregister();
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    protected void onResume() {
        super.onResume();
        listener.register(this);
    }

}
