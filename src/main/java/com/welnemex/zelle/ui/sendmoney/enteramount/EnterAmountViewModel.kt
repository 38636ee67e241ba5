/*
 * Drives the send-money screen where the user enters an amount and picks a funding account. On
 * creation it loads the selected contact, stored amount, stored funding account and notice text in
 * parallel, then shows an error dialog or fills in the screen. Keypad events pass through
 * UserInputStateMachine and recompute whether the amount is valid, and the account picker fetches
 * accounts on demand. Review first asks whether the notice must be shown, then stores amount and
 * account and navigates. All screen state lives in modelState, and onReviewSelected relies on a
 * successful load having set fundingAccount and institutionRegDNotice.
 */
package com.welnemex.zelle.ui.sendmoney.enteramount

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
import com.welnemex.android.zelle.navigation.ZelleDestinations.MainFlow.SendMoneyFlow
import com.welnemex.zelle.core.account.domain.DoNotShowRegDAgainUseCase
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.account.domain.GetRegDNoticeResult
import com.welnemex.zelle.core.account.domain.GetRegDNoticeUseCase
import com.welnemex.zelle.core.account.domain.IsRegDNoticeRequiredUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedAmountUseCase
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedContactUseCase
import com.welnemex.zelle.core.sendmoney.domain.GetSelectedFundingAccountUseCase
import com.welnemex.zelle.core.sendmoney.domain.StoreSelectedAmountUseCase
import com.welnemex.zelle.core.sendmoney.domain.StoreSelectedFundingAccountUseCase
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState
import com.welnemex.zelle.ui.itemselection.ItemViewState
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EnterAmountViewModel(
    private val dispatchers: DispatcherProvider,
    private val getSelectedContactUseCase: GetSelectedContactUseCase,
    private val getSelectedAmountUseCase: GetSelectedAmountUseCase,
    private val storeSelectedAmountUseCase: StoreSelectedAmountUseCase,
    private val getSelectedFundingAccountUseCase: GetSelectedFundingAccountUseCase,
    private val storeSelectedFundingAccountUseCase: StoreSelectedFundingAccountUseCase,
    private val getAvailableAccountsUseCase: GetAvailableAccountsUseCase,
    private val isRegDNoticeRequiredUseCase: IsRegDNoticeRequiredUseCase,
    private val doNotShowRegDAgainUseCase: DoNotShowRegDAgainUseCase,
    private val getRegDNoticeUseCase: GetRegDNoticeUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<EnterAmountModelState, EnterAmountViewState>(), CurrencySyntax {

    /**
     * Starts with isLoading true because init launches the load at once; contact, account and
     * notice stay null until that load succeeds.
     */
    override val modelState = NonNullMutableLiveData(
        EnterAmountModelState(
            selectedContact = null,
            userInput = UserInputStateMachine.INITIAL,
            isValidAmount = false,
            fundingAccount = null,
            dialog = null,
            accounts = emptyList(),
            institutionRegDNotice = null,
            isRegDNoticeRequired = false,
            accountSelection = null,
            isLoading = true
        )
    )

    /**
     * Carries no payload; it fires when a key press leaves the input state unchanged, so the view
     * can react to a rejected key.
     */
    val invalidUserInput = SingleLiveEvent<Unit>()

    /**
     * Holds only the latest account fetch so dismissing the picker can cancel it; a second fetch
     * replaces the reference without cancelling the first.
     */
    private var getAccountsJob: Job? = null

    init {
        fetchScreenInformation()
    }

    /**
     * All four lookups start on the io dispatcher before any await, so they overlap. Contact and
     * notice are checked first: if either is missing the generic error (retry or leave) wins, even
     * when the funding account is also missing.
     */
    private fun fetchScreenInformation() {
        updateModelState { it.copy(isLoading = true) }
        viewModelScope.launch {
            val contactDetailsDeferred = async(dispatchers.io) { getSelectedContactUseCase.run() }
            val selectedAmountDeferred = async(dispatchers.io) { getSelectedAmountUseCase.run() }
            val selectedFundingAccountResultDeferred =
                async(dispatchers.io) { getSelectedFundingAccountUseCase.run() }
            val regDNoticeResultDeferred =
                async(dispatchers.io) { getRegDNoticeUseCase.run() }

            val contact = contactDetailsDeferred.await()
            val selectedAmount = selectedAmountDeferred.await()
            val selectedFundingAccountResult = selectedFundingAccountResultDeferred.await()
            // Any result other than Success, including a failed lookup, becomes a null account and
            // leads to the no-accounts dialog rather than the generic error.
            val fundingAccount = (selectedFundingAccountResult as? GetSelectedFundingAccountUseCase.Result.Success)?.account
            val regDNoticeResult = regDNoticeResultDeferred.await()
            val regDNotice = (regDNoticeResult as? GetRegDNoticeResult.Success)?.notice
            if (contact == null || regDNotice == null) {
                updateModelState {
                    it.copy(
                        isLoading = false,
                        dialog = Dialog(
                            type = DialogType.GET_INITIAL_INFORMATION_ERROR,
                            state = genericError()
                        )
                    )
                }
            } else if (fundingAccount == null) {
                // No eligible funding account to send from.
                updateModelState {
                    // Positional arguments run flag, title, message, positive label, negative
                    // label; onDialogClicked maps positive to institution support and negative to
                    // leaving the flow.
                    it.copy(
                        isLoading = false,
                        dialog = Dialog(
                            type = DialogType.NO_AVAILABLE_ACCOUNTS_ERROR,
                            state = ConfirmationDialogViewState(
                                true,
                                StringProvider.stringProviderForResource(R.string.zelle_no_available_accounts),
                                StringProvider.stringProviderForResource(R.string.zelle_you_dont_have_an_eligible_account_to_send_from),
                                StringProvider.stringProviderForResource(R.string.zelle_contact_support),
                                StringProvider.stringProviderForResource(R.string.zelle_cancel),
                                null,
                            )
                        )
                    )
                }
            } else {
                // A null stored amount starts the input at zero and marks it invalid; a stored
                // 25.00 starts the input at 25.00 and marks it valid.
                updateModelState {
                    it.copy(
                        isLoading = false,
                        selectedContact = contact,
                        userInput = UserInputStateMachine.fromBigDecimal(selectedAmount ?: BigDecimal.ZERO),
                        isValidAmount = selectedAmount?.isValidAmount() ?: false,
                        fundingAccount = fundingAccount,
                        institutionRegDNotice = regDNotice
                    )
                }
            }
        }
    }

    /**
     * Strictly greater than zero, so 0 and 0.00 are both invalid.
     */
    private fun BigDecimal.isValidAmount(): Boolean {
        return this > BigDecimal.ZERO
    }

    /**
     * The state is written even when the key was rejected; rejection is detected purely by
     * equality of the state machine before and after.
     */
    fun onKeyboardInput(input: KeyboardInput) {
        val previousDigits = modelState.value.userInput
        val newDigits = previousDigits.onKeyboardEvent(input)
        if (previousDigits == newDigits) {
            invalidUserInput.call()
        }

        updateModelState {
            it.copy(
                userInput = newDigits,
                isValidAmount = newDigits.bigDecimal.isValidAmount()
            )
        }
    }

    fun onSelectAccount() {
        fetchAccounts()
    }

    /**
     * The !! reads throw if called before a successful load. A required but blank notice skips
     * straight to review; otherwise setting the flag lets the view show the notice, and navigation
     * continues from onRegDNoticeAccepted.
     */
    fun onReviewSelected() {
        viewModelScope.launch {
            val regDNotice = modelState.value.institutionRegDNotice!!
            val fundingAccount = modelState.value.fundingAccount!!
            val isRegDNoticeRequired = withContext(dispatchers.io) {
                isRegDNoticeRequiredUseCase.run(fundingAccount)
            }
            if (isRegDNoticeRequired && regDNotice.isNotBlank()) {
                updateModelState {
                    it.copy(
                        isRegDNoticeRequired = true
                    )
                }
            } else {
                navigateToReview()
            }
        }
    }

    /**
     * requireNotNull throws when no dialog is showing. The dialog is cleared before acting, so a
     * retry that fails again can set its new dialog without it being wiped afterwards.
     */
    fun onDialogClicked(buttonType: DialogButton) {
        val dialogType = requireNotNull(modelState.value.dialog?.type)
        updateModelState { it.copy(dialog = null) }
        when (dialogType) {
            DialogType.GET_INITIAL_INFORMATION_ERROR -> {
                when (buttonType) {
                    DialogButton.POSITIVE -> {
                        fetchScreenInformation()
                    }

                    DialogButton.NEGATIVE -> navigation.navigate(
                        SendMoneyFlow.pop,
                        EmptyArgs
                    )

                    else -> { /* Should not happen */
                    }
                }
            }

            DialogType.NO_AVAILABLE_ACCOUNTS_ERROR -> {
                when (buttonType) {
                    DialogButton.POSITIVE -> navigation.navigate(
                        SendMoneyFlow.EnterAmount.toInstitutionSupport,
                        InstitutionDestinations.Support.Args
                    )

                    DialogButton.NEGATIVE -> navigation.navigate(
                        SendMoneyFlow.pop,
                        EmptyArgs
                    )

                    else -> { /* Should not happen */
                    }
                }
            }
            else -> { /* Should not happen */
            }
        }
    }

    /**
     * Amount and account are read when the coroutine starts. Both stores run in parallel and
     * navigation waits for both; if either throws, awaitAll fails and no navigation happens.
     */
    private fun navigateToReview() {
        viewModelScope.launch {
            val amount = modelState.value.userInput.bigDecimal
            val selectedFundingAccount = modelState.value.fundingAccount!!
            listOf(
                async(dispatchers.io) { storeSelectedAmountUseCase.run(amount) },
                async(dispatchers.io) { storeSelectedFundingAccountUseCase.run(selectedFundingAccount) },
            ).awaitAll()
            navigation.navigate(
                SendMoneyFlow.EnterAmount.toReviewAndSend,
                SendMoneyFlow.ReviewAndSend.Args
            )
        }
    }

    /**
     * The picker shows a loading state immediately; an empty successful list is treated the same
     * as an error.
     */
    private fun fetchAccounts() {
        updateModelState {
            it.copy(
                accountSelection = ItemSelectionViewState.Loading
            )
        }
        getAccountsJob = viewModelScope.launch {
            when (val result = withContext(dispatchers.io) { getAvailableAccountsUseCase.run() }) {
                is GetAccountsResult.Success -> {
                    if (result.accounts.isNotEmpty()) {
                        displaySelectAccounts(result.accounts)
                    } else {
                        displaySelectAccountError()
                    }
                }
                GetAccountsResult.Error -> displaySelectAccountError()
            }
        }
    }

    /**
     * Keeps the raw accounts alongside their view states so onAccountSelected can map a chosen
     * name back to an Account.
     */
    private fun displaySelectAccounts(accounts: List<Account>) {
        val accountsViewState = accounts.map { toAccountViewState(it) }
        updateModelState {
            it.copy(
                accountSelection = ItemSelectionViewState.Items(accountsViewState),
                accounts = accounts
            )
        }
    }

    /**
     * A null balance gives a null caption; a balance formats as a dollar sign followed by
     * format(). The item is marked selected only when its id equals the current funding account's
     * id, so with no funding account nothing is selected.
     */
    private fun toAccountViewState(account: Account): ItemViewState {
        val bankName = account.displayName
        val balance = account.balance?.let { "$${it.format()}" }

        val selectedFundingAccountId = modelState.value.fundingAccount?.id
        val accountId = account.id
        val isSelected = selectedFundingAccountId?.equals(accountId) ?: false

        return ItemViewState(
            name = bankName,
            caption = balance,
            isSelected = isSelected
        )
    }

    /**
     * Clearing accounts means a later onAccountSelected finds no match.
     */
    private fun displaySelectAccountError() {
        updateModelState {
            it.copy(
                accounts = emptyList(),
                accountSelection = ItemSelectionViewState.Error
            )
        }
    }

    /**
     * Starts a fresh fetch and assigns it to getAccountsJob, replacing the reference to any
     * earlier fetch.
     */
    fun onSelectAccountRetry() {
        fetchAccounts()
    }

    /**
     * Only hides the picker; unlike dismissal it does not cancel a pending fetch, whose result can
     * still set accountSelection again.
     */
    fun onSelectAccountCancel() {
        updateModelState {
            it.copy(
                accountSelection = null
            )
        }
    }

    /**
     * Cancelling stops a fetch in flight from reopening the picker with its result.
     */
    fun onSelectAccountDismissed() {
        getAccountsJob?.cancel()
        getAccountsJob = null
        updateModelState {
            it.copy(
                accountSelection = null
            )
        }
    }

    /**
     * Matches by display name, so when two accounts share a name the first in the list wins, and
     * !! throws if nothing matches. The choice is kept only in memory until navigateToReview
     * stores it.
     */
    fun onAccountSelected(accountName: String) {
        val accounts = modelState.value.accounts
        val account = accounts.find { account ->
            account.displayName == accountName
        }
        val selectedAccount = account!!
        updateModelState {
            it.copy(
                fundingAccount = selectedAccount,
                accountSelection = null
            )
        }
    }

    /**
     * The do-not-show call is launched without waiting on it, so navigation to review proceeds
     * alongside it; both read the same fundingAccount.
     */
    fun onRegDNoticeAccepted(doNotShowAgain: Boolean) {
        if (doNotShowAgain) {
            viewModelScope.launch {
                val fundingAccount = modelState.value.fundingAccount!!
                withContext(dispatchers.io) {
                    doNotShowRegDAgainUseCase.run(fundingAccount)
                }
            }
        }
        continueOnReview()
    }

    /**
     * Hides the notice without navigating; the user stays on the amount screen.
     */
    fun onRegDNoticeDismissed() {
        updateModelState {
            it.copy(
                isRegDNoticeRequired = false
            )
        }
    }

    /**
     * Clears the flag first so the notice is not shown again when the user comes back to this
     * screen.
     */
    private fun continueOnReview() {
        updateModelState {
            it.copy(
                isRegDNoticeRequired = false
            )
        }
        navigateToReview()
    }

    /**
     * Leaves the flow without storing the entered amount or chosen account.
     */
    fun onCloseClicked() {
        navigation.navigate(SendMoneyFlow.pop, EmptyArgs)
    }
}
