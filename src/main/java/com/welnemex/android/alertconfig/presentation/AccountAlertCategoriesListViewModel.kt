/*
 * Drives the screen that lists an account's alert categories. On creation it fetches the account
 * name off the main thread, then follows a stream of category results and turns each one into a
 * view state held in viewState. A failed result yields an empty list with an error dialog, which
 * cancelDialog clears. The nested Factory binds the account id so the view model can be built
 * through the lifecycle library.
 */
package com.welnemex.android.alertconfig.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountNameUseCase
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.isActive
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesResult
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountAlertCategoriesListViewModel(
    private val accountId: AccountId,
    private val getAvailableAccountAlertCategoriesUseCase: GetAvailableAccountAlertCategoriesUseCase,
    private val getAccountNameUseCase: GetAccountNameUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts as Loading with no account name, so observers get a value before the coroutine in
     * init has run; every later value is set by that coroutine or by cancelDialog.
     */
    internal val viewState = NonNullMutableLiveData<AccountAlertCategoriesListViewState>(
        AccountAlertCategoriesListViewState.Loading()
    )

    init {
        viewModelScope.launch {
            // The name lookup runs on the io dispatcher; withContext then resumes on the
            // viewModelScope dispatcher, so the LiveData assignments below happen on the main
            // thread.
            val accountName = withContext(dispatchers.io) {
                // Fall back to an empty name when none could be retrieved
                getAccountNameUseCase.run(accountId) ?: ""
            }
            // Shows the name while categories are still loading; the same name is passed into
            // every later state.
            viewState.value = AccountAlertCategoriesListViewState.Loading(accountName = accountName)

            // Each emitted result replaces the whole state, so a Success after a Failure removes
            // the error dialog; the loop ends only when the flow completes or viewModelScope is
            // cancelled.
            getAvailableAccountAlertCategoriesUseCase
                .getAvailableAlertCategories(accountId)
                .collect {
                    viewState.value = it.toViewState(accountName)
                }
        }
    }

    private fun GetAvailableAccountAlertCategoriesResult.toViewState(
        accountName: String
    ): AccountAlertCategoriesListViewState = when (this) {
        is GetAvailableAccountAlertCategoriesResult.Success -> {
            // For example, a category with three alerts, two of them active, becomes an entry with
            // activeAlertCount 2; entries keep the order of the result's list.
            val data = data.map {
                AlertCategoryWithActiveAlertCount(
                    category = it.alertCategory,
                    activeAlertCount = it.alerts.count(Alert::isActive),
                )
            }
            AccountAlertCategoriesListViewState.AccountAlertCategoriesList(
                categoriesWithActiveAlertCount = data,
                dialogState = null,
                accountName = accountName,
            )
        }
        is GetAvailableAccountAlertCategoriesResult.Failure -> {
            // On failure, any categories shown earlier are dropped instead of kept, and the error
            // dialog is attached.
            AccountAlertCategoriesListViewState.AccountAlertCategoriesList(
                categoriesWithActiveAlertCount = emptyList(),
                dialogState = buildOopsDialogViewState(),
                accountName = accountName,
            )
        }
    }

    /**
     * Dismisses the dialog only in the list state; a Loading state is returned unchanged, so its
     * dialogState stays as it was.
     */
    fun cancelDialog() {
        viewState.update {
            when (it) {
                is AccountAlertCategoriesListViewState.AccountAlertCategoriesList -> {
                    it.copy(dialogState = null)
                }
                else -> it
            }
        }
    }

    private fun buildOopsDialogViewState(): ConfirmationDialogViewState {
        return ConfirmationDialogViewState(
            title = R.string.oops.asStringProvider(),
            message = R.string.oops_something_went_wrong_please_try_again.asStringProvider(),
            positiveButtonText = R.string.ok.asStringProvider(),
        )
    }

    class Factory(
        private val getAvailableAccountAlertCategoriesUseCase: GetAvailableAccountAlertCategoriesUseCase,
        private val getAccountNameUseCase: GetAccountNameUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        /**
         * Each call returns a new factory bound to the given account id; the same use cases and
         * dispatchers go to every view model it creates.
         */
        fun create(accountId: AccountId): ViewModelProvider.Factory = viewModelFactory {
            AccountAlertCategoriesListViewModel(
                accountId,
                getAvailableAccountAlertCategoriesUseCase,
                getAccountNameUseCase,
                dispatchers,
            )
        }
    }
}
