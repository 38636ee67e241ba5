/*
 * Immutable review-and-send state that is also its own view state: every display property is
 * computed once, at construction, from the raw fields. Most texts fall back to an empty string
 * provider when the contact or amount is missing. enrolledAsText, noteText and dialog can be null
 * instead.
 */
package com.welnemex.zelle.ui.sendmoney.reviewandsend

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.isWhole
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState
import java.math.BigDecimal

data class ReviewAndSendModelState(
    val isSending: Boolean,
    val selectedContact: Contact?,
    val amount: BigDecimal?,
    val note: String?,
    val noteError: StringProvider?,
    val sendPaymentDialog: Dialog?,
) : ReviewAndSendViewState {

    /**
     * An amount of 25 picks the dollars-only resource; 12.5 picks the dollars-and-cents one.
     */
    override val amountText: StringProvider = amount?.let {
        if (it.isWhole()) {
            StringProvider.stringProviderForResource(R.string.zelle_send_dollar_arg, it)
        } else {
            StringProvider.stringProviderForResource(R.string.zelle_send_dollar_and_cents_arg, it)
        }
    } ?: "".asStringProvider()

    /**
     * With no contact the no-argument mapper supplies the default avatar.
     */
    override val avatarViewState: Coproduct2<StringProvider, String> = selectedContact
        ?.run { mapToAvatarViewState(avatarUrl, firstName, lastName) }
        ?: mapToAvatarViewState()
    override val sentToText = selectedContact?.fullName
        ?.let { StringProvider.stringProviderForResource(R.string.zelle_to_arg, it) }
        ?: "".asStringProvider()
    /**
     * Unlike the other texts, this has no empty fallback and stays null when there is no enrolled
     * name.
     */
    override val enrolledAsText =
        selectedContact?.enrolledName
            ?.let { StringProvider.stringProviderForResource(R.string.zelle_enrolled_as_arg, it) }
    override val sentAtText = selectedContact?.token?.formattedValue
        ?.let { StringProvider.stringProviderForResource(R.string.zelle_at_arg, it) }
        ?: "".asStringProvider()
    override val noteText = note
    override val noteTextError = noteError
    /**
     * Sending is enabled exactly when there is no note error; isSending plays no part.
     */
    override val sendEnabled = noteError == null
    override val hintText = selectedContact?.deliveryEstimate?.asStringProvider()
        ?: "".asStringProvider()
    /**
     * Uses the same rule as amountText, so the button and the amount label show the same formatted
     * string.
     */
    override val buttonText = amount?.let {
        if (it.isWhole()) {
            StringProvider.stringProviderForResource(R.string.zelle_send_dollar_arg, it)
        } else {
            StringProvider.stringProviderForResource(R.string.zelle_send_dollar_and_cents_arg, it)
        }
    } ?: "".asStringProvider()
    override val showSendAnimation = isSending
    /**
     * Only the dialog's view state is exposed; its DialogType is not part of the view state.
     */
    override val dialog = sendPaymentDialog?.state
}
