package com.welnemex.android.auth.twofactor.presentation

/**
 * Identifies which confirmation dialog is paired with the verification view state.
 */
enum class VerificationDialogType {
    DISMISS,
    NEEDS_HIGH_RISK,
    HANDLE_UNAUTHORIZED_USER,
}
