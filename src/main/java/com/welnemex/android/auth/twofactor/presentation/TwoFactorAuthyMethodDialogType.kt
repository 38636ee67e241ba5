/*
 * Defines three constants naming dialog types for the Authy method screen.
 */
package com.welnemex.android.auth.twofactor.presentation

enum class TwoFactorAuthyMethodDialogType {
    CONTACT_FI,
    NEEDS_HIGH_RISK_AUTH,
    DISMISS,
}
