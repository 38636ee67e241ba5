/*
 * Backs a screen where the active user changes their username, keeping one immutable view state in
 * live data that each event replaces with a modified copy. Typing schedules a delayed server check
 * in a cancellable coroutine. Saving sends the current text to the change use case and maps each
 * result to rule errors, a dialog, a high-risk auth prompt, or a one-shot success event followed
 * by back navigation. The list of username rules is requested once, at construction.
 */
package com.welnemex.android.settings.presentation.username

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.getOrElse
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewState.DialogType
import com.welnemex.android.user.network.ChangeUsernameResult
import com.welnemex.android.user.network.ValidateUsernameResult
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.usecase.ChangeUsernameUseCase
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase
import com.welnemex.android.user.usecase.ValidateUsernameUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.execute
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsChangeUsernameViewModel(
    val changeUsernameUseCase: ChangeUsernameUseCase,
    val validateUsernameUseCase: ValidateUsernameUseCase,
    val getUsernameRulesUseCase: GetUsernameRulesUseCase,
    val dispatchers: DispatcherProvider,
    val userManager: UserManager

) : ViewModel() {

    val navigation = NavigationLiveEvent()
    val showSuccess = SingleLiveEvent<Unit>()
    val promptHighRiskAuth = SingleLiveEvent<Unit>()

    /**
     * The username starts as the active user's current name, or an empty string when there is no
     * active user or that user has no username.
     */
    val viewState = NonNullMutableLiveData(SettingsChangeUsernameViewState(
        username = userManager.getActiveUser().flatMap { it.username() }.getOrElse { "" },
        usernameErrors = emptyList(),
        usernameRules = emptyList(),
        showingUsernameRules = false,
        canValidateUsername = true,
        isValidatingUsername = false,
        isSubmitting = false,
        dialog = null
    ))

    /**
     * This starting job is a placeholder, so the first cancel() in either handler has something to
     * act on. Each validation that is launched replaces it.
     */
    private var validateUsernameJob: Job = Job()

    init {
        // If fetching the rules fails, the rules list stays empty rather than showing an error.
        getUsernameRulesUseCase.execute { result ->
            viewState.update {
                it.copy(usernameRules = result.getOrElse { emptyList() })
            }
        }
    }

    fun onDialogClicked(buttonType: DialogButton) {
        // The dialog type must be read before the dialog is cleared, because clearing removes the
        // type along with the dialog state.
        val dialogType = viewState.value.dialog?.first
        viewState.update {
            it.copy(dialog = null)
        }
        // Only the memo-mode dialog leaves the screen. The generic error dialog just closes.
        if (dialogType == DialogType.MEMO_MODE) {
            navigation.navigateBack()
        }
    }

    fun onDialogCancelled() {
        viewState.update {
            it.copy(dialog = null)
        }
    }

    fun onRulesToggled() {
        viewState.update { it.copy(showingUsernameRules = !it.showingUsernameRules) }
    }

    fun onUsernameUpdated(username: String) {
        // Old errors and the spinner are cleared at once, so results for the previous text never
        // stay beside new text.
        viewState.update { it.copy(username = username, usernameErrors = emptyList(), isValidatingUsername = false) }
        // Cancelling drops a check still in its delay or waiting on the network. A cancelled
        // withContext does not return, so a stale result is never applied.
        validateUsernameJob.cancel()
        // For example, "ab" schedules nothing and "abc" schedules one check. After
        // ValidationNotAvailable sets canValidateUsername to false, no later edit triggers a
        // check, because nothing shown sets it back to true.
        if (viewState.value.canValidateUsername && viewState.value.username.length >= 3) {
            validateUsernameJob = viewModelScope.launch {
                // Debounce typing before validating against the server
                delay(900)
                viewState.update { it.copy(isValidatingUsername = true) }
                val result = withContext(dispatchers.io) { validateUsernameUseCase.run(username) }
                when (result) {
                    ValidateUsernameResult.UsernameValid -> viewState.update { it.copy(isValidatingUsername = false) }
                    is ValidateUsernameResult.UsernameInvalid -> viewState.update { it.copy(usernameErrors = result.violatedRules, isValidatingUsername = false) }
                    // The server reports that validation is unavailable, so checking stops for the
                    // rest of this view model's life.
                    ValidateUsernameResult.ValidationNotAvailable -> viewState.update { it.copy(canValidateUsername = false, isValidatingUsername = false) }
                    // A failed check shows no errors, and the next edit tries again.
                    ValidateUsernameResult.Error -> viewState.update { it.copy(isValidatingUsername = false) }
                }
            }
        }
    }

    fun onSaveClicked() {
        val newUsername = viewState.value.username
        viewState.update { it.copy(isSubmitting = true) }
        // The pending check is cancelled so it cannot overwrite the errors or flags while the save
        // is in progress.
        validateUsernameJob.cancel()
        changeUsernameUseCase.execute(newUsername) { result ->
            when (result) {
                is ChangeUsernameResult.Success -> {
                    // isSubmitting is left true here because the screen is closing.
                    showSuccess.call()
                    navigation.navigateBack()
                }
                is ChangeUsernameResult.UsernameInvalid -> viewState.update { it.copy(usernameErrors = result.violatedRules, isSubmitting = false) }
                ChangeUsernameResult.NeedsHighRiskAuth -> {
                    // The submit flag is reset before the prompt, so the user can save again after
                    // authenticating.
                    viewState.update { it.copy(isSubmitting = false) }
                    promptHighRiskAuth.call()
                }
                // When the user clicks this dialog, onDialogClicked sees MEMO_MODE and navigates
                // back.
                ChangeUsernameResult.InMemoMode -> viewState.update {
                    it.copy(
                        dialog = DialogType.MEMO_MODE to ConfirmationDialogViewState(
                            userRequiredToPressButton = false,
                            title = StringProvider.stringProviderForResource(R.string.oops),
                            message = StringProvider.stringProviderForResource(R.string.maintenance_mode_error_message),
                            positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                        ),
                        isSubmitting = false
                    )
                }
                ChangeUsernameResult.Error -> viewState.update {
                    it.copy(
                        dialog = DialogType.GENERIC to ConfirmationDialogViewState(
                            title = StringProvider.stringProviderForResource(R.string.oops),
                            message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
                            positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                        ),
                        isSubmitting = false
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        changeUsernameUseCase.clear()
        validateUsernameUseCase.clear()
        getUsernameRulesUseCase.clear()
    }
}
