/*
 * Names the four dialog kinds for email two-factor enrollment, DISMISS included.
 */
package com.welnemex.android.auth.twofactor.presentation

enum class EmailEnrollmentDialogType {
    HELP,
    NEEDS_HIGH_RISK,
    UNAUTHORIZED_USER,
    DISMISS
}
