/*
 * Serializable request body holding an optional delivery method name.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
data class SendAuthMethodRequest(val deliveryMethod: String?)
