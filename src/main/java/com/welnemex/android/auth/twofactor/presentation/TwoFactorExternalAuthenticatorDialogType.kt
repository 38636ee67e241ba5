/*
 * Names three dialog variants for the external authenticator flow.
 */
package com.welnemex.android.auth.twofactor.presentation

enum class TwoFactorExternalAuthenticatorDialogType {
    CONTACT_FI,
    NEEDS_HIGH_RISK,
    UNAUTHORIZED_USER
}
