/*
 * Names four phone enrollment dialog kinds; its high-risk entry is NEEDS_HIGH_RISK_AUTH.
 */
package com.welnemex.android.auth.twofactor.presentation

enum class PhoneEnrollmentDialogType {
    HELP,
    NEEDS_HIGH_RISK_AUTH,
    UNAUTHORIZED_USER,
    DISMISS
}
