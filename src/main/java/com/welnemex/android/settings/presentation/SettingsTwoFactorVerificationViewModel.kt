/*
 * Runs the screen that confirms a two-factor method from settings. On creation it asks the send
 * use case to deliver a code, then lets the screen edit that code and submit it to the verify use
 * case. Both use cases answer through callbacks, which either update the single viewState LiveData
 * or fire one-shot events for a toast, success, high-risk and authentication-error handling. A
 * successful verify builds an enrolled-method record from the constructor arguments, adds it to
 * the enrollment repository and emits a success subtext. Instances are built through the nested
 * Factory, and onCleared clears both use cases.
 */
package com.welnemex.android.settings.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.twofactor.presentation.VerificationDialogType
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase
import org.joda.time.DateTime

/**
 * Use Factory.create instead of constructor
 */
public class SettingsTwoFactorVerificationViewModel(
    private val sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
    private val verifyTwoFactorAuthUseCase: SettingsTwoFactorVerificationUseCase,
    private val enrollmentRepository: TwoFactorEnrollmentsRepository,
    private val verificationType: VerificationType,
    private val deliveryMethod: DeliveryMethod?,
    private val email: String?,
    private val phone: String?,
    private val countryCode: String?,
    private val enrollmentId: String?,
) : ViewModel() {

    public val navigation: NavigationLiveEvent = NavigationLiveEvent()

    /**
     * Carries a string resource id and is set only when the send use case reports SUCCESS.
     */
    public val sentCodeToast: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * Carries the subtext from getSubtextWithVerifyType, emitted only after a verified method has
     * been added to the repository.
     */
    public val navigateToSuccess: SingleLiveEvent<StringProvider> = SingleLiveEvent()

    public val navigateToHighRisk: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Fires on UNAUTHORIZED_USER from either use case, and on the positive button of a
     * HANDLE_UNAUTHORIZED_USER dialog.
     */
    public val handleAuthenticationError: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Starts from the constructor arguments, with an empty code, no dialog, no input error and
     * loading off. Later calls read verificationType, deliveryMethod and enrollmentId back from
     * this state, not from the fields.
     */
    public val viewState: NonNullMutableLiveData<SettingsTwoFactorVerificationViewState> = NonNullMutableLiveData(
        SettingsTwoFactorVerificationViewState(
            dialog = null,
            enrollmentId = enrollmentId,
            verificationCode = "",
            verificationType = verificationType,
            deliveryMethod = deliveryMethod,
            rememberDevice = false,
            loading = false,
            inputError = null,
            email = email,
            phone = phone,
        ),
    )

    /**
     * Requests a code once for every new instance. This block must stay below viewState, because
     * initializers run in textual order and sendCode reads viewState.value.
     */
    init {
        sendCode()
    }

    /**
     * Any edit first removes a shown incorrect-code error and then stores the new text.
     */
    public fun setVerificationCode(verificationCode: String) {
        clearInputError()
        viewState.update { it.copy(verificationCode = verificationCode) }
    }

    /**
     * Returns without calling the use case when the state's isVerifyEnabled is false.
     */
    public fun onVerifyClicked() {
        if (!viewState.value.isVerifyEnabled) return

        viewState.update { it.copy(loading = true) }
        clearInputError()

        // The params are positional: the verify method mapped from the type, the entered code, the
        // rememberDevice flag, and then false and null as given. The callback turns loading off
        // before it branches, so every result leaves the screen out of the loading state.
        verifyTwoFactorAuthUseCase.execute(
            SettingsTwoFactorVerificationUseCase.Params(
                viewState.value.verificationType.toVerifyAuthMethod(),
                viewState.value.verificationCode,
                viewState.value.rememberDevice,
                false,
                null,
            ),
        ) { result ->
            viewState.update { it.copy(loading = false) }
            when (result) {
                is SettingsTwoFactorVerificationUseCase.Result.Success -> {
                    // Builds a record that matches the type, stamped with the current time through
                    // DateTime.toString(). PHONE and EMAIL need a non-null enrollmentId here
                    // because of the !!, while AUTHY uses no id.
                    val enrollMethod = when (verificationType) {
                        // Passes the email, countryCode and phone from the constructor, plus the
                        // literal flags and nulls shown.
                        VerificationType.PHONE -> TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment(
                            EnrollmentId(enrollmentId!!),
                            true,
                            DateTime.now().toString(),
                            email,
                            true,
                            null,
                            null,
                            null,
                            countryCode,
                            phone,
                        )
                        VerificationType.EMAIL -> TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment(
                            id = EnrollmentId(enrollmentId!!),
                            createdOn = DateTime.now().toString(),
                            email = email,
                            confirmed = true,
                        )
                        VerificationType.AUTHY -> TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment(
                            createdOn = DateTime.now().toString(),
                            email = email,
                            countryCode = countryCode,
                            confirmed = true,
                            phone = phone,
                        )
                    }
                    // Only the Success branch writes to the repository. Every other result leaves
                    // it unchanged.
                    enrollmentRepository.addEnrolledMethod(enrollMethod)
                    // The subtext depends on the verification type and delivery method held in the
                    // current state.
                    navigateToSuccess.value = getSubtextWithVerifyType(
                        viewState.value.verificationType,
                        viewState.value.deliveryMethod,
                    )
                }

                is SettingsTwoFactorVerificationUseCase.Result.GenericFailure -> {
                    // Shows a DISMISS dialog with a generic title and an OK button. Pressing it
                    // only closes the dialog, because onDialogClicked acts on no other types than
                    // NEEDS_HIGH_RISK and HANDLE_UNAUTHORIZED_USER.
                    viewState.update {
                        it.copy(
                            dialog = VerificationDialogType.DISMISS to ConfirmationDialogViewState(
                                title = com.welnemex.android.auth.R.string.oops_something_went_wrong.asStringProvider(),
                                message = null,
                                positiveButtonText = com.welnemex.android.auth.R.string.ok.asStringProvider(),
                            ),
                        )
                    }
                }

                is SettingsTwoFactorVerificationUseCase.Result.DoSError -> {
                    // The too-many-attempts dialog takes its strings from the settings resources,
                    // unlike the send path, which uses the auth resources.
                    viewState.update {
                        it.copy(
                            dialog = VerificationDialogType.DISMISS to ConfirmationDialogViewState(
                                title = com.welnemex.android.settings.R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later.asStringProvider(),
                                message = null,
                                positiveButtonText = com.welnemex.android.settings.R.string.ok.asStringProvider(),
                            ),
                        )
                    }
                }

                is SettingsTwoFactorVerificationUseCase.Result.IncorrectCode -> {
                    // An incorrect code is shown inline rather than in a dialog. The entered code
                    // stays in state, and the next edit clears the error.
                    viewState.update {
                        it.copy(
                            inputError = com.welnemex.android.settings.R.string.incorrect_code_please_try_again,
                        )
                    }
                }

                is SettingsTwoFactorVerificationUseCase.Result.NeedsHighRiskAuth -> navigateToHighRisk.call()

                is SettingsTwoFactorVerificationUseCase.Result.UnauthorizedUser -> handleAuthenticationError.call()
            }
        }
    }

    /**
     * Requests a fresh code with the same type, enrollment id and delivery method taken from
     * state.
     */
    public fun onResendCodeClicked() {
        clearInputError()
        sendCode()
    }

    /**
     * Builds its params from viewState, so a resend uses whatever values the state holds at that
     * moment.
     */
    private fun sendCode() {
        clearInputError()
        sendTwoFactorAuthMethodUseCase.execute(
            SendTwoFactorAuthMethodUseCase.Params(
                sendAuthMethod = viewState.value.verificationType.toSendAuthMethod(),
                enrollmentId = viewState.value.enrollmentId,
                deliveryMethod = viewState.value.deliveryMethod,
            ),
        ) { result ->
            when (result) {
                // Sends the verification_code_sent resource id for the screen to show as a toast.
                SendTwoFactorAuthMethodUseCase.Result.SUCCESS ->
                    sentCodeToast.value =
                        com.welnemex.android.auth.R.string.verification_code_sent

                SendTwoFactorAuthMethodUseCase.Result.GENERIC_FAILURE ->
                    viewState.update {
                        it.copy(
                            dialog = VerificationDialogType.DISMISS to ConfirmationDialogViewState(
                                title = com.welnemex.android.auth.R.string.oops_something_went_wrong.asStringProvider(),
                                message = null,
                                positiveButtonText = com.welnemex.android.auth.R.string.ok.asStringProvider(),
                            ),
                        )
                    }

                // Uses the same DISMISS dialog shape as a generic failure, with only the title
                // changed.
                SendTwoFactorAuthMethodUseCase.Result.DOS_ERROR ->
                    viewState.update {
                        it.copy(
                            dialog = VerificationDialogType.DISMISS to ConfirmationDialogViewState(
                                title = com.welnemex.android.auth.R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later.asStringProvider(),
                                message = null,
                                positiveButtonText = com.welnemex.android.auth.R.string.ok.asStringProvider(),
                            ),
                        )
                    }

                // Any Result constant not listed here is ignored by the else branch.
                SendTwoFactorAuthMethodUseCase.Result.UNAUTHORIZED_USER ->
                    handleAuthenticationError.call()
                else -> Unit
            }
        }
    }

    /**
     * Used before each verify and send, and on each edit, so a stale incorrect-code message never
     * outlives a new attempt.
     */
    private fun clearInputError() {
        viewState.update { it.copy(inputError = null) }
    }

    override fun onCleared() {
        super.onCleared()
        sendTwoFactorAuthMethodUseCase.clear()
        verifyTwoFactorAuthUseCase.clear()
    }

    /**
     * Only the POSITIVE button acts on the dialog type: NEEDS_HIGH_RISK goes to high-risk handling
     * and HANDLE_UNAUTHORIZED_USER goes to authentication-error handling. Every button then closes
     * the dialog.
     */
    public fun onDialogClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> {
                when (viewState.value.dialog?.first) {
                    VerificationDialogType.NEEDS_HIGH_RISK -> navigateToHighRisk.call()

                    VerificationDialogType.HANDLE_UNAUTHORIZED_USER -> handleAuthenticationError.call()

                    else -> {}
                }
            }

            else -> {}
        }
        // Dismissing comes after the type is read, because reading viewState.value.dialog after
        // clearing it would give null.
        dismissDialog()
    }

    public fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * For PHONE with SMS, the result is phone_two_factor_success_subtext formatted with the
     * text_message provider. With VOICE the argument is phone_call, and with a null delivery
     * method it is the phone default subtext. EMAIL and AUTHY ignore the delivery method.
     */
    private fun getSubtextWithVerifyType(
        verifyType: VerificationType,
        deliveryMethod: DeliveryMethod?,
    ): StringProvider {
        return when (verifyType) {
            VerificationType.PHONE -> {
                val delivery = when (deliveryMethod) {
                    DeliveryMethod.VOICE -> StringProvider.stringProviderForResource(com.welnemex.android.auth.R.string.phone_call)

                    DeliveryMethod.SMS -> StringProvider.stringProviderForResource(com.welnemex.android.auth.R.string.text_message)

                    else -> StringProvider.stringProviderForResource(com.welnemex.android.auth.R.string.phone_default_two_factor_success_subtext)
                }
                StringProvider.stringProviderForResource(
                    com.welnemex.android.auth.R.string.phone_two_factor_success_subtext,
                    delivery,
                )
            }

            VerificationType.EMAIL -> StringProvider.stringProviderForResource(com.welnemex.android.auth.R.string.email_two_factor_success_subtext)

            VerificationType.AUTHY -> StringProvider.stringProviderForResource(com.welnemex.android.auth.R.string.authy_two_factor_success_subtext)
        }
    }

    /**
     * Holds the dependencies shared by every screen. create takes the per-screen arguments and
     * returns a ViewModelProvider.Factory whose lambda builds the view model when the provider
     * asks for one.
     */
    public class Factory(
        private val sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
        private val verifyTwoFactorAuthUseCase: SettingsTwoFactorVerificationUseCase,
        private val enrollmentRepository: TwoFactorEnrollmentsRepository,
    ) {
        public fun create(
            enrollmentId: String?,
            verificationType: VerificationType,
            deliveryMethod: DeliveryMethod?,
            email: String?,
            phone: String?,
            countryCode: String?,
        ): ViewModelProvider.Factory =
            viewModelFactory {
                // Arguments go in the constructor's positional order, so enrollmentId, which comes
                // first in create, is passed last here.
                SettingsTwoFactorVerificationViewModel(
                    sendTwoFactorAuthMethodUseCase,
                    verifyTwoFactorAuthUseCase,
                    enrollmentRepository,
                    verificationType,
                    deliveryMethod,
                    email,
                    phone,
                    countryCode,
                    enrollmentId,
                )
            }
    }
}
