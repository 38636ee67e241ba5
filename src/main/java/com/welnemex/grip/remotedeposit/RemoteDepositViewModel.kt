/*
 * Holds the remote deposit screen's state in a LiveData and, inside this class, changes it only
 * through performUpdate with state-transform lambdas from RemoteDepositViewStateUpdates. On
 * creation it fetches deposit limits on the io scheduler. It maps the result to a transform that
 * stores or clears the limit, then applies it on the ui scheduler. Click and dialog events apply
 * further transforms to the same state. The fetch subscription sits in a CompositeDisposable that
 * is disposed when the ViewModel is cleared.
 */
package com.welnemex.grip.remotedeposit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.account.usecase.ObserveAccountsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.deposit.model.hasNoLimits
import com.welnemex.android.deposit.usecase.RemoteDepositLimitResult
import com.welnemex.android.deposit.usecase.RemoteDepositService
import com.welnemex.android.depositaccount.model.DisplayDepositAccount
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.remotedeposit.RemoteDepositViewStateUpdates.dismissDialog
import com.welnemex.grip.remotedeposit.RemoteDepositViewStateUpdates.removeDepositLimitsButton
import com.welnemex.grip.remotedeposit.RemoteDepositViewStateUpdates.showDepositLimitsButton
import com.welnemex.grip.remotedeposit.RemoteDepositViewStateUpdates.showDepositLimitsDialog

import io.reactivex.disposables.CompositeDisposable

class RemoteDepositViewModel(
    depositAccounts: List<DisplayDepositAccount>,
    private val remoteDepositService: RemoteDepositService,
    private val schedulers: SchedulerProvider,
) : ViewModel() {

    /**
     * Starts with no limit and no dialog, keeping the given accounts as passed.
     */
    private val modelState = NonNullMutableLiveData(RemoteDepositModelState(limitsDialog = null, displayDepositAccounts = depositAccounts, remoteDepositLimit = null))
    /**
     * Same object as modelState; the out projection stops callers from assigning a value through
     * this reference.
     */
    val viewState: NonNullMutableLiveData<out RemoteDepositViewState> = modelState

    private val compositeDisposable = CompositeDisposable()

    init {
        // Runs once per ViewModel instance, so limits are fetched only on creation.
        getDepositLimits()
    }

    private fun getDepositLimits() {
        // A failure result, a null limit, or a limit where hasNoLimits is true all become null
        // here.
        remoteDepositService.getDepositLimits()
            .map { result ->
                val limits = when (result) {
                    is RemoteDepositLimitResult.Success -> result.remoteDepositLimit?.takeUnless { it.hasNoLimits() }
                    else -> null
                }
                // Null removes the limit and closes any open dialog; otherwise the limit is stored
                // so a later click can build the dialog.
                when (limits) {
                    null -> removeDepositLimitsButton()
                    else -> showDepositLimitsButton(limits)
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault(onSuccess = ::performUpdate)
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops a pending fetch from calling performUpdate after the ViewModel is gone.
        compositeDisposable.dispose()
    }

    fun onDepositLimitsClicked() {
        // If no limit has been stored, the dialog stays null.
        performUpdate(showDepositLimitsDialog())
    }

    fun onDialogClicked(type: DialogButton) {
        // Other button types leave the state unchanged.
        when (type) {
            DialogButton.POSITIVE,
            DialogButton.NEGATIVE -> performUpdate(dismissDialog())
            else -> {
            }
        }
    }

    fun onDialogCancelled() {
        performUpdate(dismissDialog())
    }

    private fun performUpdate(action: RemoteDepositModelState.() -> RemoteDepositModelState) {
        // Reads the current value, runs the transform with it as receiver and writes the result
        // back on the calling thread; the fetch path reaches here on the ui scheduler.
        modelState.value = modelState.value.action()
    }

    class Factory(
        private val remoteDepositService: RemoteDepositService,
        private val accountsUseCase: ObserveAccountsUseCase,
        private val schedulers: SchedulerProvider,
    ) {
        /**
         * A null account list becomes an empty list.
         */
        fun create(depositAccounts: List<DisplayDepositAccount>?): ViewModelProvider.Factory = viewModelFactory {
            RemoteDepositViewModel(
                depositAccounts = depositAccounts ?: emptyList(),
                remoteDepositService = remoteDepositService,
                schedulers = schedulers
            )
        }
    }
}
