package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the Places SDK's place (Places is not served in a usable release here). */
public class Place {
    /** The details of a place that an autocomplete search is asked to return. */
    public enum Field { ID, NAME, LAT_LNG, ADDRESS, PHONE_NUMBER }

    private final String id;
    private final String name;
    private final LatLng latLng;
    private final String address;
    private final String phoneNumber;

    public Place(String id, String name, LatLng latLng, String address, String phoneNumber) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
        this.address = address;
        this.phoneNumber = phoneNumber;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
