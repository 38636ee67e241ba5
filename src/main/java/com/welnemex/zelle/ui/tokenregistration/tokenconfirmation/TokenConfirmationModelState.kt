/*
 * Holds the immutable state of the token confirmation screen and derives its display values. The
 * message, token text, disclaimer and dialog state are computed once, at construction, from token,
 * pendingActivity and dialog. The request and payment counts are recomputed on every read.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenconfirmation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.tokenregistration.tokenconfirmation.items.PendingActivityItem

data class TokenConfirmationModelState(
    val token: Token?,
    val pendingActivity: List<PendingActivityItem> = emptyList(),
    val availableAccounts: List<Account>?,
    val selectedActivityId: String?,
    override val progressMessage: StringProvider?,
    val dialog: Dialog?
) : TokenConfirmationViewState, CurrencySyntax {

    /**
     * Built lazily on the first accountName call. It is null when availableAccounts is null. If
     * two accounts share an id, associateBy keeps the later one.
     */
    private val accountNameLookup: Map<AccountId, Account>? by lazy {
        this.availableAccounts?.associateBy { it.id }
    }

    /**
     * Returns an empty string when the accounts are not loaded or the id has no match.
     */
    fun accountName(accountId: AccountId): String = accountNameLookup?.get(accountId)?.displayName ?: ""

    override val message: StringProvider = token?.let {
        StringProvider.stringProviderForResource(R.string.zelle_token_confirmation_text)
    } ?: "".asStringProvider()

    override val tokenText: StringProvider = token?.let {
        it.formattedValue.asStringProvider()
    } ?: "".asStringProvider()

    /**
     * The no-pending text appears only for an empty list; a list of one item gives an empty
     * disclaimer.
     */
    override val disclaimer: StringProvider = pendingActivity.takeIf { it.isEmpty() }?.let {
        StringProvider.stringProviderForResource(R.string.zelle_token_confirmation_no_pending_transactions)
    } ?: "".asStringProvider()

    override val pendingActivityViewStates: List<PendingActivityItem> get() = pendingActivity

    /**
     * An item of any other subtype is counted here neither as a request nor as a payment.
     */
    override val pendingRequestsCount: Int get() = pendingActivity.count { it is PendingActivityItem.PendingRequest }

    override val pendingPaymentsCount: Int get() = pendingActivity.count { it is PendingActivityItem.PendingPayment }

    override val dialogState: ConfirmationDialogViewState? = dialog?.state

    /**
     * Pairs the view state with a type, so the screen can tell which dialog is open; only the
     * state is exposed through dialogState.
     */
    data class Dialog(val type: Type, val state: ConfirmationDialogViewState) {
        enum class Type {
            REJECT_REQUEST_CONFIRMATION,
            REJECT_REQUEST_ERROR,
            GET_ACCOUNTS_ERROR
        }
    }
}
