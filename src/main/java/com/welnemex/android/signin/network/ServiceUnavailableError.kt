package com.welnemex.android.signin.network

/**
 * Body of a 503 during sign-in. type is "memoMode" while the service runs in memo mode; it may be
 * absent.
 */
internal data class ServiceUnavailableError(val type: String?)
