package com.welnemex.zelle.core.highrisk.network

/**
 * Username and password that answer a MUST_VERIFY_USERNAME_PASSWORD challenge.
 */
data class Credentials(
    val username: String,
    val password: String,
)
