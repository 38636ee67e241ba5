/*
 * Lists the user's stored two-factor enrollments and routes a chosen one either straight to a
 * verification screen or, for Authy and phone, first to a delivery-method choice. Enrollments are
 * read from the repository once, at construction, and turned into rendered list items. A single
 * viewState holds the items, the pending selection, the institution phone number and the help
 * dialog, and every handler changes it through copy-based updates. Navigation and the call request
 * go out as one-shot events. The help flow runs from needHelpClicked, which shows the dialog, to
 * onDialogClicked or onDialogCancelled, which hide it again.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import arrow.core.Some

import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.utils.DispatcherProvider

class TwoFactorEnrolledAuthMethodSelectionViewModel(
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    val repository: TwoFactorEnrollmentsRepository,
    dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * One-shot navigation requests for the screen, sent by onAuthMethodSelected and
     * navigateToVerification.
     */
    val navigation = NavigationLiveEvent()
    /**
     * Fires when the help dialog's positive button is pressed and carries whatever
     * institutionPhoneNumber holds at that moment, which stays null until the primary institution
     * observer has delivered a value.
     */
    val callInstitution = SingleLiveEvent<String>()

    // Falls back to an empty list when no enrollments are stored
    val enrolledAuthMethods: List<TwoFactorEnrolledMethod> =
        when (val it = repository.enrollments.value) {
            is Some -> it.value.enrolledAuthMethods
            else -> listOf()
        }
    /**
     * Declared without an initializer so init can build it from enrolledAuthMethods, which must
     * already be set by the property initializer above.
     */
    val viewState: NonNullMutableLiveData<TwoFactorEnrolledAuthMethodSelectionViewState>

    init {
        // toRenderableItem never returns null, so each enrollment yields exactly one item and the
        // list order is kept. Email, phone and external-authenticator enrollments must carry a
        // non-null email, phone number or nickname, or the !! in toRenderableItem throws while the
        // view model is being built.
        viewState = NonNullMutableLiveData(
            TwoFactorEnrolledAuthMethodSelectionViewState(
                renderableItems = enrolledAuthMethods.mapNotNull(::toRenderableItem),
                selectedAuthMethod = null,
                institutionPhoneNumber = null,
                helpDialog = null
            )
        )

        // Registered after viewState is assigned because the callback updates it, and each
        // emission overwrites the phone number.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(
            viewModel = this,
            dispatchers = dispatchers
        ) { primaryInstitution ->
            viewState.update {
                // Only the phone number changes; the selection and the dialog state already in the
                // view state are kept.
                it.copy(institutionPhoneNumber = primaryInstitution.phoneNumber)
            }
        }
    }

    /**
     * The subtype decides the flow: email, external-authenticator and Symantec selections navigate
     * at once, while Authy and phone selections only record the selection and wait for
     * onDeliveryMethodSelected.
     */
    fun onAuthMethodSelected(twoFactorEnrolledMethod: TwoFactorEnrolledMethod) {
        if (twoFactorEnrolledMethod is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment) {
            navigateToVerification(
                enrollmentId = twoFactorEnrolledMethod.id.id,
                verificationType = VerificationType.EMAIL,
                deliveryMethod = null,
                email = twoFactorEnrolledMethod.email,
                phone = null
            )
        } else if (twoFactorEnrolledMethod is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment) {
            // Storing the selection lets the screen ask for a delivery method, and the answer
            // comes back through onDeliveryMethodSelected, which clears it again.
            viewState.update {
                it.copy(
                    selectedAuthMethod = twoFactorEnrolledMethod
                )
            }
        } else if (twoFactorEnrolledMethod is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment) {
            viewState.update {
                it.copy(
                    selectedAuthMethod = twoFactorEnrolledMethod
                )
            }
        } else if (twoFactorEnrolledMethod is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment) {
            // External authenticators open the external app verification screen identified by
            // their nickname, which must be non-null here, with symantecAuth false.
            navigation.navigate(
                NavDslDirection(
                    TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.toExternalAppVerificationScreen,
                    TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.Args(
                        authenticationCode = null,
                        nickname = twoFactorEnrolledMethod.nickname!!,
                        symantecAuth = false,
                        entryPoint = TwoFactorEntryPoint.RETURNING_USER
                    )
                )
            )
        } else if (twoFactorEnrolledMethod is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment) {
            // Symantec reuses the same screen, told apart only by symantecAuth = true and a null
            // nickname.
            navigation.navigate(
                NavDslDirection(
                    TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.toExternalAppVerificationScreen,
                    TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.Args(
                        authenticationCode = null,
                        nickname = null,
                        symantecAuth = true,
                        entryPoint = TwoFactorEntryPoint.RETURNING_USER
                    )
                )
            )
        }
    }

    /**
     * Shared by the email path and the delivery-method path, and always marks the entry point as
     * RETURNING_USER.
     */
    private fun navigateToVerification(
        enrollmentId: String?,
        verificationType: VerificationType,
        deliveryMethod: DeliveryMethod?,
        email: String?,
        phone: String?
    ) {
        navigation.navigate(
            NavDslDirection(
                TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.toVerificationScreen,
                TwoFactorDestinations.TwoFactorVerificationScreen.Args(
                    enrollmentId = enrollmentId,
                    verificationType = verificationType,
                    deliveryMethod = deliveryMethod,
                    email = email,
                    phone = phone,
                    entryPoint = TwoFactorEntryPoint.RETURNING_USER
                )
            )
        )
    }

    /**
     * Used as an expression without an else branch, so the compiler requires every
     * TwoFactorEnrolledMethod case to be handled here. Email and phone items show the user's own
     * address or number as the title, and Authy and Symantec show a fixed product name.
     */
    private fun toRenderableItem(method: TwoFactorEnrolledMethod): RenderableEnrolledAuthMethodItem =
        when (method) {
            is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> RenderableEnrolledAuthMethodItem(
                type = method,
                description = R.string.verification_codes_are_sent_to_your_inbox,
                title = asStringProvider(method.email!!),
                icon = R.drawable.icon_envelope,
            )

            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> RenderableEnrolledAuthMethodItem(
                type = method,
                description = R.string.verification_codes_are_sent_to_authy,
                title = asStringProvider(R.string.authy),
                icon = R.drawable.icon_authy_24,
            )

            is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> RenderableEnrolledAuthMethodItem(
                type = method,
                description = R.string.verification_codes_are_sent_to_symantec_vip,
                title = asStringProvider(R.string.symantec_vip),
                icon = R.drawable.icon_2fa_device_24
            )

            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> RenderableEnrolledAuthMethodItem(
                type = method,
                description = R.string.verification_codes_are_sent_to_your_phone,
                title = asStringProvider(method.phoneNumber!!),
                icon = R.drawable.icon_outline_message_24
            )

            is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> RenderableEnrolledAuthMethodItem(
                type = method,
                description = R.string.verification_codes_are_sent_to_your_authenticator_app,
                title = asStringProvider(method.nickname!!),
                icon = R.drawable.icon_outline_mobile_24
            )
        }


    /**
     * The pair arrives from the delivery-method prompt started in onAuthMethodSelected. Authy is
     * sent with a null enrollment id and both the email and the phone, while a phone enrollment
     * passes its own id and number.
     */
    fun onDeliveryMethodSelected(deliveryMethodToAuthMethod: Pair<DeliveryMethod, TwoFactorEnrolledMethod>) {
        val deliveryMethod = deliveryMethodToAuthMethod.first
        val authMethod = deliveryMethodToAuthMethod.second

        // For example, Authy with a chosen delivery method opens verification type AUTHY with
        // enrollmentId null and both contact fields set.
        if (authMethod is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment) {
            navigateToVerification(
                enrollmentId = null,
                verificationType = VerificationType.AUTHY,
                deliveryMethod = deliveryMethod,
                email = authMethod.email,
                phone = authMethod.phone
            )
        } else if (authMethod is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment) {
            navigateToVerification(
                enrollmentId = authMethod.id.id,
                verificationType = VerificationType.PHONE,
                deliveryMethod = deliveryMethod,
                email = authMethod.email,
                phone = authMethod.phoneNumber
            )
        } else if (authMethod is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment) {
            // no-op
        } else if (authMethod is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment) {
            // no-op
        } else if (authMethod is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment) {
            // no-op
        }

        // Runs for every auth method type, including the no-op branches, so no pending selection
        // stays in the state after a delivery choice.
        viewState.update {
            it.copy(selectedAuthMethod = null)
        }
    }

    /**
     * Only sets helpDialog; rendering it and reporting the button press back through
     * onDialogClicked is left to the screen.
     */
    fun needHelpClicked() {
        viewState.update {
            it.copy(
                helpDialog = ConfirmationDialogViewState(
                    title = asStringProvider(R.string.need_help),
                    message = asStringProvider(R.string.give_us_a_call_and_let_us_know_what_we_can_do_to_help),
                    positiveButtonText = asStringProvider(R.string.call_now),
                    negativeButtonText = asStringProvider(R.string.cancel),
                )
            )
        }
    }

    /**
     * Only the positive button requests a call; the negative button, and any other value, just
     * closes the dialog.
     */
    fun onDialogClicked(type: DialogButton) {
        when (type) {
            // The phone number is read from the current state at click time rather than when the
            // dialog was opened.
            DialogButton.POSITIVE -> callInstitution.value = viewState.value.institutionPhoneNumber
            else -> { /* Nothing to do */
            }
        }

        // Runs after the event is emitted, so the phone number has already been read when
        // helpDialog is cleared.
        dismissDialog()
    }

    /**
     * Cancelling outside the buttons closes the dialog without requesting a call.
     */
    fun onDialogCancelled() {
        dismissDialog()
    }

    /**
     * Public as well, so the screen can also clear helpDialog directly.
     */
    fun dismissDialog() {
        viewState.update {
            it.copy(
                helpDialog = null
            )
        }
    }

    /**
     * Holds the dependencies so the screen can get a ViewModelProvider.Factory, and create builds
     * a new view model from them each time it is asked. The view model takes them in a different
     * order, use case first, than the Factory constructor does.
     */
    class Factory(
        private val repository: TwoFactorEnrollmentsRepository,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val dispatchers: DispatcherProvider
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            TwoFactorEnrolledAuthMethodSelectionViewModel(
                observePrimaryInstitutionUseCase,
                repository,
                dispatchers
            )
        }
    }
}
