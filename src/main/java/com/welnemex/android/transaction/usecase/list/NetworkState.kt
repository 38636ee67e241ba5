/*
 * Pairs a three-valued load status with a flag for reaching the end.
 */
package com.welnemex.android.transaction.usecase.list

data class NetworkState(val state: LoadState, val hasReachedEnd: Boolean) {

    enum class LoadState { NOT_LOADING, LOADING, ERROR }
}
