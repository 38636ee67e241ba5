/*
 * Serializable request body with a required answer, plus nullable remember-device and
 * set-as-default flags and a nullable default delivery method.
 */
package com.welnemex.android.twofactor.network

import kotlinx.serialization.Serializable

@Serializable
internal data class VerifyAuthMethodRequest(
    val answer: String,
    val rememberDevice: Boolean?,
    val setAsDefaultAuthMethod: Boolean?,
    val defaultDeliveryMethod: String?,
)
