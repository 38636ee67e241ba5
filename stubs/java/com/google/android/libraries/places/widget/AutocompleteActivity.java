package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Places SDK's autocomplete screen (Places is not served in a usable release
 * here). There is no place service to search, so it closes at once with no place
 * (RESULT_CANCELED), which the caller treats as a cancelled search.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
