/*
 * Drives the enter-amount step of a request-money flow. On creation it loads the stored contact,
 * amount, account id and token, plus the available tokens and accounts, all in parallel. It then
 * either raises an error dialog or fills the model state. Keyboard input feeds an amount state
 * machine, the token picker writes the chosen token back, and dialog buttons retry, pop or open
 * support. Review stores amount and token before navigating onward, and every state change passes
 * through updateModelState on the shared modelState.
 */
package com.welnemex.zelle.ui.requestmoney.enteramount

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.KeyboardInput
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.UserInputStateMachine
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.network.GetTokensResult
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState
import com.welnemex.zelle.ui.itemselection.ItemViewState
import com.welnemex.zelle.ui.requestmoney.GetAccountIdUseCase
import com.welnemex.zelle.ui.requestmoney.GetAmountUseCase
import com.welnemex.zelle.ui.requestmoney.GetContactUseCase
import com.welnemex.zelle.ui.requestmoney.GetTokenUseCase
import com.welnemex.zelle.ui.requestmoney.StoreAmountUseCase
import com.welnemex.zelle.ui.requestmoney.StoreTokenUseCase
import java.math.BigDecimal
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

public class EnterAmountViewModel(
    private val dispatchers: DispatcherProvider,
    private val getContactUseCase: GetContactUseCase,
    private val getAmountUseCase: GetAmountUseCase,
    private val getTokenUseCase: GetTokenUseCase,
    private val getAccountIdUseCase: GetAccountIdUseCase,
    private val getAvailableTokensUseCase: GetAvailableTokensUseCase,
    private val getAvailableAccountsUseCase: GetAvailableAccountsUseCase,
    private val storeAmountUseCase: StoreAmountUseCase,
    private val storeTokenUseCase: StoreTokenUseCase,
    public val navigation: NavigationLiveEvent,
) : BaseViewModel<EnterAmountModelState, EnterAmountViewState>(), CurrencySyntax {

    /**
     * Starts with isLoading true and empty lists, so nothing can be selected until the first load
     * fills them.
     */
    override val modelState: NonNullMutableLiveData<EnterAmountModelState> =
        NonNullMutableLiveData(
            EnterAmountModelState(
                selectedContact = null,
                userInput = UserInputStateMachine.INITIAL,
                isValidAmount = false,
                requestorToken = null,
                availableTokens = emptyList(),
                availableAccounts = emptyList(),
                dialog = null,
                tokenSelection = null,
                isLoading = true,
            )
        )

    /**
     * Fires once for each keystroke that leaves the amount input unchanged, so the screen can
     * signal a rejected key.
     */
    public val invalidUserInput: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * This block must stay below the modelState initializer, because Kotlin runs initializers in
     * textual order and the load reads modelState through updateModelState.
     */
    init {
        fetchScreenInformation()
    }

    private fun fetchScreenInformation() {
        updateModelState { it.copy(isLoading = true) }
        // All six async calls start before the first await, so the lookups run concurrently on the
        // io dispatcher; the awaits only fix the order in which results are read.
        viewModelScope.launch {
            val contact =
                async(dispatchers.io) { getContactUseCase.run() }
            val amount =
                async(dispatchers.io) { getAmountUseCase.run() }
            val accountId =
                async(dispatchers.io) { getAccountIdUseCase.run() }
            val token =
                async(dispatchers.io) { getTokenUseCase.run() }
            val availableTokens =
                async(dispatchers.io) { getAvailableTokensUseCase.run() }
            val availableAccounts =
                async(dispatchers.io) { getAvailableAccountsUseCase.run() }
            val contactValue = contact.await()
            val amountValue = amount.await()
            val accountIdValue = accountId.await()
            val tokenValue = token.await()
            // A non-Success result is cast to null here, and a null list sends the screen to the
            // generic error dialog below.
            val tokensValue = (availableTokens.await() as? GetTokensResult.Success)?.enrolledTokens
            val accountsValue =
                (availableAccounts.await() as? GetAccountsResult.Success)?.accounts
            // Only the contact and the two lists are required; the stored amount, account id and
            // token may be null and fall back to defaults below.
            if (contactValue == null || accountsValue == null || tokensValue == null) {
                updateModelState {
                    it.copy(
                        dialog = Dialog(
                            type = DialogType.GET_INITIAL_INFORMATION_ERROR,
                            state = genericError(),
                        ),
                        isLoading = false,
                    )
                }
            } else if (accountsValue.isEmpty() || tokensValue.isEmpty()) {
                // Reached when both lookups succeeded but one list is empty; this dialog requires
                // a button press, and its buttons are handled in onDialogClicked.
                updateModelState {
                    it.copy(
                        dialog = Dialog(
                            type = DialogType.NO_AVAILABLE_ACCOUNTS_ERROR,
                            state = ConfirmationDialogViewState(
                                userRequiredToPressButton = true,
                                title = StringProvider.stringProviderForResource(R.string.zelle_no_available_accounts),
                                message = StringProvider.stringProviderForResource(R.string.zelle_you_dont_have_an_eligible_account_to_send_to),
                                positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_contact_support),
                                negativeButtonText = StringProvider.stringProviderForResource(R.string.zelle_cancel),
                            )
                        ),
                        isLoading = false,
                    )
                }
            } else {
                updateModelState {
                    // With no stored amount the input starts at zero, and isValidAmount stays
                    // false.
                    val userInput = UserInputStateMachine.fromBigDecimal(amountValue ?: BigDecimal.ZERO)
                    val isValidAmount = amountValue?.let(::isValidAmount) ?: false
                    // Stored token first, then the token of the stored account, then the first available one
                    val requestorToken =
                        tokenValue
                            ?: accountIdValue?.let { account ->
                                tokensValue.find { it.accountId == account }
                            }
                            ?: tokensValue.firstOrNull()
                    it.copy(
                        selectedContact = contactValue,
                        isLoading = false,
                        userInput = userInput,
                        isValidAmount = isValidAmount,
                        requestorToken = requestorToken,
                        availableTokens = tokensValue,
                        availableAccounts = accountsValue,
                    )
                }
            }
        }
    }

    /**
     * Accepts only strictly positive amounts. compareTo ignores scale, so 0.00 gives 0 and is
     * invalid, while 0.01 gives 1 and is valid.
     */
    private fun isValidAmount(decimal: BigDecimal) = decimal.compareTo(BigDecimal.ZERO) > 0

    public fun onKeyboardInput(input: KeyboardInput) {
        // An unchanged result means the state machine refused the key. The state is still written
        // back, which recomputes validity for the same value.
        val updated = modelState.value.userInput.onKeyboardEvent(input)
        if (modelState.value.userInput == updated) {
            invalidUserInput.call()
        }
        updateModelState {
            it.copy(
                userInput = updated,
                isValidAmount = isValidAmount(updated.bigDecimal)
            )
        }
    }

    /**
     * Builds picker rows from availableTokens. Each caption is the display name of the account
     * whose id equals the token's accountId, or null if none matches. The row equal to
     * requestorToken is marked selected.
     */
    public fun onSelectToken() = updateModelState {
        it.copy(
            tokenSelection = ItemSelectionViewState.Items(
                items = it.availableTokens.map { token ->
                    ItemViewState(
                        name = token.token.formattedValue,
                        caption = it.availableAccounts.find { account ->
                            account.id == token.accountId
                        }?.displayName,
                        isSelected = it.requestorToken == token,
                    )
                }
            ))
    }

    public fun onCloseClicked() {
        navigation.navigate(ZelleDestinations.MainFlow.RequestMoneyFlow.pop, EmptyArgs)
    }

    public fun onDialogClicked(buttonType: DialogButton) {
        // Throws IllegalArgumentException if no dialog is showing. The dialog is cleared before
        // acting, so a dialog set later by a retried load is not wiped.
        val type = requireNotNull(modelState.value.dialog?.type)
        updateModelState { it.copy(dialog = null) }
        when (type) {
            DialogType.GET_INITIAL_INFORMATION_ERROR ->
                when (buttonType) {
                    // Retrying reruns the whole parallel load, which sets isLoading again.
                    DialogButton.POSITIVE -> fetchScreenInformation()
                    DialogButton.NEGATIVE -> navigation.navigate(ZelleDestinations.MainFlow.RequestMoneyFlow.pop, EmptyArgs)
                    else -> Unit
                }

            DialogType.NO_AVAILABLE_ACCOUNTS_ERROR ->
                when (buttonType) {
                    // Goes to institution support rather than closing the flow.
                    DialogButton.POSITIVE -> {
                        navigation.navigate(
                            ZelleDestinations.MainFlow.RequestMoneyFlow.EnterAmount.toInstitutionSupport,
                            InstitutionDestinations.Support.Args
                        )
                    }

                    DialogButton.NEGATIVE -> navigation.navigate(ZelleDestinations.MainFlow.RequestMoneyFlow.pop, EmptyArgs)
                    else -> Unit
                }

            else -> Unit
        }
    }

    /**
     * Dismissing the picker only hides it and keeps the current requestorToken.
     */
    public fun onSelectTokenDismissed() {
        updateModelState { it.copy(tokenSelection = null) }
    }

    /**
     * Has the same effect as dismissing: the picker closes and the selection is unchanged.
     */
    public fun onSelectTokenCancel() {
        updateModelState { it.copy(tokenSelection = null) }
    }

    public fun onSelectTokenRetry() {
    }

    /**
     * Matches the chosen row by its formatted token value. first throws NoSuchElementException if
     * nothing matches, and if two tokens share a formatted value the earlier one wins.
     */
    public fun onTokenSelected(selectedToken: String) =
        updateModelState {
            it.copy(
                requestorToken = modelState.value.availableTokens.first {
                    it.token.formattedValue == selectedToken
                },
                tokenSelection = null,
            )
        }

    public fun onReviewSelected() {
        viewModelScope.launch {
            // The amount and token are read when the coroutine starts, so they reflect the state
            // at the moment review is pressed.
            val amount = modelState.value.userInput.bigDecimal
            // Throws IllegalStateException if no requestor token was ever set, for example before
            // the initial load has succeeded.
            val requestorToken = checkNotNull(modelState.value.requestorToken)
            // Both stores run concurrently. awaitAll waits for both and rethrows if either fails,
            // in which case the navigation below does not happen.
            listOf(
                async(dispatchers.io) { storeAmountUseCase.run(amount) },
                async(dispatchers.io) { storeTokenUseCase.run(requestorToken) }
            ).awaitAll()
            navigation.navigate(
                actionId = ZelleDestinations.MainFlow.RequestMoneyFlow.EnterAmount.toReviewAndSend,
                args = ZelleDestinations.MainFlow.RequestMoneyFlow.ReviewAndSend.Args
            )
        }
    }
}
