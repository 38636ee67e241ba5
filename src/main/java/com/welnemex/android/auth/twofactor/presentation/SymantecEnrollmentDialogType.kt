/*
 * Names four Symantec enrollment dialog kinds, listing DISMISS first, unlike the email and phone
 * enums.
 */
package com.welnemex.android.auth.twofactor.presentation

enum class SymantecEnrollmentDialogType {
    DISMISS,
    CALL_INSTITUTION,
    NEEDS_HIGH_RISK,
    UNAUTHORIZED_USER
}
