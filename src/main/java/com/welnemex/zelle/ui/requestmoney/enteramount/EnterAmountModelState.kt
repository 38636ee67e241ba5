/*
 * Holds the enter-amount screen's inputs and derives the values the view reads from them. Each
 * derived property is computed once when the object is built, so a change needs a new copy of the
 * state. Submitting needs both a valid amount and a chosen requestor token. The token label mixes
 * token and account data.
 */
package com.welnemex.zelle.ui.requestmoney.enteramount

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.UserInputStateMachine
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState

data class EnterAmountModelState(
    val selectedContact: Contact?,
    val userInput: UserInputStateMachine,
    val isValidAmount: Boolean,
    val requestorToken: EnrolledToken?,
    val availableTokens: List<EnrolledToken>,
    val availableAccounts: List<Account>,
    val dialog: Dialog?,
    override val tokenSelection: ItemSelectionViewState?,
    override val isLoading: Boolean
) : EnterAmountViewState, CurrencySyntax {
    /**
     * Falls back to an empty name when no contact is selected.
     */
    override val recipientName = selectedContact?.fullName ?: ""
    override val recipientZelleName = selectedContact?.enrolledName
    /**
     * For example, a valid amount with no requestor token still leaves submit disabled.
     */
    override val submitEnabled = isValidAmount && requestorToken != null

    override val amount = userInput.formattedInput
    /**
     * Null whenever no dialog is set.
     */
    override val enterAmountDialog = dialog?.state

    // Shows the token together with the linked account's name when that account is available
    override val requestorTokenText =
        requestorToken?.let { token ->
            availableAccounts.firstOrNull { it.id == token.accountId }?.let {
                // The two-line text is used only when an account id matches the token's account;
                // otherwise only the token is shown, and with no token the text is empty.
                StringProvider.stringProviderForResource(
                    R.string.zelle_to_arg_newline_arg,
                    token.token.formattedValue,
                    it.displayName
                )
            } ?: StringProvider.stringProviderForResource(R.string.zelle_to_arg, token.token.formattedValue)
        } ?: StringProvider.stringProviderForString("")
}
