/*
 * Holds the state of a two-factor methods settings screen and derives its display flags from that
 * state. The constructor carries the verified methods, the enrolled method the user picked, the
 * supported methods and the dialog and progress state. Every derived property is computed once
 * when the object is built, and a data class copy builds a new object, so it recomputes them. The
 * picked method decides the delivery option list, and that list decides whether the bottom sheet
 * shows.
 */
package com.welnemex.android.settings.presentation.security

import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.SupportedAuthMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.settings.R

data class SettingsTwoFactorMethodsViewState(
    val renderableMethods: List<RenderableVerifiedMethod>,
    val selectedAuthMethod: TwoFactorEnrolledMethod?,
    val supportedMethods: List<SupportedAuthMethod>,
    val progressDialogState: Int?,
    val isEnrolledAuthy: Boolean,
    val isEnrolledSymantec: Boolean,
    val dialog: Pair<SettingsTwoFactorMethodsDialogType, ConfirmationDialogViewState>?
) {
    /**
     * A phone enrollment yields SMS and voice entries that share its id, and an Authy enrollment
     * yields SMS, voice and Authy-app entries with a null id. Any other enrollment, or no
     * selection, yields null. Both branches need a non-null phone number on the picked enrollment,
     * because !! is applied to it while the object is built.
     */
    val deliveryMethodViewState: List<RenderableDeliveryMethod>? =
        when (selectedAuthMethod) {
            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment ->
                listOf(
                    RenderableDeliveryMethod(
                        id = selectedAuthMethod.id,
                        title = R.string.text_message_sms,
                        description = selectedAuthMethod.phoneNumber!!.asStringProvider(),
                        isSelected = false,
                        deliveryMethod = DeliveryMethod.SMS to selectedAuthMethod
                    ),
                    RenderableDeliveryMethod(
                        id = selectedAuthMethod.id,
                        title = R.string.phone_call,
                        description = selectedAuthMethod.phoneNumber!!.asStringProvider(),
                        isSelected = false,
                        deliveryMethod = DeliveryMethod.VOICE to selectedAuthMethod
                    )
                )
            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment ->
                listOf(
                    RenderableDeliveryMethod(
                        id = null,
                        title = R.string.text_message_sms,
                        description = selectedAuthMethod.phone!!.asStringProvider(),
                        isSelected = false,
                        deliveryMethod = DeliveryMethod.SMS to selectedAuthMethod
                    ),
                    RenderableDeliveryMethod(
                        id = null,
                        title = R.string.phone_call,
                        description = selectedAuthMethod.phone!!.asStringProvider(),
                        isSelected = false,
                        deliveryMethod = DeliveryMethod.VOICE to selectedAuthMethod
                    ),
                    RenderableDeliveryMethod(
                        id = null,
                        title = R.string.authy,
                        description = R.string.send_code_via_authy_app.asStringProvider(),
                        isSelected = false,
                        deliveryMethod = DeliveryMethod.AUTHY to selectedAuthMethod
                    )
                )
            is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> null
            is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> null
            is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> null
            null -> null
        }

    /**
     * This is true only when a phone or Authy enrollment is picked, since every other case leaves
     * the list null.
     */
    val showBottomSheetDialog: Boolean = deliveryMethodViewState != null

    val showVerifiedHeader: Boolean = renderableMethods.isNotEmpty()
    /**
     * With exactly one supported method, the header is hidden only if that method is Authy, so
     * [AUTHY] gives false and [EMAIL] gives true. An empty list or a list of several methods gives
     * true.
     */
    val showAddAMethodHeader: Boolean =
        if (supportedMethods.count() == 1) {
            !supportedMethods.any { it.authMethod == AuthMethod.AUTHY }
        } else {
            true
        }
    /**
     * Unlike the other setup rows, this one also checks enrollment, so it disappears once Authy is
     * enrolled.
     */
    val showAuthySetup: Boolean =
        supportedMethods.any { it.authMethod == AuthMethod.AUTHY } && !isEnrolledAuthy
    val showPhoneSetup: Boolean = supportedMethods.any { it.authMethod == AuthMethod.WELNEMEX_OTP }
    val showEmailSetup: Boolean = supportedMethods.any { it.authMethod == AuthMethod.EMAIL }
    val showExternalAppSetup: Boolean = supportedMethods.any { it.authMethod == AuthMethod.TOTP }
    val showSymantecVipSetup: Boolean =
        supportedMethods.any { it.authMethod == AuthMethod.SYMANTEC_VIP }

    /**
     * A single verified group holding a single item gives true. Two groups with one item each give
     * false, and first() runs only when exactly one group exists.
     */
    val hasOneEnrolledMethod: Boolean =
        renderableMethods.count() == 1 && renderableMethods.first().renderableVerifiedItems.count() == 1
}
