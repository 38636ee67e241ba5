package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Stand-in for the Places SDK's entry point (the served Places releases need a newer Kotlin and
 * no longer have the autocomplete widget the app calls). Holds the API key it is given; no place
 * service is reached from here.
 */
public final class Places {
    private static volatile String apiKey;

    private Places() {
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }
}
