/*
 * Drives a screen that lists the user's enrolled tokens and lets them move a token to another
 * account or delete it. fetchData loads tokens and accounts together on the io dispatcher and
 * stores both in one immutable model state, and every later action reads that state and replaces
 * it through updateModelState. Choosing a token stores it in selectedToken, which both the account
 * picker and the delete confirmation depend on, so it must be set before onAccountSelected or a
 * positive delete click arrives. Dialogs live in state as a typed Dialog, and the dialog callbacks
 * branch on that type after hiding it.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.core.token.domain.DeleteTokenUseCase
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.UpdateTokenUseCase
import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.core.token.network.DeleteTokenResult
import com.welnemex.zelle.core.token.network.GetTokensResult
import com.welnemex.zelle.core.token.network.UpdateTokenResult
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.dialog.informative
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState
import com.welnemex.zelle.ui.itemselection.ItemViewState
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TokenManagementViewModel(
    showTooManyTokensDisclaimer: Boolean,
    private val dispatchers: DispatcherProvider,
    private val getTokensUseCase: GetAvailableTokensUseCase,
    private val getAccountsUseCase: GetAvailableAccountsUseCase,
    private val updateTokenUseCase: UpdateTokenUseCase,
    private val deleteTokenUseCase: DeleteTokenUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<TokenManagementModelState, TokenManagementViewState>(), ViewStateConfirmationDialogFragment.Callbacks, CurrencySyntax {

    /**
     * In the starting state nothing is loaded. A null token or account list means not loaded yet
     * or failed, which is distinct from an empty list.
     */
    override val modelState = NonNullMutableLiveData(
        TokenManagementModelState(
            showTooManyTokensDisclaimer = showTooManyTokensDisclaimer,
            isLoadingTokens = false,
            enrolledTokens = null,
            availableAccounts = null,
            dialog = null,
            accountSelectionState = null,
            selectedToken = null,
            isDeletingToken = false,
            isUpdatingToken = false
        )
    )

    fun fetchData() {
        // Set before the coroutine starts so the loading indicator appears at once, not after the
        // first suspension.
        updateModelState { it.copy(isLoadingTokens = true) }
        viewModelScope.launch {
            // Both requests start before either is awaited, so they run at the same time, and
            // awaiting tokens first does not delay the accounts call.
            val tokensDeferred = async(dispatchers.io) { getTokensUseCase.run() }
            val accountsDeferred = async(dispatchers.io) { getAccountsUseCase.run() }
            val tokensResult = tokensDeferred.await()
            val accountsResult = accountsDeferred.await()
            // Each list is set on its own. For example, tokens Success with accounts Error gives a
            // token list, null accounts and the error dialog.
            updateModelState { oldState ->
                oldState.copy(
                    isLoadingTokens = false,
                    enrolledTokens = (tokensResult as? GetTokensResult.Success)?.enrolledTokens,
                    availableAccounts = (accountsResult as? GetAccountsResult.Success)?.accounts,
                    dialog = if (tokensResult is GetTokensResult.Error || accountsResult is GetAccountsResult.Error) {
                        Dialog(
                            type = DialogType.LOAD_TOKENS_AND_ACCOUNTS_ERROR,
                            state = genericError()
                        )
                    } else {
                        null
                    }
                )
            }
        }
    }

    fun onAddNewTokenClicked() {
        navigation.navigate(
            ZelleDestinations.MainFlow.ManageTokens.toTokenRegistration,
            ZelleDestinations.MainFlow.TokenRegistrationFlow.Args
        )
    }

    /**
     * getOrNull ignores an index outside the list, and the safe call ignores a list that is not
     * loaded, so stale clicks do nothing.
     */
    fun onTokenAccountClicked(index: Int) {
        modelState.value.enrolledTokens?.getOrNull(index)?.let {
            showAccountSelectionForToken(it)
        }
    }

    /**
     * Clears both fields, so the next picker or delete flow starts from no selection.
     */
    fun onAccountSelectionDismissed() {
        updateModelState { it.copy(selectedToken = null, accountSelectionState = null) }
    }

    fun onAccountSelectionCancelClicked() {
        updateModelState { it.copy(selectedToken = null, accountSelectionState = null) }
    }

    /**
     * Requires a prior onTokenAccountClicked. The account is matched by display name, and the
     * first match wins. requireNotNull throws if the accounts never loaded, and first throws if no
     * account has that name.
     */
    fun onAccountSelected(accountName: String) {
        val selectedToken = requireNotNull(modelState.value.selectedToken)
        val accountId = requireNotNull(
            modelState.value.availableAccounts?.first { it.displayName == accountName }
        ).id
        // The picker is hidden even when the chosen account is already the token's account.
        hideAccountSelection()
        // Picking the current account makes no network call.
        if (selectedToken.accountId == accountId) return
        updateTokenPrimaryAccount(selectedToken, accountId)
    }

    fun onTokenDeleteClicked(index: Int) {
        modelState.value.enrolledTokens?.getOrNull(index)?.let {
            showDeleteConfirmationForToken(it)
        }
    }

    /**
     * The dialog type is read before hideDialog clears it. A click that arrives when no dialog is
     * in state is ignored.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        modelState.value.dialog?.type?.let { dialogType ->
            hideDialog()
            when (dialogType) {
                DialogType.LOAD_TOKENS_AND_ACCOUNTS_ERROR -> when (type) {
                    // Retry reloads both lists. Any other button leaves the screen.
                    DialogButton.POSITIVE -> fetchData()
                    else -> navigation.navigate(
                        ZelleDestinations.MainFlow.ManageTokens.pop,
                        EmptyArgs
                    )
                }

                // onUpdateTokenFailure already cleared selectedToken, so a button click only needs
                // the dialog hidden.
                DialogType.UPDATE_TOKEN_ERROR -> Unit
                DialogType.DELETE_TOKEN_CONFIRMATION -> when (type) {
                    // selectedToken was set by showDeleteConfirmationForToken together with this
                    // dialog, so it is present here unless state changed in between.
                    DialogButton.POSITIVE -> deleteToken(requireNotNull(modelState.value.selectedToken))
                    else -> clearSelectedToken()
                }
                DialogType.DELETE_TOKEN_ERROR -> Unit
            }
        }
    }

    /**
     * Cancelling the load error leaves the screen. Every other dialog type ends its flow by
     * dropping the selected token.
     */
    override fun onDialogCancelled(tag: String?) {
        modelState.value.dialog?.type?.let { type ->
            hideDialog()
            when (type) {
                DialogType.LOAD_TOKENS_AND_ACCOUNTS_ERROR -> navigation.navigate(
                    ZelleDestinations.MainFlow.ManageTokens.pop,
                    EmptyArgs
                )

                DialogType.UPDATE_TOKEN_ERROR -> clearSelectedToken()
                DialogType.DELETE_TOKEN_CONFIRMATION -> clearSelectedToken()
                DialogType.DELETE_TOKEN_ERROR -> clearSelectedToken()
            }
        }
    }

    private fun hideDialog() {
        updateModelState { it.copy(dialog = null) }
    }

    private fun hideAccountSelection() {
        updateModelState { it.copy(accountSelectionState = null) }
    }

    private fun clearSelectedToken() {
        updateModelState { it.copy(selectedToken = null) }
    }

    /**
     * Builds one picker row per available account and marks the token's current account as
     * selected. The caption is "$" followed by the formatted balance, and it is null when the
     * balance is absent. Accounts that are not loaded give an empty picker.
     */
    private fun showAccountSelectionForToken(enrolledToken: EnrolledToken) {
        updateModelState { oldState ->
            val accountSelectionItems = oldState.availableAccounts?.map {
                ItemViewState(
                    name = it.displayName,
                    caption = it.balance?.let { balance -> "$${balance.format()}" },
                    isSelected = enrolledToken.accountId == it.id
                )
            }
            oldState.copy(
                selectedToken = enrolledToken,
                accountSelectionState = ItemSelectionViewState.Items(accountSelectionItems.orEmpty())
            )
        }
    }

    /**
     * Stores the token and the dialog in the same state update, so the positive click always finds
     * the token that was shown. The title wording follows the token type, and the message names
     * the token and the account it is linked to.
     */
    private fun showDeleteConfirmationForToken(enrolledToken: EnrolledToken) {
        updateModelState { oldState ->
            oldState.copy(
                selectedToken = enrolledToken,
                dialog = Dialog(
                    type = DialogType.DELETE_TOKEN_CONFIRMATION,
                    state = ConfirmationDialogViewState(
                        title = StringProvider.stringProviderForResource(
                            when (enrolledToken.token.type) {
                                TokenType.PHONE -> R.string.zelle_delete_mobile_number_question_mark
                                TokenType.EMAIL -> R.string.zelle_delete_email_question_mark
                                TokenType.UNKNOWN -> R.string.zelle_delete_question_mark
                            }
                        ),
                        message = StringProvider.stringProviderForResource(
                            R.string.zelle_delete_token_arg_assigned_to_account_arg,
                            enrolledToken.token.formattedValue,
                            modelState.value.accountName(enrolledToken.accountId)
                        ),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_delete),
                        negativeButtonText = StringProvider.stringProviderForResource(R.string.zelle_cancel)
                    )
                )
            )
        }
    }

    /**
     * isUpdatingToken is raised before the request and lowered on the launching context once the
     * io call returns.
     */
    private fun updateTokenPrimaryAccount(enrolledToken: EnrolledToken, accountId: AccountId) {
        updateModelState { it.copy(isUpdatingToken = true) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                updateTokenUseCase.run(
                    UpdateTokenUseCase.Params(
                        token = enrolledToken.token,
                        accountId = accountId
                    )
                )
            }
            // The flag is lowered before branching, so it is false whatever the outcome.
            updateModelState { it.copy(isUpdatingToken = false) }
            when (result) {
                UpdateTokenResult.Success -> onUpdateTokenSuccess(enrolledToken, accountId)
                UpdateTokenResult.Error -> onUpdateTokenFailure()
                // HandledError changes nothing further, so selectedToken stays as it was.
                UpdateTokenResult.HandledError -> Unit
            }
        }
    }

    /**
     * Edits the list in place rather than reloading it. Every entry equal to oldToken gets the new
     * account. For example, a token on account A becomes a copy on account B. If no entry equals
     * oldToken, the list is unchanged.
     */
    private fun onUpdateTokenSuccess(oldToken: EnrolledToken, updatedAccountId: AccountId) {
        updateModelState { oldState ->
            oldState.copy(
                enrolledTokens = oldState.enrolledTokens?.map { token ->
                    if (token == oldToken) token.copy(accountId = updatedAccountId) else token
                },
                selectedToken = null
            )
        }
    }

    /**
     * Drops the selection and shows a generic informative dialog, which onDialogClicked and
     * onDialogCancelled later close.
     */
    private fun onUpdateTokenFailure() {
        updateModelState { oldState ->
            oldState.copy(
                selectedToken = null,
                dialog = Dialog(
                    type = DialogType.UPDATE_TOKEN_ERROR,
                    state = informative()
                )
            )
        }
    }

    /**
     * Mirrors updateTokenPrimaryAccount: raise the flag, call the use case on io, lower the flag,
     * then branch on the result.
     */
    private fun deleteToken(enrolledToken: EnrolledToken) {
        updateModelState { it.copy(isDeletingToken = true) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) { deleteTokenUseCase.run(enrolledToken.token) }
            updateModelState { it.copy(isDeletingToken = false) }
            when (result) {
                DeleteTokenResult.Success -> onDeleteTokenSuccess(enrolledToken)
                DeleteTokenResult.Error -> onDeleteTokenFailure()
                // HandledError leaves the list and selectedToken untouched.
                DeleteTokenResult.HandledError -> Unit
            }
        }
    }

    /**
     * Removes every entry equal to the deleted token locally instead of fetching again, and a null
     * list stays null.
     */
    private fun onDeleteTokenSuccess(token: EnrolledToken) {
        updateModelState { oldState ->
            oldState.copy(
                enrolledTokens = oldState.enrolledTokens?.filter {
                    it != token
                },
                selectedToken = null
            )
        }
    }

    /**
     * As with update failures, the selection is cleared and an informative dialog of the
     * DELETE_TOKEN_ERROR type is shown.
     */
    private fun onDeleteTokenFailure() {
        updateModelState { oldState ->
            oldState.copy(
                selectedToken = null,
                dialog = Dialog(
                    type = DialogType.DELETE_TOKEN_ERROR,
                    state = informative()
                )
            )
        }
    }
}
