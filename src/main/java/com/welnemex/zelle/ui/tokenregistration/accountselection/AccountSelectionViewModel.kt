/*
 * Drives the account-picking step of token registration. On creation it loads the available
 * accounts and the stored selected account id in parallel on the IO dispatcher, then either
 * publishes the sorted accounts or raises a dialog. All screen state lives in one immutable model
 * state that is replaced through updateModelState, and the dialog's type decides what each dialog
 * button does. The user's choice is matched by display name, and submit stores the chosen id
 * before navigating to token validation.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.core.token.domain.GetSelectedAccountIdUseCase
import com.welnemex.zelle.core.token.domain.StoreSelectedAccountIdUseCase
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountSelectionViewModel(
    private val dispatchers: DispatcherProvider,
    private val getAvailableAccountsUseCase: GetAvailableAccountsUseCase,
    private val getSelectedAccountIdUseCase: GetSelectedAccountIdUseCase,
    private val storeSelectedAccountIdUseCase: StoreSelectedAccountIdUseCase,
    val navigation: NavigationLiveEvent
) : BaseViewModel<AccountSelectionModelState, AccountSelectionViewState>() {

    /**
     * Starts idle and empty; init immediately switches it to loading before the first fetch.
     */
    override val modelState: NonNullMutableLiveData<AccountSelectionModelState> = NonNullMutableLiveData(
        AccountSelectionModelState(
            isLoading = false,
            availableAccounts = null,
            selectedAccount = null,
            accountSelectionDialog = null
        )
    )

    init {
        updateModelState { it.copy(isLoading = true) }
        fetchContent()
    }

    private fun fetchContent() {
        viewModelScope.launch {
            // Both requests are started before either is awaited, so they run at the same time;
            // the selected id is still awaited when the accounts call fails, and its value is then
            // unused.
            val availableAccountsResultDeferred = async(dispatchers.io) {
                getAvailableAccountsUseCase.run()
            }
            val selectedAccountDeferred = async(dispatchers.io) {
                getSelectedAccountIdUseCase.run()
            }
            val availableAccountsResult = availableAccountsResultDeferred.await()
            val selectedAccountId = selectedAccountDeferred.await()

            when (availableAccountsResult) {
                is GetAccountsResult.Success -> {
                    with(availableAccountsResult.accounts) {
                        // A successful but empty list is shown as the no-eligible-account dialog
                        // rather than as an empty picker.
                        if (isNotEmpty()) {
                            showAccounts(selectedAccountId, this)
                        } else {
                            showNoEligibleAccountDialog()
                        }
                    }
                }
                GetAccountsResult.Error -> {
                    // Clears loading and tags the generic error with GET_AVAILABLE_ACCOUNTS_ERROR
                    // so onDialogClicked can offer a retry.
                    updateModelState {
                        it.copy(
                            isLoading = false,
                            accountSelectionDialog = Dialog(
                                DialogType.GET_AVAILABLE_ACCOUNTS_ERROR,
                                genericError()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Its positive button leads to institution support and its negative button pops the flow, as
     * handled under NO_ELIGIBLE_ACCOUNT in onDialogClicked.
     */
    private fun showNoEligibleAccountDialog() {
        updateModelState {
            it.copy(
                isLoading = false,
                accountSelectionDialog = Dialog(
                    DialogType.NO_ELIGIBLE_ACCOUNT,
                    ConfirmationDialogViewState(
                        true,
                        StringProvider.stringProviderForResource(R.string.zelle_no_available_accounts),
                        StringProvider.stringProviderForResource(R.string.zelle_you_dont_have_an_eligible_account),
                        StringProvider.stringProviderForResource(R.string.zelle_contact_support),
                        StringProvider.stringProviderForResource(R.string.zelle_cancel),
                        null
                    )
                )
            )
        }
    }

    private fun showAccounts(selectedAccount: AccountId?, accounts: List<Account>) {
        // Orders by name, then by numbers to break ties; for example, two accounts both named
        // Checking are ordered by their numbers.
        val sortedAccounts = accounts.sortedWith(compareBy(
            {  it.name },
            {  it.numbers }
        ))
        updateModelState {
            // The stored id is copied as it is, even when it matches none of the returned
            // accounts.
            it.copy(isLoading = false, availableAccounts = sortedAccounts, selectedAccount = selectedAccount)
        }
    }

    /**
     * Finds the account whose displayName equals the value; if two share a display name, the first
     * in sorted order wins. No match, or no loaded list, sets the selection to null, so
     * onSubmitClicked then does nothing.
     */
    fun onAccountSelected(value: String) {
        updateModelState { state ->
            state.copy(selectedAccount = state.availableAccounts?.find { value == it.displayName }?.id)
        }
    }

    fun onSubmitClicked() {
        // Does nothing while no account is selected.
        modelState.value.selectedAccount?.let { selectedAccount ->
            viewModelScope.launch {
                // Navigation waits until the store call returns, so the next screen runs after the
                // new id has been saved.
                withContext(dispatchers.io) {
                    storeSelectedAccountIdUseCase.run(selectedAccount)
                }
                navigation.navigate(
                    ZelleDestinations.MainFlow.TokenRegistrationFlow.AccountSelection.toTokenValidation,
                    ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenValidation.Args
                )
            }
        }
    }

    fun onDialogClicked(type: DialogButton) {
        // The non-null assertion means this must only be called while a dialog is in the state;
        // otherwise it throws.
        val dialog = modelState.value.accountSelectionDialog!!
        when (dialog.type) {
            DialogType.GET_AVAILABLE_ACCOUNTS_ERROR -> {
                when (type) {
                    DialogButton.POSITIVE -> {
                        // Clears the dialog and sets loading before refetching, so the retry's
                        // result replaces this state.
                        updateModelState {
                            it.copy(
                                isLoading = true,
                                accountSelectionDialog = null
                            )
                        }
                        fetchContent()
                    }
                    DialogButton.NEGATIVE -> {
                        // Closes the dialog before leaving the flow.
                        updateModelState { it.copy(accountSelectionDialog = null) }
                        navigation.navigate(ZelleDestinations.MainFlow.TokenRegistrationFlow.pop, EmptyArgs)
                    }
                    else -> {}
                }
            }
            DialogType.NO_ELIGIBLE_ACCOUNT -> {
                when (type) {
                    // Unlike the error dialog, this branch navigates without clearing the dialog
                    // from the state.
                    DialogButton.POSITIVE -> navigation.navigate(
                        ZelleDestinations.MainFlow.TokenRegistrationFlow.AccountSelection.toInstitutionSupport,
                        InstitutionDestinations.Support.Args
                    )
                    DialogButton.NEGATIVE -> navigation.navigate(
                        ZelleDestinations.MainFlow.TokenRegistrationFlow.pop,
                        EmptyArgs
                    )
                    else -> {}
                }
            }
        }
    }

    /**
     * Dismissing any dialog only clears it, with no retry or navigation, and leaves the loading
     * flag unchanged.
     */
    fun onDialogCancelled() {
        updateModelState { it.copy(accountSelectionDialog = null) }
    }
}
