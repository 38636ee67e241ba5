/*
 * Reports whether the device has an active network that is connected or connecting, querying
 * ConnectivityManager afresh on every read.
 */
package com.welnemex.grip.model

import android.net.ConnectivityManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnlineStatusModel @Inject constructor(private val connectivityManager: ConnectivityManager) {
    val onlineStatus: Boolean
        get() {
            val networkInfo = connectivityManager.activeNetworkInfo
            // With no active network the result is false.
            return networkInfo != null && networkInfo.isConnectedOrConnecting
        }
}
