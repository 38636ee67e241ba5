/*
 * Request body holding a travel notice's comment and its start and end dates as plain strings.
 */
package com.welnemex.android.travelnotice.network

data class NetworkTravelNotice(
    val comment: String,
    val startDate: String,
    val endDate: String,
)
