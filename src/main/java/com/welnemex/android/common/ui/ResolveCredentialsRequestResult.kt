package com.welnemex.android.common.ui

/**
 * Result type for the resolution checking after a user has interacted with a Credentials-resolution screen
 */
sealed class ResolveCredentialsRequestResult {
    /**
     * Neither outcome carries data; only success or failure is reported.
     */
    object Success : ResolveCredentialsRequestResult()
    object Error : ResolveCredentialsRequestResult()
}
