/*
 * Decides what a Zelle actions bottom sheet does once it opens, based on whether the user is
 * enrolled. It checks a cached enrollment status first, then the remote one. Depending on the
 * result, it opens the single requested action, shows a menu of actions, sends the user to the
 * welcome screen, or shows an error dialog. View state is published through modelState, starting
 * at Loading. Destinations are emitted through navigation, and accountId is passed on to the send
 * and request flows.
 */
package com.welnemex.zelle.ui.common.view.bottomsheet

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleAction
import com.welnemex.android.zelle.navigation.ZelleActions
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.enrollment.domain.GetCachedEnrollmentStatusUseCase
import com.welnemex.zelle.core.enrollment.domain.GetEnrollmentStatusUseCase
import com.welnemex.zelle.core.enrollment.model.result.GetEnrollmentStatusResult
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZelleActionsViewModel(
    private val dispatchers: DispatcherProvider,
    private val accountId: String?,
    private val getCachedEnrollmentStatus: GetCachedEnrollmentStatusUseCase,
    private val getEnrollmentStatusUse: GetEnrollmentStatusUseCase,
    val navigation: NavigationLiveEvent
) : BaseViewModel<ZelleActionsViewState, ZelleActionsViewState>() {

    /**
     * Starts as Loading so the sheet shows progress until onStartDestination settles on an
     * outcome.
     */
    override val modelState: NonNullMutableLiveData<ZelleActionsViewState> =
        NonNullMutableLiveData(ZelleActionsViewState.Loading)

    fun onStartDestination(actions: ZelleActions) {
        // A single action is opened directly; several are shown as a menu
        val onEnrolled: () -> Unit = when (actions.size) {
            1 -> {
                {
                    navigateTo(actions[0])
                }
            }
            else -> {
                {
                    updateModelState { ZelleActionsViewState.ActionMenu(actions) }
                }
            }
        }

        viewModelScope.launch {
            // The cached lookup runs on the IO dispatcher. When it reports true, the remote call
            // and the Loading update below are both skipped.
            val enrolledPreviously = withContext(dispatchers.io) {
                getCachedEnrollmentStatus.run()
            }
            if (enrolledPreviously) {
                onEnrolled()
                return@launch
            }
            // Set only on the remote path, so progress is shown while the network lookup runs.
            updateModelState { ZelleActionsViewState.Loading }
            when (val enrollmentStatus = withContext(dispatchers.io) {
                getEnrollmentStatusUse.run(Unit)
            }) {
                is GetEnrollmentStatusResult.Success -> when {
                    enrollmentStatus.enrolled -> onEnrolled()
                    // This branch covers every remaining Success case, so the inner when needs no
                    // else. An unenrolled user is sent to Welcome, and none of the requested
                    // actions run.
                    enrollmentStatus.enrolled.not() -> {
                        navigation.navigate(
                            ZelleDestinations.MainFlow.ActionsBottomSheet.toWelcome,
                            ZelleDestinations.MainFlow.Welcome.Args
                        )
                    }
                }
                else -> onEnrollmentStatusUnhandledError()
            }
        }
    }

    fun onSendMoneySelected() {
        navigateTo(ZelleAction.SEND_MONEY)
    }

    fun onRequestMoneySelected() {
        navigateTo(ZelleAction.REQUEST_MONEY)
    }

    fun onActivitySelected() {
        navigateTo(ZelleAction.ACTIVITY)
    }

    /**
     * The when is exhaustive over the enum. Send and request receive accountId, which may be null,
     * while activity takes no account.
     */
    private fun navigateTo(action: ZelleAction) {
        when (action) {
            ZelleAction.SEND_MONEY -> navigation.navigate(
                ZelleDestinations.MainFlow.ActionsBottomSheet.toSendMoney,
                ZelleDestinations.MainFlow.SendMoneyFlow.Args(accountId = accountId)
            )
            ZelleAction.REQUEST_MONEY -> navigation.navigate(
                ZelleDestinations.MainFlow.ActionsBottomSheet.toRequestMoney,
                ZelleDestinations.MainFlow.RequestMoneyFlow.Args(accountId = accountId)
            )
            ZelleAction.ACTIVITY -> navigation.navigate(
                ZelleDestinations.MainFlow.ActionsBottomSheet.toActivityOverview,
                ZelleDestinations.MainFlow.ActivityOverview.Args
            )
        }
    }

    /**
     * Shows a fixed message with an OK button. The state stays Error until another update replaces
     * it.
     */
    private fun onEnrollmentStatusUnhandledError() {
        updateModelState {
            ZelleActionsViewState.Error(
                ConfirmationDialogViewState(
                    message = StringProvider.stringProviderForResource(R.string.zelle_oops_something_went_wrong_on_our_end_please_try_again),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_ok)
                )
            )
        }
    }
}
