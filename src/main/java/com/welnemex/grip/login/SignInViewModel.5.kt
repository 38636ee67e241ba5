package com.welnemex.grip.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.signin.model.LoginOption
import com.welnemex.android.signin.network.AnswerQuestionsRequest
import com.welnemex.android.signin.usecase.AnswerQuestionsResult
import com.welnemex.android.signin.usecase.SelectLoginOptionResult
import com.welnemex.android.signin.usecase.SignInResult
import com.welnemex.android.signin.usecase.SignInService
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.R
import com.welnemex.grip.event.permission.WriteExternalStoragePermissionResultEvent
import com.welnemex.grip.fraud.NuDetectManager
import com.welnemex.grip.login.option.SignInOptionStateUpdates
import com.welnemex.grip.login.option.SignInOptionsViewModel
import com.welnemex.grip.payment.BillPayService
import com.welnemex.grip.signin.SignInModelState
import com.welnemex.grip.signin.SignInNavigationHandler
import com.welnemex.grip.signin.SignInStep
import com.welnemex.grip.signin.credentials.SignInCredentialsViewModel
import com.welnemex.grip.signin.eula.SignInEulaViewModel
import com.welnemex.grip.signin.passcode.SignInPasscodeViewModel
import com.welnemex.grip.signin.password.SignInPasswordManagementViewModel
import com.welnemex.grip.signin.payment.SignInBillPayViewModel
import com.welnemex.grip.signin.questions.QuestionsStateUpdates
import com.welnemex.grip.signin.questions.SignInQuestionsViewModel
import com.welnemex.grip.signin.welcome.SignInWelcomeViewModel
import com.welnemex.grip.user.enrollment.SignInEnrollmentCredentialsViewModel
import com.welnemex.grip.user.enrollment.SignInUserLookupViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkChannelSelectionViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkSentViewModel
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyModelState
import com.welnemex.grip.user.recovery.RecoveryMagicLinkVerifyViewModel
import com.welnemex.grip.user.recovery.SignInRecoveryLookupModelState
import com.welnemex.grip.user.recovery.SignInRecoveryLookupViewModel
import com.squareup.otto.Subscribe
import io.reactivex.disposables.CompositeDisposable

/**
 * One view model backs every sign-in screen. Each interface it implements reads and writes its own
 * slice of the single SignInModelState, so all steps share one state holder and one subscription
 * container.
 */
class SignInViewModel(
        application: Application,
        private val signInService: SignInService,
        private val schedulers: SchedulerProvider,
        private val billPayService: BillPayService,
        private val nuDetectManager: NuDetectManager
) : AndroidViewModel(application), SignInWelcomeViewModel, SignInEulaViewModel, SignInCredentialsViewModel, SignInQuestionsViewModel, SignInOptionsViewModel, SignInPasswordManagementViewModel, SignInBillPayViewModel, SignInUserLookupViewModel, SignInRecoveryLookupViewModel, RecoveryMagicLinkChannelSelectionViewModel, RecoveryMagicLinkSentViewModel, RecoveryMagicLinkVerifyViewModel, SignInEnrollmentCredentialsViewModel, SignInPasscodeViewModel, SignInNavigationHandler {

    /**
     * Starts from a default SignInModelState, so value is never null. Every update replaces the
     * whole state with a copy and never mutates a slice in place.
     */
    private val modelState: NonNullMutableLiveData<SignInModelState> =
            NonNullMutableLiveData(SignInModelState())

    /**
     * Holds every sign-in, questions and option subscription so they can be disposed together.
     */
    private val disposable = CompositeDisposable()

    /**
     * Replaces only the recovery lookup slice. All other slices carry over from the current value.
     */
    private fun performRecoveryLookupUpdate(action: (SignInRecoveryLookupModelState) -> SignInRecoveryLookupModelState) {
        modelState.value = modelState.value.copy(recoveryLookupState = action(modelState.value.recoveryLookupState))
    }

    /**
     * Same slice-replacement pattern as the recovery lookup update, done through applyUpdate.
     */
    private fun performRecoveryMagicLinkChannelSelectionStateUpdate(
            action: (RecoveryMagicLinkChannelSelectionModelState) -> RecoveryMagicLinkChannelSelectionModelState) =
            modelState.applyUpdate {
                copy(recoveryMagicLinkChannelSelectionState = action(recoveryMagicLinkChannelSelectionState))
            }

    /**
     * Public so the recovery magic-link verify flow can replace its slice. All other slices are
     * kept.
     */
    fun performRecoveryMagicLinkVerifyStateUpdate(
            action: (RecoveryMagicLinkVerifyModelState) -> RecoveryMagicLinkVerifyModelState) =
            modelState.applyUpdate {
                copy(recoveryMagicLinkVerifyState = action(recoveryMagicLinkVerifyState))
            }

    /**
     * The event's contents are not inspected, so feedback is sent on every write-external-storage
     * permission result.
     */
    @Subscribe
    fun onPermissionResult(event: WriteExternalStoragePermissionResultEvent) {
        sendFeedback()
    }

    override fun updateUsername(username: String) =
            performCredentialsUpdate(CredentialsStateUpdates.updateUsername(username))

    override fun updatePassword(password: String) =
            performCredentialsUpdate(CredentialsStateUpdates.updatePassword(password))

    override fun updateAnswer(questionAnswer: Pair<String, String>) =
            performQuestionsUpdate(QuestionsStateUpdates.answerUpdated(questionAnswer))

    override fun onOptionSelected(option: LoginOption) {
        updateOptionState(SignInOptionStateUpdates.selectOption(option))
    }

    /**
     * Marks credentials as submitting before the request is built, so progress shows for the whole
     * call.
     */
    override fun submitCredentials() {
        performCredentialsUpdate(CredentialsStateUpdates.showSubmitting())

        // The payload is fetched on every attempt with the fixed EVENT_NAME and EVENT_TYPE, so
        // each sign-in carries a fresh one.
        val request = createLoginRequest(
                viewState.value.credentialsState.username,
                viewState.value.credentialsState.password,
                nuDetectManager.getPayload(EVENT_NAME, EVENT_TYPE)
        )
        // Work runs on the io scheduler and results come back on the ui scheduler, because every
        // branch writes LiveData state. Server errors split into "try again" and "try again later"
        // messages, and every error returns to the credentials screen.
        signInService.signIn(request)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeByDefault { result: SignInResult ->
                    when (result) {
                        is SignInResult.Success ->
                            onVerificationCompleted()
                        is SignInResult.MustAnswerQuestions ->
                            showQuestions(result.questions)
                        is SignInResult.MustChooseOobChannel ->
                            showOptions(result.options)
                        is SignInResult.MustSetup2fa ->
                            showTwoFactorEnrollment()
                        is SignInResult.MustVerifyOob ->
                            showLoginTwoFactorCodeVerification()
                        is SignInResult.MustChangePassword ->
                            showChangePassword()
                        is SignInResult.MustChangeUsername ->
                            showChangeUsername()
                        is SignInResult.GenericError ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.sign_in_error))
                        is SignInResult.RecoverableServerError ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again))
                        is SignInResult.UnrecoverableServerError ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again_later))
                        is SignInResult.TimedOut ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.timed_out_message))
                        is SignInResult.ExistingUserFound ->
                            showExistingUserMessage(result.localUserId)
                        is SignInResult.AccountDormantOrLocked ->
                            showAccountDormantError()
                    }
                }
                .addTo(disposable)
    }

    /**
     * The keyboard done action submits only when the credentials pass isValidToSubmit. Otherwise
     * it does nothing.
     */
    override fun onCredentialsDoneClicked() {
        if (viewState.value.credentialsState.isValidToSubmit) {
            submitCredentials()
        }
    }

    override fun onEnrollmentClicked() {
        showUserLookup()
    }

    /**
     * The same questions screen serves sign-in and bill pay, and the current step decides which
     * service receives the answers. On any other step a submit is ignored.
     */
    override fun submitAnswers() {
        modelState.value.apply {
            when (step) {
                SignInStep.Questions -> answerSignInQuestion()
                SignInStep.BillPayQuestions -> answerBillPayQuestions()
                else -> { /* no-op */ }
            }
        }
    }

    private fun answerSignInQuestion() {
        with (modelState) {
            performQuestionsUpdate(QuestionsStateUpdates.showProgress())

            // Requires primaryInstitutionId to be present by the time questions are answered. An
            // absent value throws NullPointerException through the non-null assertion before any
            // request is sent.
            val request = AnswerQuestionsRequest(
                    username = viewState.value.credentialsState.username,
                    institutionId = value.primaryInstitutionId.orNull()!!.id,
                    questionAnswers = viewState.value.questionsState.questionAnswers
            )
            signInService.answerQuestions(request)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeByDefault {
                        // Wrong answers and missing question setup send the user back to
                        // credentials with a message. MustAnswerQuestions shows the new set of
                        // questions instead.
                        when (it) {
                            is AnswerQuestionsResult.Success ->
                                onVerificationCompleted()
                            is AnswerQuestionsResult.MustAnswerQuestions ->
                                showQuestions(it.questions)
                            is AnswerQuestionsResult.MustChooseOobChannel ->
                                showOptions(it.options)
                            is AnswerQuestionsResult.MustSetup2fa ->
                                showTwoFactorEnrollment()
                            is AnswerQuestionsResult.MustVerifyOob ->
                                showLoginTwoFactorCodeVerification()
                            is AnswerQuestionsResult.MustChangePassword ->
                                showChangePassword()
                            is AnswerQuestionsResult.MustChangeUsername ->
                                showChangeUsername()
                            is AnswerQuestionsResult.WrongAnswers ->
                                showCredentialsWithError(StringProvider.stringProviderForResource(R.string.incorrect_answer_message))
                            is AnswerQuestionsResult.NoQuestionsSetup ->
                                showCredentialsWithError(StringProvider.stringProviderForResource(R.string.sign_in_error))
                            is AnswerQuestionsResult.RecoverableServerError ->
                                showCredentialsWithError(StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again))
                            is AnswerQuestionsResult.UnrecoverableServerError ->
                                showCredentialsWithError(StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again_later))
                            is AnswerQuestionsResult.TimedOut ->
                                showCredentialsWithError(StringProvider.stringProviderForResource(R.string.timed_out_message))
                            is AnswerQuestionsResult.GenericError ->
                                showCredentialsWithError(StringProvider.stringProviderForResource(R.string.sign_in_error))
                            is AnswerQuestionsResult.AccountDormantOrLocked -> showAccountDormantError()
                            is AnswerQuestionsResult.ExistingUserFound -> showExistingUserMessage(it.localUserId)
                        }
                    }
                    .addTo(disposable)
        }
    }

    /**
     * The taskId stored in the questions state must be set before this step. Without it,
     * IllegalStateException is thrown after progress is shown but before any request is made.
     */
    private fun answerBillPayQuestions() {
        performQuestionsUpdate(QuestionsStateUpdates.showProgress())

        val taskId = modelState.value.questionsState.taskId ?: throw IllegalStateException("We should have a task id, did we forget to set it?")

        billPayService
                .answerQuestions(taskId, modelState.value.questionsState.questionAnswers)
                .subscribeOn(schedulers.ui())
                .observeOn(schedulers.ui())
                .subscribeByDefault {
                    // Bill pay answers and bill pay option selection share one result handler.
                    processBillPaySignInResult(it)
                }
                .addTo(disposable)
    }

    /**
     * The done action submits only when every question is answered validly.
     */
    override fun onQuestionsDoneSelected() {
        if (viewState.value.questionsState.isValidToSubmit()) {
            submitAnswers()
        }
    }

    /**
     * Returns without doing anything when no option is selected or the options state is not valid.
     * The null check also lets selectedOption be passed on as non-null.
     */
    override fun onSubmitOption() {
        val selectedOption = modelState.value.optionsState.selectedOption
        if (selectedOption == null || !modelState.value.optionsState.isValidToSubmit()) return

        // The step decides whether the chosen option goes to sign-in or to bill pay. Any other
        // step ignores the submit.
        modelState.value.apply {
            when (step) {
                SignInStep.Options -> selectLoginOption(selectedOption)
                SignInStep.BillPayOptions -> selectBillPayLoginOption(selectedOption)
                else -> { /* no-op */ }
            }
        }
    }

    private fun selectBillPayLoginOption(option: LoginOption) {
        updateOptionState(SignInOptionStateUpdates.showProgress())
        // As with bill pay questions, a missing taskId throws here, after progress has already
        // been shown.
        val taskId = modelState.value.optionsState.taskId ?: throw IllegalStateException("We should have a task id, did we forget to set it?")

        billPayService
                .selectLoginOption(taskId, option)
                .subscribeOn(schedulers.ui())
                .observeOn(schedulers.ui())
                .subscribeByDefault {
                    processBillPaySignInResult(it)
                }
                .addTo(disposable)
    }

    private fun selectLoginOption(option: LoginOption) {
        updateOptionState(SignInOptionStateUpdates.showProgress())

        // Results map the same way as sign-in. Success is the only outcome not handled, because
        // this call has no such result.
        signInService.selectSignInOption(option)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeByDefault {
                    when (it) {
                        is SelectLoginOptionResult.MustAnswerQuestions ->
                            showQuestions(it.questions)
                        is SelectLoginOptionResult.MustChooseOobChannel ->
                            showOptions(it.options)
                        is SelectLoginOptionResult.MustSetup2fa ->
                            showTwoFactorEnrollment()
                        is SelectLoginOptionResult.MustVerifyOob ->
                            showLoginTwoFactorCodeVerification()
                        is SelectLoginOptionResult.MustChangePassword ->
                            showChangePassword()
                        is SelectLoginOptionResult.MustChangeUsername ->
                            showChangeUsername()
                        is SelectLoginOptionResult.GenericError ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.sign_in_error))
                        is SelectLoginOptionResult.RecoverableServerError ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again))
                        is SelectLoginOptionResult.UnrecoverableServerError ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again_later))
                        is SelectLoginOptionResult.TimedOut ->
                            showCredentialsWithError(StringProvider.stringProviderForResource(R.string.timed_out_message))
                        is SelectLoginOptionResult.ExistingUserFound ->
                            showExistingUserMessage(it.localUserId)
                        is SelectLoginOptionResult.AccountDormantOrLocked ->
                            showAccountDormantError()
                    }
                }
                .addTo(disposable)
    }

    /**
     * Fixed event name and type passed with every payload request made by submitCredentials.
     */
    companion object {
        private const val EVENT_NAME = "Login"
        private const val EVENT_TYPE = 1
    }
}
