/*
 * Turns the stream of alert lookup results into screen state for a list of user alerts. On
 * creation it collects the use case's flow and maps each success to its alerts and each failure to
 * an empty list with an error dialog. It pushes every mapped state into viewState, which starts as
 * Loading. cancelDialog removes that dialog, and Factory builds the view model for
 * ViewModelProvider.
 */
package com.welnemex.android.alertconfig.useralerts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.repository.GetAvailableUserAlertsResult
import com.welnemex.android.alertconfig.usecase.GetUserAlertsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class UserAlertsListViewModel(private val getUserAlertsUseCase: GetUserAlertsUseCase) : ViewModel() {

    internal val viewState = NonNullMutableLiveData<UserAlertsListViewState>(UserAlertsListViewState.Loading)

    init {
        // Collection runs in viewModelScope, so it ends when the view model is cleared; each
        // emission replaces the whole state, so a later success also drops any dialog still open.
        viewModelScope.launch {
            getUserAlertsUseCase.getUserAlertsFlow()
                .map { result ->
                    when (result) {
                        is GetAvailableUserAlertsResult.Success -> UserAlertsListViewState.UserAlertsList(result.alerts, null)
                        // A failure discards alerts shown earlier and leaves an empty list under
                        // the error dialog.
                        GetAvailableUserAlertsResult.Failure -> UserAlertsListViewState.UserAlertsList(emptyList(), buildOopsDialogViewState())
                    }
                }
                .collect { viewState.value = it }
        }
    }

    fun cancelDialog() {
        viewState.update {
            // Only the list state carries a dialog to clear; Loading is returned unchanged.
            when (it) {
                is UserAlertsListViewState.UserAlertsList -> it.copy(dialogState = null)
                else -> it
            }
        }
    }

    fun buildOopsDialogViewState(): ConfirmationDialogViewState {
        return ConfirmationDialogViewState(
            title = R.string.oops.asStringProvider(),
            message = R.string.oops_something_went_wrong_please_try_again.asStringProvider(),
            positiveButtonText = R.string.ok.asStringProvider()
        )
    }

    class Factory(private val getUserAlertsUseCase: GetUserAlertsUseCase) {

        fun create(): ViewModelProvider.Factory {
            return viewModelFactory {
                UserAlertsListViewModel(
                    getUserAlertsUseCase = getUserAlertsUseCase
                )
            }
        }
    }
}
