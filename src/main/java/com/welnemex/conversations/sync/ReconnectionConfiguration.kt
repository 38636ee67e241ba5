package com.welnemex.conversations.sync

/**
 * I'm used to configure the reconnection retry behavior
 */
data class ReconnectionConfiguration(
    val numRetriesBeforeExponentialBackoff: Int,
    val retryIntervalMillis: Long,
    val maxWaitTimeMillis: Long,
    val backoffMultiplier: Double,
    val backoffRandomizationFactor: Double,
)
