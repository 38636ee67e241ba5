/*
 * Search center coordinates and radius, passed unchanged to the institution location API.
 */
package com.welnemex.android.institution.usecase

data class GetInstitutionLocationsEvent(val lat: Double, val lon: Double, val radius: Double)
