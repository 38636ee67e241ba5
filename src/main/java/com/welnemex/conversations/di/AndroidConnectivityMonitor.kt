/*
 * Android-backed connectivity monitor. onNetworkConnection maps the ReactiveNetwork connectivity
 * stream to Connected or Disconnected, while isNetworkConnected gives a one-off answer from the
 * ConnectivityManager's active network.
 */
package com.welnemex.conversations.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.welnemex.conversations.sync.model.NetworkConnectionStatus
import com.welnemex.conversations.sync.network.ConnectivityMonitor
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.Observable

class AndroidConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
    private val context: Context
) : ConnectivityMonitor {

    override fun onNetworkConnection(): Observable<NetworkConnectionStatus> {
        return ReactiveNetwork.observeNetworkConnectivity(context)
            .map {
                // Only the CONNECTED state maps to Connected; CONNECTING, SUSPENDED and every
                // other state count as Disconnected.
                if (it.state() == NetworkInfo.State.CONNECTED) NetworkConnectionStatus.Connected
                else NetworkConnectionStatus.Disconnected
            }
    }

    override fun isNetworkConnected(): Boolean {
        return with(connectivityManager.activeNetworkInfo) {
            // A null active network means no connection, so this returns false.
            this != null && isConnected
        }
    }
}
