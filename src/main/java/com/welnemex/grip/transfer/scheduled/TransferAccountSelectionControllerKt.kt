package com.welnemex.grip.transfer.scheduled

/**
 * Higher values sort earlier in the account selection list.
 */
private const val THRESHOLD_UNKNOWN = 3

private const val THRESHOLD_SAFE = 2

private const val THRESHOLD_WARNING = 1

private const val THRESHOLD_DANGER = 0
