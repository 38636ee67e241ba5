/*
 * Serializable wire form of user preferences, holding only the running-balance flag.
 */
package com.welnemex.android.user.network

import kotlinx.serialization.Serializable

@Serializable
data class NetworkUserPreferences(
    val runningBalanceEnabled: Boolean,
)
