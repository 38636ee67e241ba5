package com.welnemex.conversations.sync

import java.util.Random
import kotlin.math.min
import kotlin.math.pow

/**
 * Determines how long to wait before restarting web socket connection.
 */
class ReconnectionWaitTimePolicy(
    private val reconnectionConfiguration: ReconnectionConfiguration,
    private val random: Random,
) {
    private var numRetry = 0
    fun reset() {
        numRetry = 0
    }

    // Fixed interval for the first retries, exponential backoff afterwards
    fun nextWaitTime(): Long {
        // Incremented before use, so the first call after reset is retry 1.
        numRetry++
        var waitTime = reconnectionConfiguration.retryIntervalMillis
        // Example: with numRetriesBeforeExponentialBackoff 3, calls 1 to 3 return
        // retryIntervalMillis unchanged, and call 4 is backoff retry 1. The fixed interval is not
        // capped by maxWaitTimeMillis.
        if (numRetry > reconnectionConfiguration.numRetriesBeforeExponentialBackoff) {
            waitTime = calculateBackoffRetryInterval()
        }
        return waitTime
    }

    // Randomized exponential backoff, capped at maxWaitTimeMillis
    private fun calculateBackoffRetryInterval(): Long {
        // Number of retries past the exponential backoff threshold
        val retry = numRetry - reconnectionConfiguration.numRetriesBeforeExponentialBackoff
        val start = reconnectionConfiguration.retryIntervalMillis
        val backoffMultiplier = reconnectionConfiguration.backoffMultiplier
        val backoffRandomizationFactor = reconnectionConfiguration.backoffRandomizationFactor
        val multiplier = backoffMultiplier.pow(retry.toDouble())
        val backoffMinWaitTime = start * multiplier * (1 - backoffRandomizationFactor)
        val backoffMaxWaitTime = start * multiplier * (1 + backoffRandomizationFactor)
        // Example: start 1000, multiplier 2, factor 0.5, retry 2 give a base of 4000, picked
        // uniformly in [2000, 6000).
        val waitTime = backoffMinWaitTime + (
            backoffMaxWaitTime -
                backoffMinWaitTime
            ) * random.nextDouble()
        // pow overflows to Infinity for large retry counts. Without this check toLong would turn
        // Infinity into Long.MAX_VALUE and NaN into 0.
        return if (waitTime.isInfinite() || waitTime.isNaN()) {
            // fall back to the max wait time on infinite or NaN results
            reconnectionConfiguration.maxWaitTimeMillis
        } else {
            min(waitTime.toLong(), reconnectionConfiguration.maxWaitTimeMillis)
        }
    }
}
