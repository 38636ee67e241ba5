/*
 * Builds the text and avatar state for the send-money confirmation screen from an optional
 * contact, amount and payment id. Every display property is computed once, when the data class is
 * built, so changing what is shown means creating a new copy. Missing inputs fall back to empty
 * text or a default avatar.
 */
package com.welnemex.zelle.ui.sendmoney.confirmation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.isWhole
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState
import java.math.BigDecimal

data class SendMoneyConfirmationModelState(
    val selectedContact: Contact?,
    val amount: BigDecimal?,
    val confirmationId: PaymentId?,
) : SendMoneyConfirmationViewState {
    override val amountText: StringProvider =
        when {
            amount == null -> "".asStringProvider()
            // Amounts for which isWhole holds use the dollar-only resource, and all others use the
            // dollars-and-cents resource.
            amount.isWhole() -> StringProvider.stringProviderForResource(R.string.zelle_dollar_arg_sent, amount)
            else -> StringProvider.stringProviderForResource(R.string.zelle_dollar_and_cents_arg_sent, amount)
        }

    override val avatarViewState =
        selectedContact?.let {
            // Without a contact, the no-argument mapper supplies the avatar instead.
            mapToAvatarViewState(
                it.avatarUrl,
                it.firstName,
                it.lastName,
            )
        }
            ?: mapToAvatarViewState()

    override val sentToText =
        selectedContact?.fullName?.let { StringProvider.stringProviderForResource(R.string.zelle_to_arg, it) }
            ?: "".asStringProvider()

    /**
     * Unlike the other texts, this one stays null rather than empty when there is no contact or
     * enrolled name.
     */
    override val enrolledAsText =
        selectedContact?.enrolledName?.let {
            StringProvider.stringProviderForResource(R.string.zelle_enrolled_as_arg, it)
        }

    override val hintText =
        selectedContact?.deliveryEstimate?.asStringProvider()
            ?: "".asStringProvider()

    override val confirmationText =
        when {
            // The id's raw value is shown only once a payment id exists.
            confirmationId != null ->
                StringProvider.stringProviderForResource(R.string.zelle_confirmation_colon_arg, confirmationId.value)
            else -> "".asStringProvider()
        }
}
