/*
 * Declares the contract for reporting whether the network is connected now and streaming later
 * connection status changes.
 */
package com.welnemex.conversations.sync.network

import com.welnemex.conversations.sync.model.NetworkConnectionStatus

import io.reactivex.Observable

interface ConnectivityMonitor {
    fun isNetworkConnected(): Boolean
    fun onNetworkConnection(): Observable<NetworkConnectionStatus>
}
