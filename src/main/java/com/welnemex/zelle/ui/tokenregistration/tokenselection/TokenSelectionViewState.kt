/*
 * Describes everything the token selection step renders: an optional dialog, an optional token
 * list, whether submit is enabled, and loading.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.tokenregistration.tokenselection.items.SelectableToken

interface TokenSelectionViewState {
    val dialog: ConfirmationDialogViewState?
    val selectableTokens: List<SelectableToken>?
    val submitEnabled: Boolean
    val isLoading: Boolean
}
