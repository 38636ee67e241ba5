package com.welnemex.android.recovery.network

/**
 * One magic link delivery channel of a user lookup result, read by
 * UserLookupRecoveryApiResultDeserializer.
 */
internal data class NetworkMagicLinkDeliveryChannel(
    val type: String,
    val maskedValue: String,
)
