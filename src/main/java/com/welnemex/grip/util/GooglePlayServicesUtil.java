/*
 * Checks whether Google Play services are usable on the device and, when they are not, either
 * shows the library's own resolution dialog or opens the Play Store listing for the services
 * package. isInstalled and promptToInstall each query GoogleApiAvailability afresh.
 */
package com.welnemex.grip.util;

import android.app.Activity;
import android.content.Context;

import com.welnemex.android.common.ui.IntentsKt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;

public class GooglePlayServicesUtil {

    /**
     * The request code handed to the error dialog fragment.
     */
    private static final int PLAY_SERVICES_REQUEST_CODE = 0;

    @Inject
    public GooglePlayServicesUtil() {
    }

    public boolean isInstalled(Context context) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Only SUCCESS counts as installed. States such as an update being required return false.
        return result == ConnectionResult.SUCCESS;
    }

    public void promptToInstall(Context context) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

        // Errors the user can't resolve show nothing, so the call may have no visible effect.
        if (GoogleApiAvailability.getInstance().isUserResolvableError(result)) {
            showErrorDialog(context, result);
        }
    }

    private void showErrorDialog(Context context, int code) {
        // The cast needs the Context to be an Activity. Any other Context throws
        // ClassCastException here.
        GoogleApiAvailability.getInstance().showErrorDialogFragment((Activity) context,
                code, PLAY_SERVICES_REQUEST_CODE);
    }

    public void launchInstall(Context context) {
        IntentsKt.openPlayStore(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE);
    }
}
