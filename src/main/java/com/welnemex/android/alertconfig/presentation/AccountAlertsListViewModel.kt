/*
 * Drives a screen that lists the alerts available for one account and alert category. On creation
 * it starts collecting the use case's alert flow in viewModelScope, so collection ends when the
 * ViewModel is cleared. Each emission is mapped to an AccountAlertsList state that replaces
 * viewState. A failure result produces an empty list plus an error dialog, and cancelDialog later
 * clears that dialog while keeping the list. Factory holds the use case and builds a provider
 * factory for each account and category.
 */
package com.welnemex.android.alertconfig.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryResult
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.viewModelFactory
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AccountAlertsListViewModel(
    private val accountId: AccountId,
    private val categoryId: String,
    private val getAvailableAccountAlertsForCategoryUseCase: GetAvailableAccountAlertsForCategoryUseCase,
) : ViewModel() {

    /**
     * Starts as Loading and changes only when the flow emits, so the screen shows Loading until
     * the first result arrives.
     */
    internal val viewState = NonNullMutableLiveData<AccountAlertsListViewState>(AccountAlertsListViewState.Loading)

    init {
        viewModelScope.launch {
            getAvailableAccountAlertsForCategoryUseCase.getAvailableAlertsFlow(accountId, categoryId)
                .map { getAvailableAccountAlertsForCategoryResult ->
                    when (getAvailableAccountAlertsForCategoryResult) {
                        is GetAvailableAccountAlertsForCategoryResult.Success -> {
                            AccountAlertsListViewState.AccountAlertsList(
                                alerts = getAvailableAccountAlertsForCategoryResult.alerts,
                                dialogState = null
                            )
                        }
                        is GetAvailableAccountAlertsForCategoryResult.Failure -> {
                            // The whole state is replaced rather than updated, so a failure that
                            // follows a success also drops the alerts shown before and leaves an
                            // empty list with the dialog.
                            AccountAlertsListViewState.AccountAlertsList(
                                alerts = emptyList(),
                                dialogState = buildOopsDialogViewState()
                            )
                        }
                    }
                }.collect { viewStateToEmit ->
                    viewState.value = viewStateToEmit
                }
        }
    }

    fun cancelDialog() {
        viewState.update {
            // Loading is returned unchanged because it has no dialog to clear. For a list state,
            // only dialogState changes and the alerts stay as they were.
            when (it) {
                is AccountAlertsListViewState.AccountAlertsList -> {
                    it.copy(
                        dialogState = null
                    )
                }
                else -> it
            }
        }
    }

    /**
     * Only one button is set, labelled OK, so dismissing the dialog is the only action.
     */
    fun buildOopsDialogViewState(): ConfirmationDialogViewState {
        return ConfirmationDialogViewState(
            title = R.string.oops.asStringProvider(),
            message = R.string.oops_something_went_wrong_please_try_again.asStringProvider(),
            positiveButtonText = R.string.ok.asStringProvider()
        )
    }

    class Factory internal constructor(
        internal val getAvailableAccountAlertsUseCase: GetAvailableAccountAlertsForCategoryUseCase
    ) {
        fun create(
            accountId: AccountId,
            categoryId: String
        ): ViewModelProvider.Factory {
            // Each call captures its own accountId and categoryId, so one Factory can serve many
            // screens.
            return viewModelFactory {
                AccountAlertsListViewModel(
                    accountId,
                    categoryId,
                    getAvailableAccountAlertsUseCase
                )
            }
        }
    }
}
