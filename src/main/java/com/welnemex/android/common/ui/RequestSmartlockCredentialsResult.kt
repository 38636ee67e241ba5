package com.welnemex.android.common.ui

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.ResolvableApiException

/**
 * Result type for a Smart Lock credentials request.
 */
sealed class RequestSmartlockCredentialsResult {
    /**
     * Result that doesn't require
     * resolution (i.e. the credentials request was successful)
     */
    data class Success(val credential: Credential?) : RequestSmartlockCredentialsResult()

    /**
     * Result that requires
     * resolution from the user (i.e. a popup for the user to select from their stored credentials)
     */
    data class ResolutionRequired(val exception: ResolvableApiException) : RequestSmartlockCredentialsResult()

    /**
     * Error carries no cause, and Success may still hold a null credential, so callers must handle
     * both.
     */
    object Error : RequestSmartlockCredentialsResult()
}
