package com.welnemex.android.dashboard.network

/**
 * Body of GET /v0/marketing/token: the token the ad document is then served for.
 */
data class NetworkMarketingTokenResponse(
    val token: String
)
