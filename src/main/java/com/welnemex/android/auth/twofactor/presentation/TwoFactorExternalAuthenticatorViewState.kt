/*
 * Builds the display state for a two-factor screen that uses either a Symantec VIP device or an
 * authenticator app. Raw inputs are constructor properties, and icon, title, subtext, code
 * formatting and the enable and visibility flags are all computed once from them at construction,
 * so a copy with new inputs recomputes them.
 */
package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class TwoFactorExternalAuthenticatorViewState(
    val institutionSupportPhoneNumber: String?,
    val authenticationCode: String?,
    val verificationCode: String?,
    val nickname: String?,
    val dialog: Pair<TwoFactorExternalAuthenticatorDialogType, ConfirmationDialogViewState>?,
    val showErrorBanner: Int?,
    val hasAdditionalDeliveryMethods: Boolean,
    val loading: Boolean,
    val entryPoint: TwoFactorEntryPoint,
    val isSymantecAuth: Boolean
) {

    /**
     * Only RETURNING_USER matches, so RETURNING_USER_METHOD_SELECTION counts as not returning and
     * hides the try-another-way option.
     */
    private val isReturningUser: Boolean =
        entryPoint == TwoFactorEntryPoint.RETURNING_USER

    val icon: Int =
        if (isSymantecAuth) {
            R.drawable.icon_2fa_device_24_with_padding
        } else {
            R.drawable.icon_outline_mobile_24_with_padding
        }

    val title: Int =
        if (isSymantecAuth) {
            R.string.use_symantec_vip
        } else {
            R.string.use_an_authenticator_app
        }

    /**
     * With no else branch, a new entry point will not compile until it is handled here. The result
     * is null for a non-Symantec returning user whose nickname is null.
     */
    val subtext: StringProvider? =
        when (entryPoint) {
            TwoFactorEntryPoint.RETURNING_USER,
            TwoFactorEntryPoint.RETURNING_USER_METHOD_SELECTION -> {
                if (isSymantecAuth) {
                    R.string.enter_the_security_code_from_your_symantec_vip_device_below.asStringProvider()
                } else {
                    nickname?.let {
                        R.string.copy_the_verification_code_from_your_nicknamed_app_and_enter_below.asStringProvider(
                            it
                        )
                    }
                }
            }

            TwoFactorEntryPoint.ENROLLMENT -> {
                if (isSymantecAuth) {
                    R.string.enter_the_security_code_from_your_symantec_vip_device_below.asStringProvider()
                } else {
                    R.string.authenticator_app_enrollment_message.asStringProvider()
                }
            }
        }

    /**
     * Both a null code and an empty string keep verify disabled.
     */
    val isVerifyEnabled: Boolean =
        !verificationCode.isNullOrEmpty()

    // Shows the code in groups of four characters separated by dashes
    val displayAuthCode: String? =
        authenticationCode?.chunked(4)?.joinToString("-")

    /**
     * The code is shown for enrollment and method selection, but never for Symantec.
     */
    val shouldDisplayCode: Boolean =
        !isReturningUser && !isSymantecAuth

    val shouldShowTryAnotherWay: Boolean =
        isReturningUser && hasAdditionalDeliveryMethods

    /**
     * Up navigation is enabled for enrollment only.
     */
    val isUpEnabled =
        entryPoint == TwoFactorEntryPoint.ENROLLMENT
}
