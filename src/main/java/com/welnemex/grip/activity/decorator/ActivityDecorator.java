/*
 * Lifecycle hooks bound to one activity: each on-method mirrors an activity or fragment callback
 * and does nothing here, so a subclass overrides only the callbacks it needs. The activity passed
 * at construction is kept for the decorator's whole life and handed to subclasses through
 * getActivity.
 */
package com.welnemex.grip.activity.decorator;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welnemex.grip.activity.BaseActivity;

public class ActivityDecorator<ACTIVITY extends BaseActivity> {

    private ACTIVITY mActivity;

    public ActivityDecorator(ACTIVITY activity) {
        mActivity = activity;
    }

    public ACTIVITY getActivity() {
        return mActivity;
    }

    public void onActivityResume() { }

    public void onActivityPause() { }

    public void onActivityStart() { }

    public void onActivityStop() { }

    public void onActivityDestroy() { }

    public void onActivityRestart() { }

    public void onActivityStartingFragment() { }

    public void onActivityUserLeave() { }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) { }

    public void onActivitySaveInstanceState(Bundle outState) { }

    public void onActivityRestoreInstanceState(Bundle savedInstanceState) { }
}
