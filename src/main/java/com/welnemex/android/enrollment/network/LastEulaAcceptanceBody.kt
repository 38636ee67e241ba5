/*
 * Serializable EULA acceptance record; each field is a nullable string that defaults to null.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
data class LastEulaAcceptanceBody(
    val eulaId: String? = null,
    val userId: String? = null,
    val acceptedAt: String? = null
)
