/*
 * Serializable error payload that explains why a password update was rejected.
 */
package com.welnemex.android.password.network

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdatePasswordErrorResult(
    val oldPasswordInvalid: Boolean,
    val violatedRules: List<String>? = null,
)
