/*
 * Runs a token-selection screen. On creation it loads the available unenrolled tokens and the
 * previously selected token at the same time, then writes the sorted tokens, the selection and an
 * optional dialog into one model state. View callbacks change the selection, open the add-token
 * screen, submit, or answer a dialog. What a dialog button does depends on the type of the dialog
 * being shown. Submitting stores the selected token on the IO dispatcher and only then navigates
 * to account selection.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.GetSelectedTokenUseCase
import com.welnemex.zelle.core.token.domain.StoreSelectedTokenUseCase
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.UnenrolledToken
import com.welnemex.zelle.core.token.model.UnenrolledTokenComparator
import com.welnemex.zelle.core.token.model.hasPendingTransactions
import com.welnemex.zelle.core.token.network.GetTokensResult
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TokenSelectionViewModel constructor(
    private val dispatchers: DispatcherProvider,
    internal val getAvailableTokenUseCase: GetAvailableTokensUseCase,
    internal val getSelectedTokenUseCase: GetSelectedTokenUseCase,
    internal val storeSelectedTokenUseCase: StoreSelectedTokenUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<TokenSelectionModelState, TokenSelectionViewState>() {

    /**
     * Starts with loading off and every other field null; init turns loading on before the first
     * fetch.
     */
    override val modelState: NonNullMutableLiveData<TokenSelectionModelState> = NonNullMutableLiveData(
        TokenSelectionModelState(false, null, null, null)
    )

    init {
        // Loading is set before the fetch so the view shows progress until one of the three result
        // branches clears it.
        updateModelState { it.copy(isLoading = true) }
        fetchContent()
    }

    private fun fetchContent() {
        viewModelScope.launch {
            // Both use cases start on the IO dispatcher at once, so the state update below waits
            // only as long as the slower of the two calls.
            val availableTokensResultDeferred = async(dispatchers.io) {
                getAvailableTokenUseCase.run()
            }
            val selectedTokenDeferred = async(dispatchers.io) {
                getSelectedTokenUseCase.run()
            }

            val availableTokensResult: GetTokensResult = availableTokensResultDeferred.await()
            val selectedToken: Token? = selectedTokenDeferred.await()

            when (availableTokensResult) {
                is GetTokensResult.Success -> {
                    // The suggestion is taken from the unsorted list, which gives the same answer
                    // as the sorted one because a token is returned only when it is the single
                    // match.
                    val tokenSuggestionForEnrollment = availableTokensResult.unenrolledTokens.getTokenSuggestionForEnrollment()
                    val sortedTokens = availableTokensResult.unenrolledTokens.sortedWith(UnenrolledTokenComparator())
                    updateModelState {
                        it.copy(
                            isLoading = false,
                            availableTokens = sortedTokens,
                            selectedToken = selectedToken,
                            tokenSelectionDialog = tokenSuggestionForEnrollment?.buildPendingTransactionsDialog()
                        )
                    }
                }
                is GetTokensResult.Error -> {
                    // Only the dialog and loading flag change, so any earlier tokens and selection
                    // stay in place; the retry and leave choices are handled in onDialogClicked.
                    updateModelState {
                        it.copy(
                            isLoading = false,
                            tokenSelectionDialog = Dialog(DialogType.GET_AVAILABLE_TOKENS_ERROR, genericError())
                        )
                    }
                }
                // This outcome only stops loading and shows no dialog.
                GetTokensResult.HandledError -> {
                    updateModelState {
                        it.copy(
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    /**
     * For example, zero or two tokens with pending transactions give null and no dialog, while
     * exactly one gives that token.
     */
    private fun List<UnenrolledToken>.getTokenSuggestionForEnrollment(): UnenrolledToken? {
        val tokensWithTransactions = filter { it.hasPendingTransactions }
        return if (tokensWithTransactions.size == 1) {
            tokensWithTransactions.first()
        } else {
            null
        }
    }

    internal fun UnenrolledToken.buildPendingTransactionsDialog(): Dialog {
        return Dialog(type = DialogType.PENDING_TRANSACTION, state = this.toTokenSuggestionViewState().build())
    }

    fun onTokenSelected(value: String) {
        updateModelState { currentState ->
            // The value comes from the view; without a matching available token the selection is cleared.
            currentState.copy(selectedToken = currentState.availableTokens?.firstOrNull { it.token.value == value }?.token)
        }
    }

    fun onAddNewTokenClicked() {
        navigation.navigate(ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenSelection.toAddNewToken, ZelleDestinations.MainFlow.TokenRegistrationFlow.AddNewToken.Args)
    }

    fun onSubmitClicked() {
        submitTokenAndNavigateToNextStep()
    }

    private fun submitTokenAndNavigateToNextStep() {
        // Does nothing when no token is selected. Navigation waits until the store call has
        // returned.
        modelState.value.selectedToken?.let { token ->
            viewModelScope.launch {
                withContext(dispatchers.io) {
                    storeSelectedTokenUseCase.run(token)
                }
                navigation.navigate(ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenSelection.toAccountSelection, ZelleDestinations.MainFlow.TokenRegistrationFlow.AccountSelection.Args)
            }
        }
    }

    fun onDialogClicked(type: DialogButton) {
        // Must only be called while a dialog is in the model state, because the !! throws when the
        // dialog is null.
        when (modelState.value.tokenSelectionDialog!!.type) {
            DialogType.GET_AVAILABLE_TOKENS_ERROR -> {
                when (type) {
                    DialogButton.POSITIVE -> {
                        // Retry clears the error dialog and shows loading again before fetching
                        // both values anew.
                        updateModelState { it.copy(isLoading = true, tokenSelectionDialog = null) }
                        fetchContent()
                    }
                    DialogButton.NEGATIVE -> {
                        updateModelState { it.copy(tokenSelectionDialog = null) }
                        // Leaving pops the whole token registration flow.
                        navigation.navigate(ZelleDestinations.MainFlow.TokenRegistrationFlow.pop, EmptyArgs)
                    }
                    else -> Unit
                }
            }
            DialogType.PENDING_TRANSACTION -> {
                when (type) {
                    DialogButton.POSITIVE -> {
                        // The suggested token is written first because submit reads the selection
                        // from the current model state.
                        updateSelectedTokenWithSuggestion()
                        submitTokenAndNavigateToNextStep()
                    }
                    DialogButton.NEGATIVE -> {
                        updateModelState { it.copy(tokenSelectionDialog = null) }
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    private fun updateSelectedTokenWithSuggestion() {
        // Assumes the available tokens still hold exactly one token with pending transactions, as
        // when the dialog was built; otherwise requireNotNull throws.
        val tokenSuggestion = requireNotNull(modelState.value.availableTokens!!.getTokenSuggestionForEnrollment())
        updateModelState { it.copy(selectedToken = tokenSuggestion.token, tokenSelectionDialog = null) }
    }

    fun onDialogCancelled() {
        // Dismissing the dialog leaves the selection and token list unchanged.
        updateModelState { it.copy(tokenSelectionDialog = null) }
    }

}
