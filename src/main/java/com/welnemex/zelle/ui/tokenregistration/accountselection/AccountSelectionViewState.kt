/*
 * Read-only state that the account selection screen renders: an optional dialog, an optional
 * account list, the submit-enabled flag and the loading flag.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.tokenregistration.accountselection.items.SelectableAccount

interface AccountSelectionViewState {
    val dialog: ConfirmationDialogViewState?
    val selectableAccounts: List<SelectableAccount>?
    val submitEnabled: Boolean
    val isLoading: Boolean
}
