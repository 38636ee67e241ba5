/*
 * Labels which confirmation dialog the method-picker screen is showing.
 */
package com.welnemex.android.auth.twofactor.presentation

enum class TwoFactorMethodDialogType {
    NEEDS_HIGH_RISK,
    UNAUTHORIZED_USER
}
