/*
 * Serializable request body that carries only a new password, with no old password.
 */
package com.welnemex.android.password.network

import kotlinx.serialization.Serializable

@Serializable
data class ValidatePasswordBody(
    val newPassword: String,
)
