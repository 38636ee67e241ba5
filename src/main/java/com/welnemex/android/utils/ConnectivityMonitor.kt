package com.welnemex.android.utils

import io.reactivex.Observable

/**
 * Monitors the user's device and provides a stream of its connectivity.
 */
interface ConnectivityMonitor {

  /**
   * Returns an RxJava stream of CONNECTED or NOT_CONNECTED values.
   */
  fun observeConnectivity(): Observable<ConnectionStatus>

}
