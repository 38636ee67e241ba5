/*
 * Internal serializable data class holding one username string, encoded and decoded through
 * kotlinx.serialization.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkSuccessfulRecovery(val username: String)
