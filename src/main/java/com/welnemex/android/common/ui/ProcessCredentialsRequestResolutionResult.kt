package com.welnemex.android.common.ui

import com.google.android.gms.auth.api.credentials.Credential

/**
 * Result type for the result handling after a user interacts with a Credentials-resolution screen
 */
sealed class ProcessCredentialsRequestResolutionResult {
    /**
     * credential is nullable, so Success doesn't guarantee that a credential came back.
     */
    data class Success(val credential: Credential?) : ProcessCredentialsRequestResolutionResult()

    object Error : ProcessCredentialsRequestResolutionResult()
}
