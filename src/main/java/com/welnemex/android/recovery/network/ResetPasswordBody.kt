/*
 * Holds a new password and an optional payload, written by ResetPasswordBodySerializer.
 */
package com.welnemex.android.recovery.network

data class ResetPasswordBody(
    val newPassword: String,
    val nuDataPayload: String?,
)
