package com.welnemex.android.highrisk.network

/**
 * The username and password sent to answer a high-risk authorization challenge.
 */
data class NetworkCredentials(
    val username: String,
    val password: String
)
