/*
 * Serializable body whose only field, type, is optional and stays null when the payload omits it.
 */
package com.welnemex.android.user

import kotlinx.serialization.Serializable

@Serializable
data class ServiceUnavailableResponse(
    val type: String? = null
)
