/*
 * Two failure cases for dashboard ads: no token, or no ad.
 */
package com.welnemex.android.dashboard.network

sealed class DashboardAdError {
    object UnableToRetrieveToken : DashboardAdError()
    object UnableToRetrieveAd : DashboardAdError()
}
