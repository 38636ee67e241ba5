/*
 * Drives the rename-account screen by holding one model state in live data and replacing it
 * through the functions of RenameAccountStateUpdates. A save first switches to the saving state
 * and runs the rename use case on the IO dispatcher. Back on the launching coroutine, it then
 * applies either success or an error dialog. Navigation and success go out as single live events,
 * and a successful rename also increments an app event count.
 */
package com.welnemex.grip.account

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenameAccountError
import com.welnemex.android.account.model.RenameAccountSuccess
import com.welnemex.android.account.usecase.RenameAccountUseCase
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.GripApplication

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RenameAccountViewModel(
    application: GripApplication,
    private val renameAccountUseCase: RenameAccountUseCase,
    private val dispatchers: DispatcherProvider,
    private val appEventManager: AppEventManager
) : AndroidViewModel(application) {

    class Factory(
        private val application: GripApplication,
        private val renameAccountUseCase: RenameAccountUseCase,
        private val dispatchers: DispatcherProvider,
        private val appEventManager: AppEventManager
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            RenameAccountViewModel(
                application,
                renameAccountUseCase,
                dispatchers,
                appEventManager
            )
        }
    }

    /**
     * Exposed below as viewState with an out-projected type, so observers see the same live data
     * only through RenameAccountViewState.
     */
    private val modelState = NonNullMutableLiveData(RenameAccountModelState(null, null, false))
    val viewState: NonNullMutableLiveData<out RenameAccountViewState> = modelState

    val navigateBack: SingleLiveEvent<Unit> = SingleLiveEvent()
    val renameSuccessful: SingleLiveEvent<Unit> = SingleLiveEvent()

    fun onAccountNameUpdated(accountName: String) {
        performUpdate(RenameAccountStateUpdates.updateAccountName(accountName))
    }

    fun onBackPressed() {
        navigateBack.call()
    }

    /**
     * Up navigation is handled the same as back and fires navigateBack.
     */
    fun onUpPressed() {
        onBackPressed()
    }

    fun onSaveClicked(accountId: AccountId, accountName: String) {
        performUpdate(RenameAccountStateUpdates.showSaving())
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so after withContext returns, the fold
            // and its state updates run there rather than on IO.
            withContext(dispatchers.io) { renameAccountUseCase.run(accountId, accountName) }
                .fold(
                    ifRight = { _: RenameAccountSuccess ->
                        performUpdate(RenameAccountStateUpdates.showSuccess())
                        renameSuccessful.call()
                        appEventManager.incrementEventCount(AppEvent.SUCCESSFUL_ACCOUNT_RENAME)
                    },
                    ifLeft = ::showRenameAccountError
                )
        }
    }

    fun onDialogErrorClicked(type: DialogButton) {
        when (type) {
            // Only the positive button closes the dialog, and both error dialogs set only positive
            // button text; other buttons are ignored.
            DialogButton.POSITIVE -> performUpdate(RenameAccountStateUpdates.hideDialog())
            else -> Unit
        }
    }

    fun onDialogErrorCancelled() {
        performUpdate(RenameAccountStateUpdates.hideDialog())
    }

    private fun showRenameAccountError(e: RenameAccountError) {
        when (e) {
            is RenameAccountError.MemoMode -> performUpdate(RenameAccountStateUpdates.showMemoModeError())
            is RenameAccountError.Generic -> performUpdate(RenameAccountStateUpdates.showGenericError())
        }
    }

    /**
     * Each update sees the state left by the previous one; for example, showSaving followed by
     * showSuccess leaves no dialog and saving off.
     */
    private fun performUpdate(action: (RenameAccountModelState) -> RenameAccountModelState) {
        modelState.value = action(modelState.value)
    }
}
