/*
 * Decides whether the user must confirm their password before continuing, and drives that
 * credential screen. On creation it runs the high-risk check on the io dispatcher: with no
 * challenge it moves straight on, with a challenge it loads the username and shows the form, and
 * on error it shows a dialog. Submitting sends the stored username and password, and the result
 * moves forward, shows an inline error or shows a dialog. Every state change goes through
 * updateModelState on modelState.
 */
package com.welnemex.zelle.ui.highrisk

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.highrisk.domain.CheckHighRiskUseCase
import com.welnemex.zelle.core.highrisk.domain.GetUsernameUseCase
import com.welnemex.zelle.core.highrisk.domain.RequestHighRiskUseCase
import com.welnemex.zelle.core.highrisk.network.HighRiskCheckResult
import com.welnemex.zelle.core.highrisk.network.HighRiskRequestResult
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.informative
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HighRiskViewModel(
    private val dispatchers: DispatcherProvider,
    private val checkHighRiskUseCase: CheckHighRiskUseCase,
    private val getUsernameUseCase: GetUsernameUseCase,
    private val requestHighRiskUseCase: RequestHighRiskUseCase,
    private val highRiskNavigation: HighRiskNavigation,
    val navigation: NavigationLiveEvent
) : BaseViewModel<HighRiskModelState, HighRiskViewState>(), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Starts in the loading state with empty credentials, so the form stays hidden until the check
     * returns.
     */
    override val modelState: NonNullMutableLiveData<HighRiskModelState> = NonNullMutableLiveData(
        HighRiskModelState(
            username = "",
            password = "",
            inlineError = null,
            isLoading = true,
            isSubmitting = false,
            dialog = null)
    )

    init {
        updateModelState { it.copy(isLoading = true) }

        // Decide whether the user must re-enter credentials before continuing
        viewModelScope.launch {
            // Only the use-case calls run on the io dispatcher; the when branches run back in
            // viewModelScope, so state updates and navigation happen off io.
            when (withContext(dispatchers.io) { checkHighRiskUseCase.run() }) {
                // Navigates forward without clearing isLoading.
                HighRiskCheckResult.NoChallenge -> { routeToNext() }
                HighRiskCheckResult.MustVerifyUsernamePassword -> {
                    val username = withContext(dispatchers.io) { getUsernameUseCase.run() }
                    updateModelState { it.copy(username = username, isLoading = false) }
                }
                // Leaves the state untouched, so isLoading stays true.
                HighRiskCheckResult.HandledError -> Unit
                HighRiskCheckResult.Error ->
                    updateModelState { it.copy(dialog = Dialog(DialogType.GENERIC_ERROR, informative())) }
            }
        }
    }

    /**
     * Both dialog callbacks route back whatever the button or tag; the only dialog this class sets
     * is the generic error.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        routeToPrev()
    }

    override fun onDialogCancelled(tag: String?) {
        routeToPrev()
    }

    fun onPasswordUpdated(password: String) {
        // Clearing inlineError on each edit hides the incorrect-password message as soon as the
        // user types again.
        updateModelState { it.copy(password = password, inlineError = null) }
    }

    fun onSubmitCredentialsClicked() {
        updateModelState { it.copy(isSubmitting = true) }

        viewModelScope.launch {
            // Credentials are read once when the coroutine starts, so edits made during the
            // request are not sent.
            val (username, password) = modelState.value.let { it.username to it.password }
            val params = RequestHighRiskUseCase.Params(username, password)
            when (withContext(dispatchers.io) { requestHighRiskUseCase.run(params) }) {

                is HighRiskRequestResult.Success -> routeToNext()

                is HighRiskRequestResult.IncorrectChallengeAnswer -> {
                    updateModelState {
                        // Resetting isSubmitting lets the user correct the password and submit
                        // again.
                        it.copy(inlineError = StringProvider.stringProviderForResource(R.string.zelle_incorrect_password_please_try_again), isSubmitting = false)
                    }
                }

                is HighRiskRequestResult.Error ->
                    updateModelState { it.copy(isSubmitting = false, dialog = Dialog(DialogType.GENERIC_ERROR, informative())) }

                is HighRiskRequestResult.HandledError -> updateModelState { it.copy(isSubmitting = false) }

            }
        }
    }

    /**
     * Both routes hand the shared navigation event to highRiskNavigation.
     */
    private fun routeToNext() {
        highRiskNavigation.navigateForward(navigation)
    }

    private fun routeToPrev() {
        highRiskNavigation.navigateBack(navigation)
    }

}
