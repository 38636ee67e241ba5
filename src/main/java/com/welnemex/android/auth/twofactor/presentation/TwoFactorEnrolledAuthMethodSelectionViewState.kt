/*
 * Holds the state for choosing among enrolled two-factor methods and derives the delivery options
 * for a bottom sheet from the selected method. Phone and Authy enrollments each produce a fixed
 * list of rows. Each row pairs a DeliveryMethod with the selected enrollment, so a tap carries
 * both. Any other method, or no selection, produces null, and the sheet stays hidden. Both derived
 * values are computed once, when the state is constructed.
 */
package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.auth.R
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment

/**
 * @property deliveryMethodViewState View methods to display as deliveryMethods for the selected method
 */
data class TwoFactorEnrolledAuthMethodSelectionViewState(
    val renderableItems: List<RenderableEnrolledAuthMethodItem>,
    val selectedAuthMethod: TwoFactorEnrolledMethod?,
    val institutionPhoneNumber: String?,
    val helpDialog: ConfirmationDialogViewState?
) {
    /**
     * Every row starts with isSelected false, and nothing here sets it to true. Each row's
     * deliveryMethod pair holds the same selectedAuthMethod instance, so a handler gets the
     * enrollment back without a lookup. For example, selecting a TwoFactorAuthPhoneEnrollment
     * gives two rows, SMS and then VOICE, and both show phoneNumber as their description. An Authy
     * selection gives three rows, and its third row uses a fixed string resource instead of the
     * phone.
     */
    val deliveryMethodViewState =
        when (selectedAuthMethod) {
            is TwoFactorAuthyEnrollment -> {
                // Authy offers SMS, voice and the Authy app. The phone non-null assertion means a
                // missing phone throws while the state is being built. Only the last row, the
                // Authy app option, has no divider.
                listOf(
                    RenderableDeliveryMethod(
                        title = R.string.text_message_sms,
                        description = selectedAuthMethod.phone!!.asStringProvider(),
                        isSelected = false,
                        showDivider = true,
                        deliveryMethod = DeliveryMethod.SMS to selectedAuthMethod,
                    ),
                    RenderableDeliveryMethod(
                        title = R.string.phone_call,
                        description = selectedAuthMethod.phone!!.asStringProvider(),
                        isSelected = false,
                        showDivider = true,
                        deliveryMethod = DeliveryMethod.VOICE to selectedAuthMethod,
                    ),
                    RenderableDeliveryMethod(
                        title = R.string.authy,
                        description = R.string.send_code_via_authy_app.asStringProvider(),
                        isSelected = false,
                        showDivider = false,
                        deliveryMethod = DeliveryMethod.AUTHY to selectedAuthMethod,
                    )
                )
            }
            is TwoFactorAuthPhoneEnrollment -> {
                // Phone enrollment offers SMS and voice. Here voice is the last row and has no
                // divider, unlike Authy's voice option. A null phoneNumber throws during
                // construction.
                listOf(
                    RenderableDeliveryMethod(
                        title = R.string.text_message_sms,
                        description = selectedAuthMethod.phoneNumber!!.asStringProvider(),
                        isSelected = false,
                        showDivider = true,
                        deliveryMethod = DeliveryMethod.SMS to selectedAuthMethod,
                    ),
                    RenderableDeliveryMethod(
                        title = R.string.phone_call,
                        description = selectedAuthMethod.phoneNumber!!.asStringProvider(),
                        isSelected = false,
                        showDivider = false,
                        deliveryMethod = DeliveryMethod.VOICE to selectedAuthMethod,
                    )
                )
            }
            is TwoFactorAuthSymantecEnrollment,
            is TwoFactorAuthEmailEnrollment,
            is TwoFactorExternalAuthenticatorEnrollment,
            null -> null
        }
    /**
     * This is true only when the selection is a phone or Authy enrollment, because only those
     * branches build a list. A selected email, Symantec or external authenticator method, or no
     * selection, keeps the sheet hidden.
     */
    val showBottomSheetDialog = deliveryMethodViewState != null
}
