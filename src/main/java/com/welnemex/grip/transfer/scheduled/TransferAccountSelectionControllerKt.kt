/*
 * These are selection priorities for the account list, where larger values sort earlier.
 */
package com.welnemex.grip.transfer.scheduled

internal const val THRESHOLD_UNKNOWN = 3

internal const val THRESHOLD_SAFE = 2

internal const val THRESHOLD_WARNING = 1

internal const val THRESHOLD_DANGER = 0
