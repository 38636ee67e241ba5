/*
 * Computes distances between coordinate pairs and turns several location types into a LatLng, or
 * null/None when the input is missing or invalid. Both mile overloads go through the km overload
 * that takes four doubles; it uses the platform's distanceBetween in meters and scales the result
 * down. The three getValidLatLng overloads apply different validity rules. The merchant Location
 * overload reuses the PointVo one after filtering on isValid.
 */
package com.welnemex.grip.util;

import android.location.Location;

import arrow.core.Option;

import com.welnemex.android.merchant.model.PointVo;
import com.google.android.gms.maps.model.LatLng;

public class LocationUtil {

    public static double getDistanceBetweenInMiles(double lat1, double lon1, double lat2, double lon2) {
        return kilometersToMiles(getDistanceBetweenInKm(lat1, lon1, lat2, lon2));
    }

    public static double getDistanceBetweenInKm(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        // distanceBetween writes the distance in meters into results[0]; a one-element array is
        // enough for that value.
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return metersToKilometers(results[0]);
    }

    public static double getDistanceBetweenInKm(LatLng latLng1, LatLng latLng2) {
        return getDistanceBetweenInKm(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude);
    }

    public static double getDistanceBetweenInMiles(LatLng latLng1, LatLng latLng2) {
        return getDistanceBetweenInMiles(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude);
    }

    private static double kilometersToMiles(double kilometers) {
        // Multiplies by 0.62137 miles per kilometer, e.g. 10 km becomes 6.2137 mi.
        return kilometers * 0.62137;
    }

    private static double metersToKilometers(float meters) {
        // Divides in float and then widens to double, e.g. 1500 m gives 1.5 km.
        return meters / 1000.0F;
    }

    public static LatLng getValidLatLng(PointVo point) {
        // A null or invalid point yields null rather than a LatLng.
        if (point == null || !point.isValid()) {
            return null;
        }

        // Coordinates are stored as integer millionths of a degree, e.g. 37500000 becomes 37.5.
        return new LatLng(((double) point.getLatitudeE6()) / 1e6, ((double) point.getLongitudeE6()) / 1e6);
    }

    public static LatLng getValidLatLng(Location location) {
        // A latitude or longitude of exactly 0 is treated as missing, so points on the equator or
        // prime meridian give null.
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            return null;
        }

        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public static Option<LatLng> getValidLatLng(com.welnemex.android.merchant.model.Location location) {
        // A null location, an absent point or an invalid point gives None. The map step uses the
        // PointVo overload, which can't return null here because the point is non-null and valid.
        return Option.Companion.fromNullable(location)
                .flatMap(com.welnemex.android.merchant.model.Location::getPoint)
                .filter(PointVo::isValid)
                .map(LocationUtil::getValidLatLng);
    }

}
