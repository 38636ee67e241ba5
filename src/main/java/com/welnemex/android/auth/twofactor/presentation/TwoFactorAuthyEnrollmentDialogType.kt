/*
 * Offers only two Authy enrollment dialog kinds, CONTACT_FI and DISMISS.
 */
package com.welnemex.android.auth.twofactor.presentation

enum class TwoFactorAuthyEnrollmentDialogType {
    CONTACT_FI,
    DISMISS
}
