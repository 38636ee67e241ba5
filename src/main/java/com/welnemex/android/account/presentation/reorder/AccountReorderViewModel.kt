/*
 * Backs a screen where the user drags active accounts into a new order and saves it. Each emission
 * from the observed account list rebuilds viewState, but keeps the order the user is showing when
 * the sorted set of account ids is unchanged. Drag moves change only the ordered list in
 * viewState. saveOrder either navigates back when nothing changed, or sends each account's new
 * index through the reorder use case. The result then drives a toast and navigation, or an error
 * dialog whose buttons retry or leave. The screen reads viewState and dialogViewState.
 */
package com.welnemex.android.account.presentation.reorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.R
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.network.UpdateAccountsRequest
import com.welnemex.android.account.usecase.AccountListReorderUseCase
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.utils.DispatcherProvider

class AccountReorderViewModel(
    private val accountListUseCase: ObservingAccountListModelStateUseCase,
    private val reorderAccountsUseCase: AccountListReorderUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Holds the dependencies and turns them into a ViewModelProvider.Factory that builds the view
     * model with them.
     */
    class Factory(
        private val accountListUseCase: ObservingAccountListModelStateUseCase,
        private val reorderAccountsUseCase: AccountListReorderUseCase,
        private val dispatchers: DispatcherProvider
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory { AccountReorderViewModel(accountListUseCase, reorderAccountsUseCase, dispatchers) }
    }

    /**
     * Starts with no accounts and no primary institution, so displayAccounts stays empty until the
     * first list emission arrives.
     */
    val viewState = NonNullMutableLiveData(
        AccountReorderViewState(
            orderState = AccountReorderViewState.AccountOrderState(
                orderedAccounts = listOf(),
                originalAccountOrder = listOf()
            ),
            primaryInstitution = null,
            accountSyncStatuses = mapOf(),
            hasAccounts = false,
        )
    )

    /**
     * Neither a progress indicator nor an error dialog is shown at start.
     */
    val dialogViewState = NonNullMutableLiveData(AccountReorderDialogState(null, null))

    val navigateTo = NavigationLiveEvent()
    /**
     * Carries a string resource id, emitted once when a save succeeds.
     */
    val showToast = SingleLiveEvent<Int>()

    init {
        // Each emission replaces the order state, institution, sync statuses and the has-accounts
        // flag in one copy, so the screen never sees them out of step.
        accountListUseCase.observe().observeWithViewModel(this, dispatchers) { accountListState ->
            viewState.value = viewState.value.copy(
                orderState = updatedOrderedAccounts(accountListState.activeAccounts, accountListState.primaryInstitution),
                primaryInstitution = accountListState.primaryInstitution,
                accountSyncStatuses = accountListState.accountSyncStatus,
                hasAccounts = accountListState.hasAccounts,
            )
        }
    }

    /**
     * Sorts the active accounts with AccountComparator and compares their ids with the stored
     * original order. If an account was added or removed, the ids differ and the order resets to
     * the sorted one, which drops the user's moves.
     */
    private fun updatedOrderedAccounts(activeAccounts: List<Account>, primaryInstitution: PrimaryInstitution): AccountReorderViewState.AccountOrderState {
        val currentViewState = viewState.value
        val sortedAccounts = activeAccounts.sortedWith(AccountComparator(primaryInstitution.id))
        val originalAccountOrder = sortedAccounts.map { it.id }
        return if (currentViewState.orderState.originalAccountOrder == originalAccountOrder) {
            // Same accounts as before: keep the order the user is currently looking at.
            val showingOrder = currentViewState.orderState.orderedAccounts.map { it.id }
            // Example: the original order is [A,B,C] and the user shows [C,A,B]. A new emission
            // with the same accounts still sorts to [A,B,C], so each fresh Account is placed by
            // its index in the showing order, giving [C,A,B] with updated data.
            currentViewState.orderState.copy(orderedAccounts = activeAccounts.sortedWith(compareBy { showingOrder.indexOf(it.id) }))
        } else {
            AccountReorderViewState.AccountOrderState(
                sortedAccounts,
                originalAccountOrder
            )
        }
    }

    /**
     * Mirrors a drag by removing at fromPosition and then inserting at toPosition in the shortened
     * list. For example, [A,B,C] moved from 0 to 2 gives [B,C,A]. Positions outside the list make
     * get or add throw.
     */
    fun onOrderUpdated(fromPosition: Int, toPosition: Int) {
        val currentOrderState = viewState.value.orderState
        val currentViewState = viewState.value
        val accounts = currentOrderState.orderedAccounts.toMutableList().apply {
            val accountToMove = get(fromPosition)
            removeAt(fromPosition)
            add(toPosition, accountToMove)
        }
        viewState.value = currentViewState.copy(orderState = currentOrderState.copy(orderedAccounts = accounts))
    }

    fun onManageAccountsSelected() {
        // Does nothing until a primary institution has been loaded.
        viewState.value.primaryInstitution?.let { primaryInstitution ->
            navigateTo.navigate(
                AccountDestinations.AccountReorder.toInstitutionAccountSettings,
                SettingsDestinations.InstitutionAccountSettings.Args(primaryInstitution.id.id)
            )
        }
    }

    fun saveOrder() {
        // With the same ids in the same positions as the original sorted order, nothing is sent
        // and the screen just closes.
        if (!viewState.value.userChangedOrder) {
            navigateTo.navigateBack()
            return
        }

        // Shows progress and clears any earlier error before the request starts.
        dialogViewState.value = dialogViewState.value.copy(showingProgress = R.string.updating_accounts_ellipses, errorDialog = null)

        // The list position becomes each account's order index; for example, [C,A,B] sends C→0,
        // A→1, B→2.
        val accountUpdates = viewState.value.orderState.orderedAccounts.mapIndexed { index, account ->
            UpdateAccountsRequest.AccountUpdate(account.id, index)
        }
        reorderAccountsUseCase.execute(UpdateAccountsRequest(accountUpdates)) { result ->
            when (result) {
                // Shows the toast, hides the progress indicator, then leaves the screen.
                AccountListReorderUseCase.Result.SUCCESS -> {
                    showToast.setValue(R.string.accounts_updated_successfully)
                    dialogViewState.value = dialogViewState.value.copy(showingProgress = null, errorDialog = null)
                    navigateTo.navigateBack()
                }
                // Hides the progress indicator and shows an error dialog that does not force a
                // button press. Its retry and cancel buttons are handled in onDialogClicked.
                AccountListReorderUseCase.Result.FAILURE -> dialogViewState.value = dialogViewState.value.copy(
                    showingProgress = null,
                    errorDialog = ConfirmationDialogViewState(
                        userRequiredToPressButton = false,
                        title = StringProvider.stringProviderForResource(R.string.connection_error),
                        message = StringProvider.stringProviderForResource(R.string.unable_to_save_account_order_message),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
                        negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel),

                        )
                )
                else -> {}
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Calls clear on the reorder use case when the view model is cleared.
        reorderAccountsUseCase.clear()
    }

    fun onDialogCancelled() {
        // NO OP
    }

    fun onDialogClicked(type: DialogButton) {
        // Any dialog is hidden first. POSITIVE then reruns saveOrder, which shows progress again
        // and resends the whole order. NEGATIVE leaves the screen, and other buttons only dismiss.
        dialogViewState.value = dialogViewState.value.copy(showingProgress = null, errorDialog = null)
        when (type) {
            DialogButton.POSITIVE -> saveOrder()
            DialogButton.NEGATIVE -> navigateTo.navigateBack()
            else -> { /* NO-OP */ }
        }
    }
}
