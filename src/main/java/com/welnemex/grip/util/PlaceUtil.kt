package com.welnemex.grip.util

import android.content.Intent
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete

/**
 * Wraps the Google Places SDK, whose Autocomplete API is static
 */
class PlaceUtil {

    /**
     * An instance method, so it can be replaced where the static call cannot.
     */
    fun getPlaceFromAutocompleteIntent(intent: Intent): Place = Autocomplete.getPlaceFromIntent(intent)

}
