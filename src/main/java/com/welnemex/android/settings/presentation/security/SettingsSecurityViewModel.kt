/*
 * Drives the security settings screen through one LiveData view state that the UI renders, plus
 * two single-fire events. At construction it subscribes to an observed screen state and copies its
 * password, username and screenshot flags into the view state. When two-factor is on and no
 * enrollment text is held yet, it also loads enrollments. Each enrollment result does one of three
 * things: it fills in a joined description of the enrolled methods, raises a retry or dismiss
 * dialog, or fires the unauthorized event. Dialog clicks and cancels clear the dialog, and the
 * retry and biometric dialogs then reload enrollments or fire the biometric event.
 */
package com.welnemex.android.settings.presentation.security

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import arrow.core.Option
import arrow.core.none
import arrow.core.toOption
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrollments
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase
import com.welnemex.android.utils.execute
import com.welnemex.android.utils.observe

class SettingsSecurityViewModel(
    private val observeViewStateUseCase: ObserveSecurityListViewStateUseCase,
    private val getEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
    private val securityPreferencesManager: SecurityPreferencesManager
) : ViewModel() {

    /**
     * Default state used until the observer in init emits for the first time.
     */
    val viewState = NonNullMutableLiveData(SettingsSecurityViewState(false, false, false, none(), null))
    /**
     * Fired when the enrollment lookup returns UnauthorizedUser; no state is changed in that case.
     */
    val unauthorizedUser = SingleLiveEvent<Unit>()

    /**
     * Fired only from onDialogClicked, when the positive button of the biometric enrollment dialog
     * is chosen.
     */
    val enrollBiometrics = SingleLiveEvent<Unit>()

    init {
        observeViewStateUseCase.observe { stateVM ->
            viewState.update {
                it.copy(
                    showPasswordManagement = stateVM.showPasswordManagement,
                    showUsernameManagement = stateVM.showUsernameManagement,
                    screenshotsAllowed = stateVM.screenshotsAllowed
                )
            }
            if (stateVM.isTwoFactorEnabled) {
                // Emissions are skipped while text is already held, so they don't reload it. After
                // a NoEnrolledInfo result the text stays none, so the next emission with
                // two-factor on fetches again.
                if (viewState.value.twoFactorEnrollmentText.isEmpty()) {
                    getEnrollments()
                }
            }
        }
    }

    private fun getEnrollments() {
        // Each branch touches only the dialog or the enrollment text, so the flags set by the
        // observer are left as they are.
        getEnrollmentsUseCase.execute {
            when (it) {
                is GetTwoFactorEnrollmentsUseCase.Result.Success -> viewState.update { vs ->
                    vs.copy(twoFactorEnrollmentText = it.enrollments.getTwoFactorEnrollmentText())
                }

                // The ENROLLMENTS_RETRY type tells onDialogClicked that a positive click must call
                // getEnrollments again.
                GetTwoFactorEnrollmentsUseCase.Result.GenericFailure -> viewState.update {
                    it.copy(
                        dialog = SettingsSecurityViewState.DialogType.ENROLLMENTS_RETRY to ConfirmationDialogViewState(
                            // Body
                            message = R.string.we_were_unable_to_load_your_information_please_try_again.asStringProvider(),
                            // Buttons
                            positiveButtonText = R.string.retry.asStringProvider(),
                            negativeButtonText = R.string.cancel.asStringProvider()
                        )
                    )
                }

                // DISMISS has no branch in onDialogClicked, so its OK button only clears the
                // dialog.
                GetTwoFactorEnrollmentsUseCase.Result.DoSError -> viewState.update {
                    it.copy(
                        dialog = SettingsSecurityViewState.DialogType.DISMISS to ConfirmationDialogViewState(
                            // Body
                            message = R.string.your_session_has_timed_out_please_try_again_later.asStringProvider(),
                            // Buttons
                            positiveButtonText = R.string.ok.asStringProvider()
                        )
                    )
                }

                GetTwoFactorEnrollmentsUseCase.Result.UnauthorizedUser -> {
                    unauthorizedUser.call()
                }

                // Nothing enrolled, nothing to show
                GetTwoFactorEnrollmentsUseCase.Result.NoEnrolledInfo -> {}
            }
        }
    }

    /**
     * Builds one readable phrase from the enrolled methods. Descriptions are deduplicated, all but
     * the last are comma-joined, and the last is attached with " and ". For descriptions A, B, A,
     * C the distinct list is A, B, C, giving "A, B and C". Two give "A and B", one gives "A", and
     * none gives none().
     */
    @VisibleForTesting
    internal fun TwoFactorEnrollments.getTwoFactorEnrollmentText(): Option<String> {
        return this.enrolledAuthMethods
            .map { it.toDescriptionString() }.distinct().let {
                when (it.size) {
                    0 -> none()
                    1 -> it.first().toOption()
                    else -> {
                        val initialMethods = it.dropLast(1).joinToString(", ")

                        listOf(initialMethods, it.last()).joinToString(" and ").toOption()
                    }
                }
            }
    }

    /**
     * Only shows the confirmation dialog; enrollment starts from onDialogClicked when the positive
     * button is chosen.
     */
    fun onBiometricToggled() {
        viewState.update {
            it.copy(
                dialog = SettingsSecurityViewState.DialogType.BIOMETRIC_ENROLL to ConfirmationDialogViewState(
                    true,
                    title = StringProvider.stringProviderForResource(R.string.set_up_biometric_sign_in), // Title
                    message = StringProvider.stringProviderForResource(R.string.biometric_enrollment_required), // Body
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.enroll), // Buttons
                    negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
                )
            )
        }
    }

    fun onDialogClicked(button: DialogButton) {
        // The type is read before the update below clears the dialog; otherwise the when would
        // always see null.
        val dialogType = viewState.value.dialog?.first
        viewState.update {
            it.copy(dialog = null)
        }
        // Negative clicks, DISMISS dialogs and clicks with no dialog held do nothing beyond the
        // clearing above.
        when (dialogType) {
            SettingsSecurityViewState.DialogType.BIOMETRIC_ENROLL -> when (button) {
                DialogButton.POSITIVE -> enrollBiometrics.call()
                else -> {}
            }

            SettingsSecurityViewState.DialogType.ENROLLMENTS_RETRY -> when (button) {
                DialogButton.POSITIVE -> getEnrollments()
                else -> {}
            }

            else -> null
        }
    }

    fun onDialogCancelled() {
        viewState.update {
            it.copy(dialog = null)
        }
    }

    /**
     * Only writes the preference. The view state's screenshot flag is set solely from the observer
     * in init.
     */
    fun onScreenshotsToggled(allowed: Boolean) {
        securityPreferencesManager.screenshotsEnabled = allowed
    }

    /**
     * Calls clear on both use cases this view model started work on.
     */
    override fun onCleared() {
        super.onCleared()
        observeViewStateUseCase.clear()
        getEnrollmentsUseCase.clear()
    }
}
