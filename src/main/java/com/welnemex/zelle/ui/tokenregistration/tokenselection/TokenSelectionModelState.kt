/*
 * Derives the token selection screen's view state from the loaded unenrolled tokens, the currently
 * selected token and an optional dialog. The derived properties are computed once, when the object
 * is built, so any change needs a new state instance.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.UnenrolledToken
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.tokenregistration.tokenselection.items.PendingAction
import com.welnemex.zelle.ui.tokenregistration.tokenselection.items.SelectableToken

data class TokenSelectionModelState(
    override val isLoading: Boolean,
    val availableTokens: List<UnenrolledToken>?,
    val selectedToken: Token?,
    val tokenSelectionDialog: Dialog?
) : TokenSelectionViewState {
    /**
     * Null while availableTokens is null; a row is marked selected when its token value equals the
     * selected token's value.
     */
    override val selectableTokens: List<SelectableToken>? =
        availableTokens?.map { unenrolledToken ->
            SelectableToken(
                isSelected = unenrolledToken.token.value == selectedToken?.value,
                token = unenrolledToken.token.value,
                formattedToken = unenrolledToken.token.formattedValue,
                pendingAction = when {
                    // The action depends on which counts are at least one: 2 payments and 0
                    // requests gives Payments(2), and 2 and 3 gives PaymentsAndRequests(2, 3); any
                    // other combination, such as both zero, falls to None.
                    unenrolledToken.numPendingPayments >= 1 && unenrolledToken.numPendingRequests == 0 -> PendingAction.Payments(
                        unenrolledToken.numPendingPayments
                    )
                    unenrolledToken.numPendingPayments == 0 && unenrolledToken.numPendingRequests >= 1 -> PendingAction.Requests(
                        unenrolledToken.numPendingRequests
                    )
                    unenrolledToken.numPendingPayments >= 1 && unenrolledToken.numPendingRequests >= 1 -> PendingAction.PaymentsAndRequests(
                        unenrolledToken.numPendingPayments,
                        unenrolledToken.numPendingRequests
                    )
                    else -> PendingAction.None
                }
            )
        }
    /**
     * False when no tokens are loaded, nothing is selected, or the selected token is not among the
     * available ones.
     */
    override val submitEnabled: Boolean =
        availableTokens?.any { selectedToken?.value == it.token.value } ?: false
    override val dialog: ConfirmationDialogViewState? = tokenSelectionDialog?.state
}
