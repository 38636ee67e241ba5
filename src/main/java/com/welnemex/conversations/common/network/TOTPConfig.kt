package com.welnemex.conversations.common.network

/**
 * Secret and interval (in milliseconds) from which the time based passcode is generated.
 */
data class TOTPConfig(val secret: String, val interval: Long)
