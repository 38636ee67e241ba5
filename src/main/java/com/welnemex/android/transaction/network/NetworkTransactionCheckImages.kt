/*
 * Wraps check image records in a single object holding their list.
 */
package com.welnemex.android.transaction.network

data class NetworkTransactionCheckImages(
    val checkImages: List<NetworkTransactionCheckImage>,
)
