/*
 * Backs a form for adding an external transfer account: it holds the routing number, account
 * number, name and account type, and submits them to create the account. Every change is written
 * as a copied CreateExternalTransferAccountModelState into one LiveData, which the screen observes
 * through a view-state type. A complete routing number is checked asynchronously and the result is
 * reflected in the field's colour and info text. Submitting shows a progress dialog, runs the
 * create use case off the main thread, and then either navigates, signals high-risk authorisation
 * or stores an error dialog. The dialog's action type is kept with the dialog, so a later button
 * click knows whether to navigate, retry or just close.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase.Result.AccountBlocked
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase.Result.DuplicateAccount
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase.Result.GenericFailure
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase.Result.InvalidRoutingNumber
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase.Result.MicroDepositsFailed
import com.welnemex.android.externaltransferaccount.pending.usecase.CreateExternalTransferAccountUseCase.Result.NeedsHighRiskAuth
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.fragment.CreateExternalTransferAccountFragment
import com.welnemex.android.externaltransferaccount.ui.viewmodel.DialogPositiveActionType.CONTACT
import com.welnemex.android.externaltransferaccount.ui.viewmodel.DialogPositiveActionType.DISMISS
import com.welnemex.android.externaltransferaccount.ui.viewmodel.DialogPositiveActionType.RETRY
import com.welnemex.android.externaltransferaccount.ui.viewmodel.DialogPositiveActionType.VIEW_ACCOUNTS
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each public setter replaces the whole state with a modified copy, so observers always receive
 * one consistent snapshot rather than separate field updates.
 */
class CreateExternalTransferAccountViewModel(
    private val routingNumberValidationUseCase: RoutingNumberValidationUseCase,
    private val createExternalTransferAccountUseCase: CreateExternalTransferAccountUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {
    /**
     * The single source of truth for the form; it starts with no entered values, CHECKING
     * selected, the normal text colour and no dialogs shown.
     */
    private val modelState =
        NonNullMutableLiveData(
            CreateExternalTransferAccountModelState(
                routingNumber = null,
                routingNumberTextColor = R.attr.body_text_theme_color,
                accountNumber = null,
                name = null,
                selectedAccountType = Type.CHECKING,
                routingNumberUnknown = false,
                errorDialog = null,
                routingNumberInfo = null,
                isValidRoutingNumber = false,
                shouldShowCheckImageDialog = false,
                progressDialog = null,
            ),
        )
    /**
     * Exposes the same object as modelState under its view-state type, so the screen reads the
     * state without getting a reference typed as the model.
     */
    val viewState: NonNullMutableLiveData<out CreateExternalTransferAccountViewState> = modelState
    /**
     * Carries navigation requests for a successful creation and for the CONTACT and VIEW_ACCOUNTS
     * dialog actions.
     */
    val navigation: NavigationLiveEvent = NavigationLiveEvent()

    fun setSelectedType(selectedType: Type) {
        modelState.value = modelState.value.copy(selectedAccountType = selectedType)
    }

    /**
     * Called on every edit of the field; it stores the text in every case and resets any earlier
     * validity, colour and institution text.
     */
    fun setRoutingNumber(routingNumber: String) {
        // Cancelled first, so a lookup for an earlier number cannot finish later and mark the new
        // number as valid or invalid.
        routingNumberValidationUseCase.cancelExistingWork()
        // Only a complete nine-digit routing number is sent for validation
        if (routingNumber.length == 9) {
            // Stored before the lookup, so a render caused by another field while it runs keeps
            // the typed number instead of writing the previous one back into the field.
            modelState.value =
                modelState.value.copy(
                    routingNumberTextColor = R.attr.body_text_theme_color,
                    routingNumberInfo = null,
                    routingNumber = routingNumber,
                    isValidRoutingNumber = false,
                )
            // The observer runs when the lookup reports back; only Success and Failure change the
            // state, and any other result leaves the reset values in place.
            routingNumberValidationUseCase.execute(
                input = RoutingNumber(routingNumber),
                observer = {
                    if (it is RoutingNumberValidationUseCase.Result.Success) {
                        // For example, a recognised number shows the returned institution name in
                        // the normal colour and enables isValidRoutingNumber.
                        modelState.value =
                            modelState.value.copy(
                                routingNumberTextColor = R.attr.body_text_theme_color,
                                routingNumberInfo =
                                    ThemedText(
                                        StringProvider.stringProviderForString(it.institutionName),
                                        R.attr.body_text_theme_color,
                                    ),
                                routingNumber = routingNumber,
                                isValidRoutingNumber = true,
                            )
                    } else if (it == RoutingNumberValidationUseCase.Result.Failure) {
                        // An unrecognised number turns both the field and its info line to the
                        // alert colour and keeps the number marked invalid.
                        modelState.value =
                            modelState.value.copy(
                                routingNumberTextColor = R.attr.body_text_alert_color,
                                routingNumberInfo =
                                    ThemedText(
                                        StringProvider.stringProviderForResource(R.string.number_not_recognized),
                                        R.attr.body_text_alert_color,
                                    ),
                                routingNumber = routingNumber,
                                isValidRoutingNumber = false,
                            )
                    }
                },
            )
        } else {
            // Any length other than 9 (for example 8 characters while typing) clears the old
            // institution text, so a number that was just shortened never still looks valid.
            modelState.value =
                modelState.value.copy(
                    routingNumberTextColor = R.attr.body_text_theme_color,
                    routingNumberInfo = null,
                    routingNumber = routingNumber,
                    isValidRoutingNumber = false,
                )
        }
    }

    fun setAccountNumber(number: String) {
        modelState.value = modelState.value.copy(accountNumber = number)
    }

    fun setAccountName(name: String) {
        modelState.value = modelState.value.copy(name = name)
    }

    /**
     * Precondition: routing number, account number and name must already have been set through
     * their setters, because the non-null assertions throw if any of them is still null.
     */
    fun onSubmit() {
        val params =
            with(modelState.value) {
                CreateExternalTransferAccountUseCase.Params(
                    routingNumber = routingNumber!!,
                    accountNumber = accountNumber!!,
                    name = name!!,
                    externalTransferAccountType =
                        when (selectedAccountType) {
                            Type.CHECKING -> CreateExternalTransferAccountUseCase.Params.ExternalTransferAccountType.CHECKING
                            Type.SAVINGS -> CreateExternalTransferAccountUseCase.Params.ExternalTransferAccountType.SAVINGS
                        },
                )
            }
        // The progress dialog is shown before the coroutine starts, so the screen shows it at
        // once, even before the request begins.
        modelState.value =
            modelState.value.copy(
                progressDialog = R.string.please_wait_while_your_transfer_account_is_added,
            )

        viewModelScope.launch {
            // The network or storage work runs on the io dispatcher, while everything after
            // withContext resumes on viewModelScope's main dispatcher, where LiveData can be set
            // directly.
            val createResult: CreateExternalTransferAccountUseCase.Result =
                withContext(dispatchers.io) { createExternalTransferAccountUseCase.run(params) }
            // Cleared before the result is handled, so the progress dialog is gone whether the
            // outcome is navigation, an error dialog or the high-risk event.
            modelState.value = modelState.value.copy(progressDialog = null)
            when (createResult) {
                is CreateExternalTransferAccountUseCase.Result.Success -> {
                    // Only the identifier of the pending account is passed on to the success
                    // destination.
                    navigation.navigate(
                        ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.SetupForm.toSuccess,
                        ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Success.Args(
                                pendingAccountId =
                                    createResult.pendingAccount.id.id,
                            ),
                    )
                }
                // With no positiveButton argument this uses the default OK label, and with no
                // negativeButton the dialog gets no negative button.
                GenericFailure ->
                    setErrorDialog(
                        title = R.string.verification_error,
                        message = R.string.oops_something_went_wrong_please_try_again_later,
                        dialogType = DISMISS,
                    )
                // VIEW_ACCOUNTS is saved with the dialog so that onDialogClicked can send a
                // positive click to the account list.
                DuplicateAccount ->
                    setErrorDialog(
                        title = R.string.existing_account,
                        message = R.string.existing_account_message,
                        positiveButton = R.string.view_accounts,
                        negativeButton = R.string.cancel,
                        dialogType = VIEW_ACCOUNTS,
                    )
                AccountBlocked ->
                    setErrorDialog(
                        title = R.string.account_blocked,
                        message = R.string.account_blocked_message,
                        positiveButton = R.string.contact,
                        negativeButton = R.string.cancel,
                        dialogType = CONTACT,
                    )
                // Reached when the server rejects the routing number even if the earlier lookup
                // accepted it; OK only closes the dialog.
                InvalidRoutingNumber ->
                    setErrorDialog(
                        title = R.string.routing_number_error,
                        message = R.string.were_unable_to_verify_this_routing_number_please_confirm_the_number_and_try_again,
                        positiveButton = R.string.ok,
                        dialogType = DISMISS,
                    )
                // RETRY makes the positive button submit again with the values currently in the
                // form.
                MicroDepositsFailed ->
                    setErrorDialog(
                        title = R.string.cannot_verify_account,
                        message = R.string.oops_something_went_wrong_on_our_end_please_try_again,
                        positiveButton = R.string.ok,
                        negativeButton = R.string.cancel,
                        dialogType = RETRY,
                    )
                // No dialog is stored here; the screen must observe needsHighRiskAuthorization to
                // go on.
                NeedsHighRiskAuth -> needsHighRiskAuthorization.call()
            }
        }
    }

    /**
     * A single-fire event, so a resubscribing observer, for example after rotation, does not run
     * the authorisation step a second time.
     */
    val needsHighRiskAuthorization = SingleLiveEvent<Unit>()

    fun onDialogCancelled() {
        dismissErrorDialog()
    }

    /**
     * Any button closes the dialog; only a positive click on a dialog with a CONTACT,
     * VIEW_ACCOUNTS or RETRY type does anything more.
     */
    fun onDialogClicked(type: DialogButton) {
        // Read before dismissErrorDialog, which sets errorDialog to null and would otherwise erase
        // the type.
        val dialogType = modelState.value.errorDialog?.first
        dismissErrorDialog()
        when (type) {
            DialogButton.POSITIVE -> {
                when (dialogType) {
                    CONTACT -> {
                        navigation.navigate(
                            ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.SetupForm
                                .toInstitutionSupport,
                            InstitutionDestinations.Support.Args,
                        )
                    }
                    VIEW_ACCOUNTS -> {
                        navigation.navigate(
                            ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.SetupForm.toExternalTransferAccountList,
                            ExternalTransferAccountDestinations.ExternalTransferAccountList
                                .Args,
                        )
                    }
                    // Re-runs the full submission, including a new progress dialog and a fresh
                    // use-case call with the current form values.
                    RETRY -> onSubmit()
                    // A null type means no error dialog was stored when the click arrived, so a
                    // positive click then does nothing.
                    DISMISS, null -> {}
                }
            }
            // Negative and neutral buttons behave like cancelling: the dialog is already dismissed
            // above.
            DialogButton.NEGATIVE, DialogButton.NEUTRAL -> {}
        }
    }

    private fun dismissErrorDialog() {
        modelState.value = modelState.value.copy(errorDialog = null)
    }

    /**
     * Stores the dialog as a pair: the first value drives onDialogClicked and the second is what
     * the screen displays.
     */
    private fun setErrorDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positiveButton: Int = R.string.ok,
        @StringRes negativeButton: Int? = null,
        dialogType: DialogPositiveActionType,
    ) {
        // A null negativeButton gives a null negativeButtonText, which is how DISMISS dialogs such
        // as GenericFailure end up with a single button.
        modelState.value =
            modelState.value.copy(
                errorDialog =
                    dialogType to
                        ConfirmationDialogViewState(
                            true,
                            title = StringProvider.stringProviderForResource(title),
                            message = StringProvider.stringProviderForResource(message),
                            positiveButtonText = StringProvider.stringProviderForResource(positiveButton),
                            negativeButtonText = negativeButton?.let { StringProvider.stringProviderForResource(it) },
                        ),
            )
    }

    /**
     * Together with onCheckImageInfoClicked this only toggles a flag; the screen decides how to
     * show and hide the check image dialog from it.
     */
    fun onCheckImageDialogCancelled() {
        modelState.value = modelState.value.copy(shouldShowCheckImageDialog = false)
    }

    fun onCheckImageInfoClicked() {
        modelState.value = modelState.value.copy(shouldShowCheckImageDialog = true)
    }

    /**
     * Holds the dependencies so the fragment can get a view model without building them itself.
     */
    class Factory
        constructor(
            val routingNumberValidationUseCase: RoutingNumberValidationUseCase,
            val createExternalTransferAccountUseCase: CreateExternalTransferAccountUseCase,
            val dispatchers: DispatcherProvider,
        ) {
            // The provider is scoped to the fragment, so the inner factory runs only when that
            // fragment's store has no instance yet; later calls return the same view model.
            fun create(fragment: CreateExternalTransferAccountFragment) =
                ViewModelProvider(
                    fragment,
                    object : ViewModelProvider.Factory {
                        // Always builds this class whatever modelClass is; the cast holds because
                        // get is only ever called with CreateExternalTransferAccountViewModel.
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            CreateExternalTransferAccountViewModel(
                                routingNumberValidationUseCase = routingNumberValidationUseCase,
                                createExternalTransferAccountUseCase = createExternalTransferAccountUseCase,
                                dispatchers = dispatchers,
                            ) as T
                    },
                ).get(CreateExternalTransferAccountViewModel::class.java)
        }
}
