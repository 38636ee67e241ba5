/*
 * Derives the account selection view state from the loaded accounts, the chosen account id and an
 * optional dialog. The selectable rows, the submit flag and the dialog state are all computed
 * once, at construction, from these fields.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.tokenregistration.accountselection.items.SelectableAccount

data class AccountSelectionModelState(
        override val isLoading: Boolean,
        val availableAccounts: List<Account>?,
        val selectedAccount: AccountId?,
        val accountSelectionDialog: Dialog?
) : AccountSelectionViewState {
    override val selectableAccounts = availableAccounts?.map {
        SelectableAccount(it.id == selectedAccount, it.displayName)
    }

    /**
     * Stays false while the account list is null or empty, or when the selected id matches no
     * listed account.
     */
    override val submitEnabled = availableAccounts?.any {
        selectedAccount != null && it.id == selectedAccount
    } ?: false

    override val dialog: ConfirmationDialogViewState? = accountSelectionDialog?.state
}
