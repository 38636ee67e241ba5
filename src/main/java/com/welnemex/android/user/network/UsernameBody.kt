/*
 * Serializable request body carrying a single username string for network calls.
 */
package com.welnemex.android.user.network

import kotlinx.serialization.Serializable

@Serializable
data class UsernameBody(val username: String)
