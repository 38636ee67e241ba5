/*
 * Runs a three-step passcode change: confirm the current passcode, enter a new one, then confirm
 * it. Digit and backspace events edit the passcode held in the current step of viewState. Once
 * four digits are collected and a short delay passes, the step's handler runs. It either verifies
 * the current passcode on the io dispatcher, moves to the confirm step, or compares the two new
 * entries and saves them. Results reach the screen through viewState and through one-shot events
 * for the success toast, back navigation and sign-out, while a stream of failed attempts rewrites
 * the header during the first step.
 */
package com.welnemex.android.settings.presentation.passcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForQuantityResource
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asQuantityStringProvider
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.passcode.usecase.VerifyPasscodeResult
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.settings.R
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewState.Step.ConfirmCurrentPasscode
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewState.Step.ConfirmNewPasscode
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewState.Step.EnterNewPasscode
import com.welnemex.android.user.model.Passcode
import com.welnemex.android.user.usecase.ChangePasscodeUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChangePasscodeViewModel(
    val verifyPasscodeUseCase: VerifyPasscodeUseCase,
    val userAuthRepository: UserAuthRepository,
    val changePasscodeUseCase: ChangePasscodeUseCase,
    val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Fired together with navigation.navigateBack() only after the new passcode has been saved.
     */
    val toastSuccess = SingleLiveEvent<Unit?>()
    val navigation = NavigationLiveEvent()
    /**
     * Fired only for a SignOut verification result; viewState is left as it was in that case.
     */
    val signOutUserForExceededAttempts = SingleLiveEvent<Unit?>()

    /**
     * Starts on the first step with an empty passcode and no error banner.
     */
    val viewState = NonNullMutableLiveData(
        ChangePasscodeViewState(
            headerText = stringProviderForResource(R.string.enter_current_passcode),
            errorMessage = null,
            step = ConfirmCurrentPasscode(""),
        ),
    )

    init {
        // With a null flow nothing is subscribed. The header is only rewritten while the first
        // step is showing, so the headers of later steps are never replaced by attempt counts.
        userAuthRepository.passcodeAttemptsFlow()?.onEach { attempts ->
            if (viewState.value.step is ConfirmCurrentPasscode) {
                viewState.update {
                    it.copy(
                        headerText = when (attempts.numberOfAttempts) {
                            // Example: 0 failed attempts shows the plain prompt, while 2 failed
                            // attempts gives 5 - 2 = 3, used both as the plural quantity and as
                            // the format argument.
                            0 -> stringProviderForResource(R.string.enter_current_passcode)
                            else -> R.plurals.enter_previously_failed_passcode.asQuantityStringProvider(
                                5 - attempts.numberOfAttempts,
                                5 - attempts.numberOfAttempts,
                            )
                        },
                    )
                }
            }
        }?.launchIn(viewModelScope)
    }

    fun onDismissErrorBanner() {
        viewState.update { it.copy(errorMessage = null) }
    }

    /**
     * dropLast on an empty string returns an empty string, so backspace with no digits changes
     * nothing. In the confirm step only confirmPasscode shrinks and enteredPasscode is kept.
     */
    fun onBackspaceClicked() {
        viewState.update {
            it.copy(
                step = when (val step = it.step) {
                    is ConfirmCurrentPasscode -> step.copy(
                        passcode = step.passcode.dropLast(1),
                    )
                    is EnterNewPasscode -> step.copy(
                        passcode = step.passcode.dropLast(1),
                    )
                    is ConfirmNewPasscode -> step.copy(
                        confirmPasscode = step.confirmPasscode.dropLast(1),
                    )
                },
            )
        }
    }

    fun onDigitEntered(digit: String) {
        // Each digit launches its own coroutine, which acts on the step read from viewState.value
        // when it starts.
        viewModelScope.launch {
            when (val step = viewState.value.step) {
                is ConfirmCurrentPasscode -> {
                    // Digits arriving while four are already held, including during the delay
                    // before verification, are ignored.
                    if (step.passcode.length >= PASSCODE_LENGTH) return@launch
                    // take() caps the result at four characters even if digit holds more than one.
                    val passcode = (step.passcode + digit).take(PASSCODE_LENGTH)
                    viewState.update { it.copy(step = step.copy(passcode = passcode)) }

                    // Example: "12" plus "3" gives "123" and stops here, while "123" plus "4" goes
                    // on to the delay and verification.
                    if (passcode.length != PASSCODE_LENGTH) return@launch

                    // required for showing user the 4th digit
                    delay(PASSCODE_CIRCLE_ANIMATION_DELAY)

                    verifyCurrentPasscode(passcode = passcode)
                }
                is EnterNewPasscode -> {
                    if (step.passcode.length >= PASSCODE_LENGTH) return@launch
                    val passcode = (step.passcode + digit).take(PASSCODE_LENGTH)
                    viewState.update { it.copy(step = step.copy(passcode = passcode)) }

                    if (passcode.length == PASSCODE_LENGTH) {
                        // required for showing user the 4th digit
                        delay(PASSCODE_CIRCLE_ANIMATION_DELAY)

                        // The new passcode is not saved here; it is only carried forward as
                        // enteredPasscode of the confirm step.
                        proceedToConfirmPasscode(passcode = passcode)
                    }
                }
                is ConfirmNewPasscode -> {
                    if (step.confirmPasscode.length >= PASSCODE_LENGTH) return@launch
                    val confirmPasscode = (step.confirmPasscode + digit).take(PASSCODE_LENGTH)
                    viewState.update { it.copy(step = step.copy(confirmPasscode = confirmPasscode)) }

                    if (confirmPasscode.length == PASSCODE_LENGTH) {
                        // required for showing user the 4th digit
                        delay(PASSCODE_CIRCLE_ANIMATION_DELAY)

                        // enteredPasscode comes from the step read when this coroutine started.
                        verifyConfirmedNewPasscode(
                            enteredPasscode = step.enteredPasscode,
                            passcodeToConfirm = confirmPasscode,
                        )
                    }
                }
            }
        }
    }

    /**
     * The use case runs on the io dispatcher, and the state updates that follow run back on
     * viewModelScope's context.
     */
    private suspend fun verifyCurrentPasscode(passcode: String) {
        val result = withContext(dispatchers.io) {
            verifyPasscodeUseCase.run(passcode)
        }
        when (result) {
            VerifyPasscodeResult.Success -> {
                viewState.update {
                    it.copy(
                        headerText = stringProviderForResource(R.string.create_your_passcode),
                        errorMessage = null,
                        step = EnterNewPasscode(""),
                    )
                }
            }
            is VerifyPasscodeResult.AttemptFailed -> {
                // A failed attempt clears the typed digits so the user starts over, and it shows
                // the remaining attempts reported by the result.
                viewState.value = viewState.value.copy(
                    errorMessage = stringProviderForQuantityResource(
                        R.plurals.incorrect_passcode_message,
                        result.attemptsRemaining,
                        result.attemptsRemaining,
                    ),
                    step = ConfirmCurrentPasscode(""),
                )
            }
            // The sign-out event is the only effect here, and the typed digits stay in place.
            VerifyPasscodeResult.SignOut -> {
                signOutUserForExceededAttempts.call()
            }
        }
    }

    private fun proceedToConfirmPasscode(passcode: String) {
        viewState.update {
            it.copy(
                headerText = stringProviderForResource(R.string.confirm_your_passcode),
                step = ConfirmNewPasscode(
                    enteredPasscode = passcode,
                    confirmPasscode = "",
                ),
            )
        }
    }

    private suspend fun verifyConfirmedNewPasscode(enteredPasscode: String, passcodeToConfirm: String) {
        // A mismatch discards both new entries and returns to EnterNewPasscode with an error, not
        // to the confirm step.
        if (enteredPasscode != passcodeToConfirm) {
            // reset the passcode steps and show an error
            viewState.update {
                it.copy(
                    headerText = stringProviderForResource(R.string.create_your_passcode),
                    errorMessage = stringProviderForResource(R.string.passcode_did_not_match),
                    step = EnterNewPasscode(""),
                )
            }
        } else {
            withContext(dispatchers.io) {
                changePasscodeUseCase.run(Passcode(passcodeToConfirm))
            }
            // The toast and back navigation follow as soon as the save call returns.
            toastSuccess.call()
            navigation.navigateBack()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the two use cases when the ViewModel is destroyed.
        verifyPasscodeUseCase.clear()
        changePasscodeUseCase.clear()
    }

    companion object {
        /**
         * Number of digits each step collects before its handler runs.
         */
        private const val PASSCODE_LENGTH = 4
        /**
         * Milliseconds passed to delay before a completed four-digit entry is acted on.
         */
        const val PASSCODE_CIRCLE_ANIMATION_DELAY = 300L
    }
}
