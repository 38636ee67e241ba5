/*
 * Serializable request body that pairs a new password with the current one.
 */
package com.welnemex.android.password.network

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePasswordBody(
    val newPassword: String,
    val oldPassword: String,
)
