/*
 * Wraps a single transaction tag string as a kotlinx-serializable value.
 */
package com.welnemex.android.transaction.network

import kotlinx.serialization.Serializable

@Serializable data class NetworkTransactionTag(val tag: String)
