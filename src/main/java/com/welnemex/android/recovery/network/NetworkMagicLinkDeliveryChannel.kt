package com.welnemex.android.recovery.network

/**
 * Top-level private, so it cannot be used outside this file.
 */
private data class NetworkMagicLinkDeliveryChannel(
    val type: String,
    val maskedValue: String,
)
