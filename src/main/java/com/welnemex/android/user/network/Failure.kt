package com.welnemex.android.user.network

/**
 * Generic failure marker.
 */
object Failure
