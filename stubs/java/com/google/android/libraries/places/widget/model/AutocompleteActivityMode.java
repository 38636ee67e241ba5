package com.google.android.libraries.places.widget.model;

/** Stand-in for the Places SDK's autocomplete display mode (Places is not served in a usable release here). */
public enum AutocompleteActivityMode { OVERLAY }
