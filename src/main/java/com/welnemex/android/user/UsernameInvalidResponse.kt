/*
 * Serializable error reply for a rejected username; both fields default when absent.
 */
package com.welnemex.android.user

import kotlinx.serialization.Serializable

@Serializable
data class UsernameInvalidResponse(
    val type: String? = null,
    val violatedRules: List<String> = listOf()
)
