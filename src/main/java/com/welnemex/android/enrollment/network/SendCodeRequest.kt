/*
 * Serializes a request body holding only the delivery method string.
 */
package com.welnemex.android.enrollment.network

import kotlinx.serialization.Serializable

@Serializable
internal data class SendCodeRequest(
    val deliveryMethod: String,
)
