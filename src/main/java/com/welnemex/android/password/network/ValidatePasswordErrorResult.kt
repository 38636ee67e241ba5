/*
 * Serializable response body that holds the list of rules a password broke.
 */
package com.welnemex.android.password.network

import kotlinx.serialization.Serializable

@Serializable
data class ValidatePasswordErrorResult(
    val violatedRules: List<String>
)
