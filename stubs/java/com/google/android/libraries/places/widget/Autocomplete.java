package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Places SDK's autocomplete widget (Places is not served in a usable release
 * here). The intent opens the stand-in AutocompleteActivity, which has no place service to search
 * and so returns no place; a result intent that carries one is read by getPlaceFromIntent. The
 * extras' names are public so that a result intent carrying a place can be built (in tests).
 */
public final class Autocomplete {
    public static final String EXTRA_MODE = "places.mode";
    public static final String EXTRA_FIELDS = "places.fields";
    public static final String EXTRA_BIAS = "places.location_bias";
    public static final String EXTRA_ID = "places.id";
    public static final String EXTRA_NAME = "places.name";
    public static final String EXTRA_LAT_LNG = "places.lat_lng";
    public static final String EXTRA_ADDRESS = "places.address";
    public static final String EXTRA_PHONE_NUMBER = "places.phone_number";

    private Autocomplete() {
    }

    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra(EXTRA_ID), intent.getStringExtra(EXTRA_NAME),
                (LatLng) intent.getParcelableExtra(EXTRA_LAT_LNG), intent.getStringExtra(EXTRA_ADDRESS),
                intent.getStringExtra(EXTRA_PHONE_NUMBER));
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private RectangularBounds locationBias;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setLocationBias(RectangularBounds locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public Intent build(Context context) {
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) fieldNames.add(field.name());
            Intent intent = new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_MODE, mode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, fieldNames);
            if (locationBias != null) intent.putExtra(EXTRA_BIAS, locationBias.getBounds());
            return intent;
        }
    }
}
