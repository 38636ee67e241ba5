/*
 * Runs the sign-in step where the user picks a new username. It loads the username rules once at
 * creation, checks each edit after a typing pause on the IO dispatcher, and submits the chosen
 * name. Each submit outcome becomes either a one-shot navigation event or a change to the single
 * view state. All screen state lives in one immutable value in viewState and changes only through
 * copy-based updates. The edit handler and its validation coroutine share validationJob and
 * validationAvailable, so a newer edit cancels the pending check, and a failed validation service
 * switches checking off for the rest of the ViewModel's life.
 */
package com.welnemex.grip.signin.username

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInResult
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInResult
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInResult
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignInUsernameManagementViewModel(
    private val getUsernameRulesDuringSignInUseCase: GetUsernameRulesDuringSignInUseCase,
    private val validateUsernameDuringSignInUseCase: ValidateUsernameDuringSignInUseCase,
    private val changeUsernameDuringSignInUseCase: ChangeUsernameDuringSignInUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Starting state of the screen, and the base that the MustChangeUsername outcome resets to.
     */
    private val defaultState = SignInUsernameManagementViewState(
        username = "",
        rules = emptyList(),
        violatedRules = emptyList(),
        isValidating = false,
        isSubmitEnabled = false,
        isSubmitting = false,
        isShowingGenericError = false,
        isShowingRules = false,
        memoModeErrorDialog = null
    )

    val viewState = NonNullMutableLiveData(defaultState)
    /**
     * Fires each navigation outcome once, kept apart from viewState so a direction is not replayed
     * as lasting state.
     */
    val navigation = SingleLiveEvent<SignInUsernameManagementNavigationDirections>()

    /**
     * Holds the pending pause-then-validate coroutine so the next edit can cancel it.
     */
    private var validationJob : Job? = null
    /**
     * Starts true and is set false only by a ValidationFailed result. Nothing shown here sets it
     * back, so from then on no check runs and submit depends only on the field being non-empty.
     */
    private var validationAvailable = true

    /**
     * Rules are fetched once. On GenericError the list is left empty and no error flag is raised,
     * so the screen simply shows no rules.
     */
    init {
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                getUsernameRulesDuringSignInUseCase.run()
            }

            when (result) {
                is GetUsernameRulesDuringSignInResult.Success -> {
                    viewState.update { it.copy(rules = result.rules) }
                }
                is GetUsernameRulesDuringSignInResult.GenericError -> {
                    viewState.update { it.copy(rules = emptyList()) }
                }
            }
        }
    }

    /**
     * While validation is available, submit keeps its previous enabled value. For example, if
     * "abc" passed and the user deletes to "ab", submit stays on; after an invalid result it stays
     * off until a later check passes. An empty name always turns it off.
     */
    fun onUsernameUpdated(username: String) {
        viewState.update {
            it.copy(
                username = username,
                isValidating = false,
                isSubmitEnabled = username.isNotEmpty() && (!validationAvailable || it.isSubmitEnabled)
            )
        }

        // Cancelling interrupts the 900 ms delay, so only the last edit in a burst of typing
        // reaches the use case. Because withContext checks for cancellation when it returns, a
        // cancelled check also does not write its result.
        validationJob?.cancel()

        // Names of two characters or fewer are never sent for validation. "ab" is skipped, while
        // "abc" is checked after the pause.
        if (validationAvailable && username.length > 2) {
            validationJob = viewModelScope.launch {
                // Debounce typing before validating
                delay(900L)

                // The validating flag is raised only after the pause, so it does not flicker while
                // the user types.
                viewState.update { it.copy(isValidating = true) }

                val result = withContext(dispatchers.io) {
                    validateUsernameDuringSignInUseCase.run(username)
                }

                when (result) {
                    is ValidateUsernameDuringSignInResult.Success -> {
                        // Reads the username from the current state rather than the captured
                        // argument when deciding whether submit is allowed.
                        viewState.update { it.copy(
                            violatedRules = emptyList(),
                            isValidating = false,
                            isSubmitEnabled = it.username.isNotEmpty()
                        )}
                    }
                    is ValidateUsernameDuringSignInResult.GenericError -> {
                        // A generic error is treated like a pass: no violations are shown and
                        // submit depends only on the field being non-empty.
                        viewState.update { it.copy(violatedRules = emptyList(), isValidating = false, isSubmitEnabled = it.username.isNotEmpty())}
                    }
                    is ValidateUsernameDuringSignInResult.UsernameInvalid -> {
                        viewState.update {
                            it.copy(
                                violatedRules = result.violatedRules,
                                isValidating = false,
                                isSubmitEnabled = false
                            )
                        }
                    }
                    is ValidateUsernameDuringSignInResult.ValidationFailed -> {
                        viewState.update {
                            it.copy(
                                violatedRules = emptyList(),
                                isValidating = false,
                                isSubmitEnabled = it.username.isNotEmpty()
                            )
                        }
                        // Set after the state update, so every later call to onUsernameUpdated
                        // skips validation.
                        validationAvailable = false
                    }
                }
            }
        }
    }

    fun onRulesToggleClicked() {
        // Flips the rules panel between shown and hidden.
        viewState.update { it.copy(isShowingRules = !it.isShowingRules) }
    }

    fun onGenericErrorAcknowledged() {
        // Hides the generic error. onUpdateClicked also clears it when a new submit starts.
        viewState.update { it.copy(isShowingGenericError = false) }
    }

    fun onMemoModeErrorAcknowledged() {
        // Clearing the dialog state dismisses the maintenance dialog.
        viewState.update { it.copy(memoModeErrorDialog = null) }
    }

    /**
     * Does nothing unless submit is enabled. The username sent is whatever viewState holds when
     * the IO block runs.
     */
    fun onUpdateClicked() {
        if (viewState.value.isSubmitEnabled) {
            viewState.update { it.copy(isSubmitting = true, isShowingGenericError = false) }

            viewModelScope.launch {
                val result = withContext(dispatchers.io) {
                    changeUsernameDuringSignInUseCase.run(viewState.value.username)
                }

                when (result) {
                    is ChangeUsernameDuringSignInResult.Success -> {
                        // Outcomes that navigate do not clear isSubmitting, so the screen stays in
                        // its submitting state.
                        navigation.value = SignInUsernameManagementNavigationDirections.Success
                    }
                    is ChangeUsernameDuringSignInResult.MustAnswerQuestions -> {
                        navigation.value = SignInUsernameManagementNavigationDirections.AnswerQuestions(result.questions)
                    }
                    is ChangeUsernameDuringSignInResult.MustChooseOobChannel -> {
                        navigation.value = SignInUsernameManagementNavigationDirections.ChooseOobChannel(result.options)
                    }
                    is ChangeUsernameDuringSignInResult.MustSetup2fa -> {
                        navigation.value = SignInUsernameManagementNavigationDirections.Setup2fa
                    }
                    is ChangeUsernameDuringSignInResult.MustVerifyOob -> {
                        navigation.value = SignInUsernameManagementNavigationDirections.VerifyOob
                    }
                    is ChangeUsernameDuringSignInResult.MustChangePassword -> {
                        navigation.value = SignInUsernameManagementNavigationDirections.ChangePassword
                    }
                    is ChangeUsernameDuringSignInResult.MustChangeUsername -> {
                        // Restores every field except the rules loaded in init, which are kept.
                        // validationAvailable is not reset.
                        viewState.update { defaultState.copy(rules = it.rules) }
                    }
                    is ChangeUsernameDuringSignInResult.ExistingUserFound -> {
                        navigation.value = SignInUsernameManagementNavigationDirections.ExistingUserFound(result.localUserId)
                    }
                    is ChangeUsernameDuringSignInResult.UsernameInvalid -> {
                        // A server-side rejection shows the violated rules and disables submit. It
                        // stays disabled until a later check passes, or until validation has been
                        // switched off and the user edits again.
                        viewState.update {
                            it.copy(
                                violatedRules = result.violatedRules,
                                isSubmitEnabled = false,
                                isSubmitting = false
                            )
                        }
                    }
                    is ChangeUsernameDuringSignInResult.GenericError -> {
                        // Clearing isSubmitting lets the user retry; the error stays shown until
                        // acknowledged or the next submit.
                        viewState.update { it.copy(isSubmitting = false, isShowingGenericError = true) }
                    }
                    is ChangeUsernameDuringSignInResult.AccountDormant -> {
                        navigation.value = SignInUsernameManagementNavigationDirections.AccountDormant
                    }
                    is ChangeUsernameDuringSignInResult.AccountLocked -> {
                        navigation.value = SignInUsernameManagementNavigationDirections.AccountLocked
                    }
                    is ChangeUsernameDuringSignInResult.MemoMode -> {
                        // Maintenance mode is shown as a dialog the user need not confirm. It is
                        // dismissed through onMemoModeErrorAcknowledged.
                        viewState.update {
                            it.copy(
                                isSubmitting = false,
                                memoModeErrorDialog = ConfirmationDialogViewState(
                                    userRequiredToPressButton = false,
                                    title = StringProvider.stringProviderForResource(R.string.oops),
                                    message = StringProvider.stringProviderForResource(R.string.maintenance_mode_error_message),
                                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
