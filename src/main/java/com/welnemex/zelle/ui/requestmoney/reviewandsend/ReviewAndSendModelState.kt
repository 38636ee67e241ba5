/*
 * Immutable review-screen state that turns raw inputs (contact, token, amount, note, dialog) into
 * the display values of ReviewAndSendViewState. Every derived property is computed once at
 * construction, so any change needs a new copy of the data class.
 */
package com.welnemex.zelle.ui.requestmoney.reviewandsend

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.isWhole
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.viewmodels.mappers.mapToAvatarViewState

import java.math.BigDecimal

data class ReviewAndSendModelState(
    val isSending: Boolean,
    val selectedContact: Contact?,
    val requestorToken: EnrolledToken?,
    val amount: BigDecimal?,
    val note: String?,
    val noteError: StringProvider?,
    val sendRequestDialog: Dialog?
) : ReviewAndSendViewState {
    /**
     * Uses the dollars-only resource when isWhole() holds for the amount, otherwise the
     * dollars-and-cents one; a null amount gives empty text.
     */
    override val amountText = amount?.run {
        if (isWhole()) {
            StringProvider.stringProviderForResource(
                R.string.zelle_request_dollar_arg,
                this
            )
        } else {
            StringProvider.stringProviderForResource(
                R.string.zelle_request_dollar_and_cents_arg,
                this
            )
        }
    } ?: "".asStringProvider()

    /**
     * Without a selected contact, the no-argument mapping supplies the default avatar.
     */
    override val avatarViewState = selectedContact?.run {
        mapToAvatarViewState(
            avatarUrl, firstName, lastName
        )
    } ?: mapToAvatarViewState()

    override val requestToText = selectedContact?.fullName?.let {
        StringProvider.stringProviderForResource(
            R.string.zelle_from_arg,
            it
        )
    } ?: "".asStringProvider()

    /**
     * Unlike the other contact texts, this stays null rather than empty when there is no contact
     * or no enrolled name.
     */
    override val enrolledAsText = selectedContact?.enrolledName?.let {
        StringProvider.stringProviderForResource(
            R.string.zelle_enrolled_as_arg,
            it
        )
    }
    /**
     * Shows the selected contact's own token, formatted, not requestorToken.
     */
    override val requestAtText = selectedContact?.let {
        StringProvider.stringProviderForResource(
            R.string.zelle_at_arg,
            it.token.formattedValue
        )
    } ?: "".asStringProvider()

    override val noteText = note
    override val noteTextError = noteError

    /**
     * Only the note error gates sending; isSending does not disable it.
     */
    override val sendEnabled: Boolean = noteError == null

    override val hintText = StringProvider.stringProviderForResource(
        R.string.zelle_the_request_will_be_sent_in_minutes
    )

    /**
     * Same text as amountText, built separately from the same resources.
     */
    override val buttonText = amount?.run {
        if (isWhole()) {
            StringProvider.stringProviderForResource(
                R.string.zelle_request_dollar_arg,
                this
            )
        } else {
            StringProvider.stringProviderForResource(
                R.string.zelle_request_dollar_and_cents_arg,
                this
            )
        }
    } ?: "".asStringProvider()

    override val showSendAnimation: Boolean = isSending

    /**
     * Only the state is exposed here; the DialogType stays on sendRequestDialog.
     */
    override val dialog: ConfirmationDialogViewState? = sendRequestDialog?.state
}
