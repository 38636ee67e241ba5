/*
 * Holds the method-picker screen's state: the error banner, the optional dialog paired with its
 * type, and the authenticator loading flag.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.AuthMethod

data class TwoFactorMethodViewState(
    private val authMethods: List<AuthMethod>,
    @StringRes val showErrorBanner: Int?,
    val dialog: Pair<TwoFactorMethodDialogType, ConfirmationDialogViewState>?,
    val authenticatorLoading: Boolean,
) {
    /**
     * Each flag is computed when the object is built, and copy rebuilds the object. A new list
     * therefore updates every flag, and a method missing from the list hides its option.
     */
    val shouldShowEmail: Boolean = authMethods.contains(AuthMethod.EMAIL)
    val shouldShowVoiceOrText: Boolean = authMethods.contains(AuthMethod.WELNEMEX_OTP)
    val shouldShowAuthy: Boolean = authMethods.contains(AuthMethod.AUTHY)
    val shouldShowAuthenticatorApp: Boolean = authMethods.contains(AuthMethod.TOTP)
    val shouldShowSymantec: Boolean = authMethods.contains(AuthMethod.SYMANTEC_VIP)
}
