package com.welnemex.android.common.ui

import com.google.android.gms.common.api.ResolvableApiException

/**
 * Result type for saving credentials to Smart Lock.
 */
sealed class SaveSmartlockCredentialResult {
    /** The credential was stored, or was already stored. */
    object Success : SaveSmartlockCredentialResult()

    /** The user must confirm the save (a popup started from the exception's resolution). */
    data class ResolutionRequired(val exception: ResolvableApiException) : SaveSmartlockCredentialResult()

    object Error : SaveSmartlockCredentialResult()
}
