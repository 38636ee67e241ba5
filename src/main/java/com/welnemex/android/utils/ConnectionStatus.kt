/*
 * Two connectivity states, streamed by ConnectivityMonitor.observeConnectivity.
 */
package com.welnemex.android.utils

enum class ConnectionStatus {
  CONNECTED, NOT_CONNECTED
}
