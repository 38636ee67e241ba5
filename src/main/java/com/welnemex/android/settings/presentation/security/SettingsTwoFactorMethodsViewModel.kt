/*
 * Shows the user's enrolled two-factor methods and lets them pick a primary method, remove a
 * method or credential, or start a new enrollment. The init block collects the enrollments
 * repository and rebuilds viewState on each emission: each enrollment becomes an item, and items
 * are grouped under one header per AuthMethod. User actions go through use cases that report back
 * by callback. Each call shows a progress dialog first, clears it when the result arrives, and
 * then maps failures to a dismiss-only dialog or to one of the one-shot events. Deletion takes two
 * steps: onRemoveSelectedEnrollment opens a confirmation dialog that holds the target, and only
 * its positive button in onDialogClicked starts the delete.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.multiauth.twofactor.model.AuthMethod
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.EnrollmentId
import com.welnemex.android.multiauth.twofactor.model.SymantecCredential
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Takes the repository that supplies enrollments plus three use cases, all of which are cleared in
 * onCleared; the Factory below passes them in the same order.
 */
class SettingsTwoFactorMethodsViewModel(
    private val enrollmentsRepository: TwoFactorEnrollmentsRepository,
    private val deleteEnrollmentUseCase: TwoFactorDeleteEnrollmentUseCase,
    private val deleteSyamntecCredential: TwoFactorDeleteSymantecCredentialUseCase,
    private val updateDefaultEnrollmentUseCase: UpdateDefaultEnrollmentUseCase
) : ViewModel() {

    /**
     * Starts with empty lists, nulls and false flags, and keeps that state until the repository
     * first emits a Some value.
     */
    val viewState = NonNullMutableLiveData(
        SettingsTwoFactorMethodsViewState(emptyList(), null, emptyList(), null, false, false, null)
    )
    /**
     * Carries navigation to the enrollment screens opened by the onSetup*Clicked methods.
     */
    val navigation = NavigationLiveEvent()
    /**
     * Fired only after a method is deleted with removeUser set, that is, when the state reported
     * one enrolled method before the delete.
     */
    val signUserOut = SingleLiveEvent<Unit>()
    /**
     * Fired when an update or delete result says a high-risk check is needed first.
     */
    val navigateToHighRisk = SingleLiveEvent<Unit>()
    /**
     * Fired when an update or delete result reports UNAUTHORIZED_USER.
     */
    val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

    /**
     * The collector runs in viewModelScope, so it stops when the ViewModel is cleared, and no
     * extra unsubscribe is needed.
     */
    init {
        viewModelScope.launch {
            // Each emission fully rebuilds the method lists and supported methods from that
            // snapshot, while other state fields such as dialog and progress are kept through
            // copy.
            enrollmentsRepository.enrollments.collect { option ->
                when (option) {
                    // None leaves the current state as it is, so the screen keeps its previous
                    // lists, or the empty initial ones before any data.
                    None -> {
                        // do nothing
                    }
                    is Some -> {
                        // All five groups below read the same defaults, so the primary markers in
                        // one snapshot stay consistent across the groups.
                        val enrollments = option.value
                        // The whole state is rebuilt inside a single update, so all groups and
                        // flags change together.
                        viewState.update { state ->
                            val emailItems = enrollments.enrolledAuthMethods
                                .filterIsInstance<TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment>()
                                .mapNotNull {
                                    // Every type filtered here gets a non-null item from
                                    // toRenderableItem, so mapNotNull keeps them all; it would
                                    // only drop the credential enrollment type, which is handled
                                    // separately.
                                    toRenderableItem(
                                        enrollment = it,
                                        defaultDeliveryMethod = enrollments.defaultDeliveryMethod,
                                        defaultAuthMethod = enrollments.defaultAuthMethod,
                                        defaultId = enrollments.defaultEnrollmentId
                                    )
                                }
                            // Phone items take their description from the account-wide default
                            // delivery method, not from a per-phone setting.
                            val phoneItems = enrollments.enrolledAuthMethods
                                .filterIsInstance<TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment>()
                                .mapNotNull {
                                    toRenderableItem(
                                        enrollment = it,
                                        defaultDeliveryMethod = enrollments.defaultDeliveryMethod,
                                        defaultAuthMethod = enrollments.defaultAuthMethod,
                                        defaultId = enrollments.defaultEnrollmentId
                                    )
                                }
                            // The list size later sets isEnrolledAuthy, which is true once at
                            // least one such enrollment exists.
                            val authyItems = enrollments.enrolledAuthMethods
                                .filterIsInstance<TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment>()
                                .mapNotNull {
                                    toRenderableItem(
                                        enrollment = it,
                                        defaultDeliveryMethod = enrollments.defaultDeliveryMethod,
                                        defaultAuthMethod = enrollments.defaultAuthMethod,
                                        defaultId = enrollments.defaultEnrollmentId
                                    )
                                }
                            // This type yields one item per credential, not per enrollment. A null
                            // credentials list adds nothing, and null entries are skipped. For
                            // example, one enrollment with credentials [a, null, b] gives two
                            // items.
                            val symantecItems = enrollments.enrolledAuthMethods
                                .filterIsInstance<TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment>()
                                .flatMap { enrollment ->
                                    enrollment.credentials?.mapNotNull {
                                        // This calls the SymantecCredential extension below, not
                                        // the private toRenderableItem, because the receiver is a
                                        // credential.
                                        it?.toRenderableItem(enrollment)
                                    }
                                        .orEmpty()
                                }
                            // These map to the AuthMethod.TOTP header below.
                            val externalItems = enrollments.enrolledAuthMethods
                                .filterIsInstance<TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment>()
                                .mapNotNull {
                                    toRenderableItem(
                                        enrollment = it,
                                        defaultDeliveryMethod = enrollments.defaultDeliveryMethod,
                                        defaultAuthMethod = enrollments.defaultAuthMethod,
                                        defaultId = enrollments.defaultEnrollmentId
                                    )
                                }

                            // listOfNotNull drops any group that createRenderableVerifiedMethod
                            // returns as null, so an empty group gets no header. The order listed
                            // here is the order of the headers: email, phone, the Authy-type
                            // group, authenticator app, then credentials.
                            state.copy(
                                renderableMethods = listOfNotNull(
                                    createRenderableVerifiedMethod(
                                        authMethod = AuthMethod.EMAIL,
                                        defaultAuthMethod = enrollments.defaultAuthMethod,
                                        methodItems = emailItems
                                    ),
                                    createRenderableVerifiedMethod(
                                        authMethod = AuthMethod.WELNEMEX_OTP,
                                        defaultAuthMethod = enrollments.defaultAuthMethod,
                                        methodItems = phoneItems
                                    ),
                                    createRenderableVerifiedMethod(
                                        authMethod = AuthMethod.AUTHY,
                                        defaultAuthMethod = enrollments.defaultAuthMethod,
                                        methodItems = authyItems
                                    ),
                                    createRenderableVerifiedMethod(
                                        authMethod = AuthMethod.TOTP,
                                        defaultAuthMethod = enrollments.defaultAuthMethod,
                                        methodItems = externalItems
                                    ),
                                    createRenderableVerifiedMethod(
                                        authMethod = AuthMethod.SYMANTEC_VIP,
                                        defaultAuthMethod = enrollments.defaultAuthMethod,
                                        methodItems = symantecItems
                                    )
                                ),
                                supportedMethods = enrollments.supportedMethods,
                                isEnrolledAuthy = authyItems.isNotEmpty(),
                                isEnrolledSymantec = symantecItems.isNotEmpty()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one row for a single enrollment. Rows for types that have an id are marked primary by
     * comparing ids. The Authy-type enrollment has no id, so it is marked primary by comparing its
     * AuthMethod instead. The credential enrollment returns null because its rows come from its
     * credentials.
     */
    private fun toRenderableItem(
        enrollment: TwoFactorEnrolledMethod,
        defaultDeliveryMethod: DeliveryMethod?,
        defaultAuthMethod: AuthMethod?,
        defaultId: EnrollmentId?
    ): RenderableVerifiedMethodItem? {
        // The when is used as an expression over the sealed enrollment type, so adding a subtype
        // requires adding a branch here.
        return when (enrollment) {
            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> {
                // No enrollmentId is set here; onDeliveryMethodSelected and deleteEnrolledMethod
                // likewise pass null for this type.
                RenderableVerifiedMethodItem(
                    enrollmentId = null,
                    symantecCredential = null,
                    type = enrollment,
                    deliveryMethod = null,
                    title = null,
                    description = R.string.verification_codes_are_sent_by_authy.asStringProvider(),
                    isPrimary = defaultAuthMethod == enrollment.toAuthMethod(),
                    showPrimaryOption = true
                )
            }
            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> {
                // phoneNumber must be non-null; a null value throws NullPointerException inside
                // the collector.
                RenderableVerifiedMethodItem(
                    enrollmentId = enrollment.id,
                    symantecCredential = null,
                    type = enrollment,
                    deliveryMethod = defaultDeliveryMethod,
                    title = enrollment.phoneNumber!!,
                    description = when (defaultDeliveryMethod) {
                        // For example, with the default set to SMS, every phone row says the codes
                        // are sent by text. A null default, or any other value, falls through to
                        // the generic phone wording.
                        DeliveryMethod.SMS -> R.string.verification_codes_are_sent_by_text
                        DeliveryMethod.VOICE -> R.string.verification_codes_are_sent_by_voice
                        else -> R.string.verification_codes_are_sent_to_your_phone
                    }.asStringProvider(),
                    isPrimary = defaultId == enrollment.id,
                    showPrimaryOption = true
                )
            }
            is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment -> {
                // email must be non-null, or this throws NullPointerException.
                RenderableVerifiedMethodItem(
                    enrollmentId = enrollment.id,
                    symantecCredential = null,
                    type = enrollment,
                    deliveryMethod = null,
                    title = enrollment.email!!,
                    description = R.string.verification_codes_are_sent_to_your_inbox.asStringProvider(),
                    isPrimary = defaultId == enrollment.id,
                    showPrimaryOption = true
                )
            }

            is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> {
                // nickname must be non-null, or this throws NullPointerException.
                RenderableVerifiedMethodItem(
                    enrollmentId = enrollment.id,
                    symantecCredential = null,
                    type = enrollment,
                    deliveryMethod = null,
                    title = enrollment.nickname!!,
                    description = R.string.verification_codes_are_sent_by_external_auth.asStringProvider(),
                    isPrimary = defaultId == enrollment.id,
                    showPrimaryOption = true
                )
            }
            is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> null
        }
    }

    /**
     * Credential rows never show the primary option. For this type, primary is set only for the
     * whole group, through the header button and onSetPrimaryFromHeader.
     */
    fun SymantecCredential.toRenderableItem(
        symantecEnrollment: TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment
    ): RenderableVerifiedMethodItem {
        // symantecCredential holds the credential so the view can hand it back as the Left side of
        // the Either passed to onRemoveSelectedEnrollment.
        return RenderableVerifiedMethodItem(
            enrollmentId = null,
            symantecCredential = this,
            type = symantecEnrollment,
            deliveryMethod = null,
            // credential id shown in groups of four characters
            title = credentialId.id.chunked(4).joinToString(" "),
            description = R.string.use_symantec_vip_verification_tokens.asStringProvider(),
            isPrimary = false,
            showPrimaryOption = false
        )
    }

    /**
     * Builds the header for one AuthMethod group. It returns null when the group has no items or
     * when the method is NOT_RECOGNIZED_BY_CLIENT, and callers drop that null with listOfNotNull.
     */
    private fun createRenderableVerifiedMethod(
        authMethod: AuthMethod,
        defaultAuthMethod: AuthMethod?,
        methodItems: List<RenderableVerifiedMethodItem>
    ): RenderableVerifiedMethod? {

        // This check runs before the method switch, so an empty group returns null for every
        // AuthMethod.
        if (methodItems.isEmpty()) return null

        // isPrimary on the header is true only when this group's method equals the account
        // default. A null default makes it false for every group.
        val isDefault = authMethod == defaultAuthMethod

        return when (authMethod) {
            // Unrecognized methods get no header, even when they have items.
            AuthMethod.NOT_RECOGNIZED_BY_CLIENT -> null

            AuthMethod.AUTHY -> RenderableVerifiedMethod(
                title = R.string.authy.asStringProvider(),
                image = R.drawable.icon_authy_24,
                buttonState = when {
                    // This header shows the primary chip only when the group is the default, and
                    // otherwise shows no button.
                    isDefault -> HeaderButtonState.SHOW_PRIMARY_CHIP
                    else -> HeaderButtonState.NONE
                },
                isPrimary = isDefault,
                authMethod = authMethod,
                renderableVerifiedItems = methodItems
            )

            // This header never shows a button; here primary is chosen per row.
            AuthMethod.TOTP -> RenderableVerifiedMethod(
                title = R.string.authenticator_app.asStringProvider(),
                image = R.drawable.icon_outline_mobile_24,
                buttonState = HeaderButtonState.NONE,
                isPrimary = isDefault,
                authMethod = authMethod,
                renderableVerifiedItems = methodItems
            )

            // This is the only header that offers a set-primary button. For example, when EMAIL is
            // the default, this header gets SHOW_PRIMARY_BUTTON; when SYMANTEC_VIP is the default,
            // it gets SHOW_PRIMARY_CHIP.
            AuthMethod.SYMANTEC_VIP -> RenderableVerifiedMethod(
                title = R.string.symantec_vip.asStringProvider(),
                image = R.drawable.icon_2fa_device_24,
                buttonState = when {
                    isDefault -> HeaderButtonState.SHOW_PRIMARY_CHIP
                    else -> HeaderButtonState.SHOW_PRIMARY_BUTTON
                },
                isPrimary = isDefault,
                authMethod = authMethod,
                renderableVerifiedItems = methodItems
            )

            // The phone group header has no button, because primary is chosen on a row and then
            // needs a delivery method.
            AuthMethod.WELNEMEX_OTP -> RenderableVerifiedMethod(
                title = R.string.voice_or_text_message.asStringProvider(),
                image = R.drawable.icon_outline_message_24,
                buttonState = HeaderButtonState.NONE,
                isPrimary = isDefault,
                authMethod = authMethod,
                renderableVerifiedItems = methodItems
            )

            // The email header also has no button; primary is chosen per row.
            AuthMethod.EMAIL -> RenderableVerifiedMethod(
                title = R.string.email.asStringProvider(),
                image = R.drawable.icon_outline_mail_24,
                buttonState = HeaderButtonState.NONE,
                isPrimary = isDefault,
                authMethod = authMethod,
                renderableVerifiedItems = methodItems
            )
        }
    }

    /**
     * Email, external authenticator and credential enrollments are sent to the use case at once.
     * Phone and the Authy-type enrollments are only stored in selectedAuthMethod, and the update
     * waits for onDeliveryMethodSelected.
     */
    fun onSetAsPrimaryEnrollment(
        enrollmentId: EnrollmentId?,
        twoFactorEnrolledMethod: TwoFactorEnrolledMethod
    ) {
        when (twoFactorEnrolledMethod) {
            is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment,
            is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment,
            is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> {
                // deliveryMethod is always null on this path; enrollmentId is passed through as
                // the caller gave it.
                updatePrimaryEnrollment(
                    enrollmentId = enrollmentId,
                    authMethod = twoFactorEnrolledMethod.toAuthMethod(),
                    deliveryMethod = null
                )
            }
            // a delivery method has to be chosen first for these types
            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment,
            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> {
                // Saving the pending enrollment in state leaves it for onDeliveryMethodSelected to
                // pick up and clear.
                viewState.update { it.copy(selectedAuthMethod = twoFactorEnrolledMethod) }
            }
        }
    }

    /**
     * Completes the set-primary flow for the types that need a delivery method. The pair pairs the
     * chosen delivery with the enrollment stored earlier.
     */
    fun onDeliveryMethodSelected(deliveryMethodToAuthMethod: Pair<DeliveryMethod, TwoFactorEnrolledMethod>) {
        // The second value is named authMethod, but it is the TwoFactorEnrolledMethod, not an
        // AuthMethod.
        val (deliveryMethod, authMethod) = deliveryMethodToAuthMethod

        // the user selected a delivery method for the phone or Authy auth methods
        // the enrollment id and the delivery method matter for this type.
        when (authMethod) {
            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment -> {
                // Phone enrollments send both their id and the chosen delivery method.
                updatePrimaryEnrollment(
                    enrollmentId = authMethod.id,
                    authMethod = authMethod.toAuthMethod(),
                    deliveryMethod = deliveryMethod
                )
            }
            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment -> {
                // The Authy-type enrollment has no id, so only its AuthMethod and the delivery
                // method identify it.
                updatePrimaryEnrollment(
                    enrollmentId = null,
                    authMethod = authMethod.toAuthMethod(),
                    deliveryMethod = deliveryMethod
                )
            }
            is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment,
            is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment,
            is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment -> {
                // no action
            }
        }

        // clear the pending primary enrollment
        viewState.update { it.copy(selectedAuthMethod = null) }
    }

    /**
     * Shared by both set-primary entry points and by onSetPrimaryFromHeader. The progress dialog
     * is shown before execute and cleared first thing in the callback, so it is removed for every
     * result, including successful ones.
     */
    private fun updatePrimaryEnrollment(
        enrollmentId: EnrollmentId?,
        authMethod: AuthMethod,
        deliveryMethod: DeliveryMethod?,
    ) {
        // progressDialogState holds a string resource id; null means no progress dialog.
        viewState.update {
            it.copy(progressDialogState = R.string.setting_primary_authentication)
        }

        // The method lists are not changed here; they change only when the repository emits again.
        updateDefaultEnrollmentUseCase.execute(
            UpdateDefaultEnrollmentUseCase.Params(
                defaultEnrollmentId = enrollmentId,
                defaultAuthMethod = authMethod,
                defaultDeliveryMethod = deliveryMethod
            )
        ) { result ->
            viewState.update { it.copy(progressDialogState = null) }
            // Only three results get handling. Any other result, success included, leaves nothing
            // on screen after the progress dialog is cleared.
            when (result) {
                // Uses the Dismiss dialog type, so its positive button in onDialogClicked only
                // closes it.
                UpdateDefaultEnrollmentUseCase.Result.GENERIC_FAILURE -> viewState.update {
                    it.copy(
                        dialog = SettingsTwoFactorMethodsDialogType.Dismiss to ConfirmationDialogViewState(
                            message = R.string.oops_something_went_wrong_please_try_again.asStringProvider(),
                            positiveButtonText = R.string.ok.asStringProvider()
                        )
                    )
                }
                // Calling this event here does not clear selectedAuthMethod;
                // onDeliveryMethodSelected clears it on its own.
                UpdateDefaultEnrollmentUseCase.Result.NEEDS_HIGH_RISK_AUTH -> navigateToHighRisk.call()
                UpdateDefaultEnrollmentUseCase.Result.UNAUTHORIZED_USER -> navigateToUnauthorizedUser.call()
                else -> {
                    // no action
                }
            }
        }
    }

    /**
     * Only opens a confirmation dialog; nothing is deleted until its positive button is clicked.
     * The Either is stored inside the Delete dialog type so that onDialogClicked can get it back.
     */
    fun onRemoveSelectedEnrollment(credentialOrMethod: Either<SymantecCredential, TwoFactorEnrolledMethod>) {
        // The dialog text depends on hasOneEnrolledMethod at the time of the click. That same flag
        // is read again when the delete actually runs.
        viewState.update {
            it.copy(
                dialog = SettingsTwoFactorMethodsDialogType.Delete(credentialOrMethod) to ConfirmationDialogViewState(
                                        title = R.string.are_you_sure.asStringProvider(),
                    message = when {
                        // When hasOneEnrolledMethod is true, an extra warning message is shown;
                        // otherwise the dialog has a title but no message.
                        it.hasOneEnrolledMethod -> R.string.only_method_to_delete_verification_message.asStringProvider()
                        else -> null
                    },
                    positiveButtonText = when {
                        // The button wording tells the user they will be logged out, which matches
                        // the signUserOut call after a successful enrollment delete.
                        it.hasOneEnrolledMethod -> R.string.yes_remove_and_log_out.asStringProvider()
                        else -> R.string.yes.asStringProvider()
                    },
                    negativeButtonText = R.string.cancel.asStringProvider(),
                ),
            )
        }
    }

    /**
     * Right means a whole enrolled method, and Left means one credential. The credential path may
     * still delete the whole enrollment when it is the last credential.
     */
    private fun deleteCredentialOrMethod(credentialOrMethod: Either<SymantecCredential, TwoFactorEnrolledMethod>) {
        // The value is read once here, before any deletion, so it reflects the state that the
        // confirmation dialog showed.
        val removeUser = viewState.value.hasOneEnrolledMethod
        // Either.map runs only for Right.
        credentialOrMethod.map { method ->
            deleteEnrolledMethod(method, removeUser)
            // The return leaves deleteCredentialOrMethod itself, because the lambda is inline, so
            // the code after the Right branch does not run.
            return
        }.mapLeft { credential ->
            // need to split this scenario between single credential and multiple ones.
            val enrollment = (enrollmentsRepository.enrollments.value.orNull())
                ?.enrolledAuthMethods
                ?.filterIsInstance<TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment>()
                ?.firstOrNull()

            // With exactly one credential, the enrollment delete path is used, so signing out on
            // removeUser can apply. With several credentials, or when no credential enrollment is
            // found, only the credential is removed. For example, credentials of size 3 go to
            // deleteCredential.
            if (enrollment != null && enrollment.credentials?.size == 1) {
                // Uses the first credential enrollment found in the repository's current value.
                deleteEnrolledMethod(enrollment, removeUser)
            } else {
                // This path does not take removeUser, so deleting a single credential never fires
                // signUserOut.
                deleteCredential(credential)
            }
        }
    }

    /**
     * Removes one credential by its credentialId. The progress dialog is shown until the callback,
     * which clears it before checking the result.
     */
    private fun deleteCredential(symantecCredential: SymantecCredential) {
        viewState.update { it.copy(progressDialogState = R.string.deleting_credential) }

        deleteSyamntecCredential.execute(TwoFactorDeleteSymantecCredentialUseCase.Params(symantecCredential.credentialId)) { result ->
            viewState.update { it.copy(progressDialogState = null) }
            // Results with no branch here, such as a success value, show nothing after the
            // progress dialog is cleared.
            when (result) {
                // Sends the user to the high-risk check without showing an error dialog.
                TwoFactorDeleteSymantecCredentialUseCase.Result.NEEDS_HIGH_RISK -> navigateToHighRisk.call()
                // This branch and the GENERIC_FAILURE branch both use the Dismiss dialog type, so
                // acknowledging them triggers no further action.
                TwoFactorDeleteSymantecCredentialUseCase.Result.DOS_ERROR -> viewState.update {
                    it.copy(
                        dialog = SettingsTwoFactorMethodsDialogType.Dismiss to ConfirmationDialogViewState(
                                                        message = R.string.you_have_made_too_many_attempts_to_delete_please_try_again_later.asStringProvider(),
                            positiveButtonText = R.string.ok.asStringProvider()
                        )
                    )
                }
                TwoFactorDeleteSymantecCredentialUseCase.Result.GENERIC_FAILURE -> viewState.update {
                    it.copy(
                        dialog = SettingsTwoFactorMethodsDialogType.Dismiss to ConfirmationDialogViewState(
                                                        message = R.string.oops_something_went_wrong_please_try_again.asStringProvider(),
                            positiveButtonText = R.string.ok.asStringProvider()
                        )
                    )
                }
                // Unauthorized results go to a separate screen without a dialog.
                TwoFactorDeleteSymantecCredentialUseCase.Result.UNAUTHORIZED_USER -> navigateToUnauthorizedUser.call()
                else -> {
                    // no action
                }
            }
        }
    }

    /**
     * Builds the use-case parameters by type and runs the delete. The enrollmentId is null for the
     * Authy-type and credential enrollment types, and is the enrollment's id for the others.
     * removeUser comes from deleteCredentialOrMethod.
     */
    private fun deleteEnrolledMethod(twoFactorEnrolledMethod: TwoFactorEnrolledMethod, removeUser: Boolean) {
        // Every branch passes the enrollment itself as well, so the use case receives the full
        // object together with the id.
        val params = when (twoFactorEnrolledMethod) {
            is TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment ->
                TwoFactorDeleteEnrollmentUseCase.Params(
                    authMethod = twoFactorEnrolledMethod.toAuthMethod(),
                    enrollmentId = twoFactorEnrolledMethod.id,
                    twoFactorEnrolledMethod = twoFactorEnrolledMethod
                )
            is TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment ->
                TwoFactorDeleteEnrollmentUseCase.Params(
                    authMethod = twoFactorEnrolledMethod.toAuthMethod(),
                    enrollmentId = twoFactorEnrolledMethod.id,
                    twoFactorEnrolledMethod = twoFactorEnrolledMethod
                )
            is TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment ->
                TwoFactorDeleteEnrollmentUseCase.Params(
                    authMethod = twoFactorEnrolledMethod.toAuthMethod(),
                    enrollmentId = null,
                    twoFactorEnrolledMethod = twoFactorEnrolledMethod
                )
            is TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment ->
                TwoFactorDeleteEnrollmentUseCase.Params(
                    authMethod = twoFactorEnrolledMethod.toAuthMethod(),
                    enrollmentId = twoFactorEnrolledMethod.id,
                    twoFactorEnrolledMethod = twoFactorEnrolledMethod
                )
            is TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment -> {
                // Reached only from deleteCredentialOrMethod, when the enrollment's last
                // credential is being removed.
                TwoFactorDeleteEnrollmentUseCase.Params(
                    authMethod = twoFactorEnrolledMethod.toAuthMethod(),
                    enrollmentId = null,
                    twoFactorEnrolledMethod = twoFactorEnrolledMethod
                )
            }
        }

        // Shows the progress dialog only after the params are built, so building them cannot leave
        // a dialog stuck on screen.
        viewState.update { it.copy(progressDialogState = R.string.deleting_authentication) }

        // The callback always clears the progress dialog before branching on the result.
        deleteEnrollmentUseCase.execute(params) { result ->
            viewState.update { it.copy(progressDialogState = null) }
            when (result) {
                // USER_NOT_ENROLLED is handled like SUCCESS: the method is already gone, so the
                // sign-out rule still applies.
                TwoFactorDeleteEnrollmentUseCase.Result.USER_NOT_ENROLLED,
                TwoFactorDeleteEnrollmentUseCase.Result.SUCCESS -> {
                    // Signs the user out only when this was their single enrolled method.
                    if (removeUser) {
                        signUserOut.call()
                    }
                }
                // Failures do not change removeUser handling: no sign-out happens.
                TwoFactorDeleteEnrollmentUseCase.Result.GENERIC_FAILURE -> viewState.update {
                    it.copy(
                        dialog = SettingsTwoFactorMethodsDialogType.Dismiss to ConfirmationDialogViewState(
                                                        message = R.string.oops_something_went_wrong_please_try_again.asStringProvider(),
                            positiveButtonText = R.string.ok.asStringProvider()
                        )
                    )
                }
                // Goes to the high-risk check without showing an error dialog.
                TwoFactorDeleteEnrollmentUseCase.Result.NEEDS_HIGH_RISK -> navigateToHighRisk.call()
                // Uses the same too-many-attempts message as the credential delete.
                TwoFactorDeleteEnrollmentUseCase.Result.DOS_ERROR -> viewState.update {
                    it.copy(
                        dialog = SettingsTwoFactorMethodsDialogType.Dismiss to ConfirmationDialogViewState(
                                                        message = R.string.you_have_made_too_many_attempts_to_delete_please_try_again_later.asStringProvider(),
                            positiveButtonText = R.string.ok.asStringProvider()
                        )
                    )
                }
                // Unauthorized results go to a separate screen without a dialog.
                TwoFactorDeleteEnrollmentUseCase.Result.UNAUTHORIZED_USER -> navigateToUnauthorizedUser.call()
            }
        }
    }

    /**
     * Calls clear on all three use cases when the ViewModel is discarded. The repository collector
     * needs no call here, because viewModelScope is cancelled at that point.
     */
    override fun onCleared() {
        super.onCleared()
        deleteEnrollmentUseCase.clear()
        deleteSyamntecCredential.clear()
        updateDefaultEnrollmentUseCase.clear()
    }

    /**
     * Each onSetup method pairs a route from the methods screen with the target screen's Args.
     */
    fun onSetupEmailClicked() {
        navigation.navigate(
            NavDslDirection(
                SettingsDestinations.TwoFactorAuthMethods.toEmailEnrollment,
                SettingsDestinations.TwoFactorEmailEnrollment.Args
            )
        )
    }

    fun onSetupAuthenticatorClicked() {
        navigation.navigate(
            NavDslDirection(
                SettingsDestinations.TwoFactorAuthMethods.toAuthenticatorNickname,
                SettingsDestinations.TwoFactorAppNickname.Args
            )
        )
    }

    fun onSetupAuthyClicked() {
        navigation.navigate(
            NavDslDirection(
                SettingsDestinations.TwoFactorAuthMethods.toAuthyEnrollment,
                SettingsDestinations.TwoFactorAuthyEnrollment.Args
            )
        )
    }

    fun onSetupVoiceTextClicked() {
        navigation.navigate(
            NavDslDirection(
                SettingsDestinations.TwoFactorAuthMethods.toPhoneEnrollment,
                SettingsDestinations.TwoFactorPhoneEnrollment.Args
            )
        )
    }

    /**
     * Passes whether at least one credential item exists, as counted in init, so the enrollment
     * screen knows the user already has a credential.
     */
    fun onSetupSymantecClicked() {
        navigation.navigate(
            NavDslDirection(
                SettingsDestinations.TwoFactorAuthMethods.toSymantecEnrollment,
                SettingsDestinations.TwoFactorSymantecEnrollment.Args(
                    viewState.value.isEnrolledSymantec
                )
            )
        )
    }

    /**
     * Reads the pending dialog type before dismissDialog nulls it, so the Delete target is
     * captured first.
     */
    fun onDialogClicked(type: DialogButton) {
        when (type) {
            // A positive click always dismisses the dialog, for every dialog type and even when no
            // dialog is present.
            DialogButton.POSITIVE -> {
                when (val dialogType = viewState.value.dialog?.first) {
                    SettingsTwoFactorMethodsDialogType.Dismiss -> {
                        // nothing special to do. Dialog will be dismissed.
                    }
                    is SettingsTwoFactorMethodsDialogType.Delete -> {
                        // Starts the deletion before the dialog is dismissed.
                        // deleteCredentialOrMethod reads hasOneEnrolledMethod from the same state.
                        deleteCredentialOrMethod(dialogType.credentialOrMethod)
                    }
                    // Handles a click that arrives when no dialog is set.
                    null -> {
                        // no op
                    }
                }
                dismissDialog()
            }
            // Cancel-type buttons only close the dialog, so a pending Delete target is dropped
            // without deleting.
            DialogButton.NEGATIVE,
            DialogButton.NEUTRAL -> {
                dismissDialog()
            }
        }
    }

    /**
     * Cancelling the dialog, for example by back or a tap outside, behaves like the negative
     * button.
     */
    fun onDialogCancelled() {
        dismissDialog()
    }

    /**
     * Dismissing only nulls the dialog field; progressDialogState and selectedAuthMethod are left
     * as they are.
     */
    private fun dismissDialog() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * Used from a group header, where no single enrollment is chosen, so enrollmentId and
     * deliveryMethod are both null. Only the credential header offers a set-primary button in
     * createRenderableVerifiedMethod.
     */
    fun onSetPrimaryFromHeader(authMethod: AuthMethod) {
        updatePrimaryEnrollment(
            enrollmentId = null,
            authMethod = authMethod,
            deliveryMethod = null
        )
    }

    /**
     * Holds the same four dependencies so that a ViewModelProvider can build the view model.
     */
    class Factory(
        private val enrollmentsRepository: TwoFactorEnrollmentsRepository,
        private val deleteEnrollmentUseCase: TwoFactorDeleteEnrollmentUseCase,
        private val deleteCredentialUseCase: TwoFactorDeleteSymantecCredentialUseCase,
        private val updateDefaultEnrollmentUseCase: UpdateDefaultEnrollmentUseCase
    ) {
        /**
         * Each call returns a new provider factory, and that factory's lambda builds a ViewModel
         * from the stored dependencies whenever the provider asks for one.
         */
        fun create(): ViewModelProvider.Factory {
            return viewModelFactory {
                SettingsTwoFactorMethodsViewModel(
                    enrollmentsRepository,
                    deleteEnrollmentUseCase,
                    deleteCredentialUseCase,
                    updateDefaultEnrollmentUseCase
                )
            }
        }
    }
}
