/*
 * Drives the edit-payee screen: it runs a high-risk password check, loads the payee into the form,
 * collects field edits, and submits or deletes the payee. All screen data lives in the single
 * viewState LiveData, which every handler changes through applyUpdate with a named update, while
 * leaving the screen is signalled through navigateBack. The high-risk flow is a loop: the current
 * highRiskState accepts an event and returns a Transition, and handleHighRiskTransition stores the
 * new state, then runs its action, which may launch IO work whose result becomes the next event.
 * The payee is fetched only after that check ends in FinishHighRiskAuthorizationSuccessfully, and
 * an edit rejected as not high-risk authorized restarts the check. Use-case calls run on
 * dispatchers.io inside viewModelScope, and their results are applied to viewState after
 * withContext returns to the launching context.
 */
package com.welnemex.android.payee.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.highrisk.ui.legacy.HighRiskViewAction
import com.welnemex.android.highrisk.ui.legacy.HighRiskViewEvent
import com.welnemex.android.highrisk.ui.legacy.HighRiskViewState
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationRequest
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.R
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeAccountInfo
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeEditData
import com.welnemex.android.payee.model.PayeeEditType
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payee.usecase.EditPayeeUseCase
import com.welnemex.android.payee.usecase.GetPayeeUseCase
import com.welnemex.android.payment.usecase.ObservePaymentFromAccountsUseCase
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.orElseThrow
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * ViewModel for the "Edit Payee" screen.
 * */
class EditPayeeViewModel(
        internal val getPayeeUseCase: GetPayeeUseCase,
        internal val editPayeeUseCase: EditPayeeUseCase,
        internal val deletePayeeUseCase: DeletePayeeUseCase,
        internal val highRiskAuthorizationService: HighRiskAuthorizationService,
        userManager: UserManager,
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        observePaymentFromAccountsUseCase: ObservePaymentFromAccountsUseCase,
        private val routingNumberLookupUseCase: RoutingNumberValidationUseCase,
        internal val payeeId: PayeeId,
        validStates: Array<String>,
        private val dispatchers: DispatcherProvider
) : ViewModel(), PaymentFromAccountViewModel {

    /**
     * The only holder of screen data; it starts with just the supplied state codes and is filled
     * in by the observers in init, the payee fetch and user input.
     */
    override val viewState =
            NonNullMutableLiveData(EditPayeeViewState(validStates = validStates.toList()))

    /**
     * One-shot signal to leave the screen, fired after a successful edit, after the positive
     * button on some error dialogs, on up press and after delete success.
     */
    val navigateBack = SingleLiveEvent<Unit>()

    /**
     * Resolved once, at construction, so building the view model throws IllegalStateException when
     * there is no active user or that user has no username; this value is the username put into
     * the high-risk state for password verification.
     */
    val username: String = userManager.getActiveUser()
            .flatMap { it.username }
            .orElseThrow { IllegalStateException("No active user") }

    /**
     * Runs in order: the two observers keep institution and from-account data in viewState, then
     * the high-risk check starts at once, so the payee is not fetched until that check finishes
     * successfully.
     */
    init {
        // Each emitted primary institution is merged into the current state rather than replacing
        // it, so field edits made meanwhile are kept.
        observePrimaryInstitutionUseCase
                .observe()
                .observeWithViewModel(this, dispatchers) { primaryInstitution ->
                    viewState.applyUpdate { primaryInstitutionUpdate(primaryInstitution) }
                }
        observePaymentFromAccountsUseCase
                .observePaymentFromAccounts()
                .observeWithViewModel(this, dispatchers) { accounts ->
                    viewState.applyUpdate { accountsUpdate(accounts) }
                }

        /* Start the high risk password check. */
        val requestId = UUID.randomUUID()
        // A fresh random requestId ties this check to its result: checkAuthorization passes the
        // same id back in CheckAuthorizationResultReceived.
        val state = HighRiskViewState.CheckingAuthorization(
                username = username,
                requestId = requestId,
                terminalErrorDialog = HighRiskViewState.TerminalErrorDialog.NONE,
        )
        val action = HighRiskViewAction.CheckAuthorization(requestId = requestId)
        // The initial state and action are fed through the same path as every later transition, so
        // no separate start-up code exists for the high-risk flow.
        handleHighRiskTransition(HighRiskViewState.Transition(state, action))
    }

    /**
     * Stores the transition's state before running its action, so the coroutines launched below
     * find that state in viewState.value.highRiskState when their result arrives. Actions other
     * than the three handled here only change state.
     */
    private fun handleHighRiskTransition(transition: HighRiskViewState.Transition) {
        viewState.applyUpdate { highRiskTransitionUpdate(transition) }
        when (val action = transition.action) {
            is HighRiskViewAction.CheckAuthorization -> checkAuthorization(action.requestId)
            is HighRiskViewAction.SubmitPasswordVerification -> requestAuthorization(
                    HighRiskAuthorizationRequest(
                            requestId = action.requestId,
                            username = transition.state.username,
                            password = action.password,
                    )
            )
            is HighRiskViewAction.FinishHighRiskAuthorizationSuccessfully -> {
                // The form is shown first; with resubmitAfterReauth set, showEditPayee skips the
                // fetch, so the field values from the rejected edit are still in state when
                // onEditPayeeSubmitClicked runs again.
                showEditPayee()
                if (viewState.value.resubmitAfterReauth) {
                    onEditPayeeSubmitClicked()
                }
            }
            else -> Unit
        }
    }

    private fun checkAuthorization(requestId: UUID) {
        viewModelScope.launch {
            // CheckAuthorizationResult is built with this view model and invoked on the IO
            // dispatcher; the coroutine is cancelled with viewModelScope.
            val result = withContext(dispatchers.io) { CheckAuthorizationResult(this@EditPayeeViewModel)() }
            // The result goes to whatever high-risk state is current when it arrives, tagged with
            // requestId; if there is no high-risk state, or accept returns null, the result is
            // dropped and the loop stops there.
            viewState.value.highRiskState?.accept(HighRiskViewEvent.CheckAuthorizationResultReceived(requestId, result))
                    ?.let { handleHighRiskTransition(it) }
        }
    }

    private fun requestAuthorization(request: HighRiskAuthorizationRequest) {
        viewModelScope.launch {
            // await suspends on the service's Rx result; an error from that source is thrown as an
            // exception in this coroutine rather than becoming an event.
            val result = withContext(dispatchers.io) { highRiskAuthorizationService.requestHighRiskAuthorization(request).await() }
            viewState.value.highRiskState?.accept(HighRiskViewEvent.RequestAuthorizationResultReceived(request.requestId, result))
                    ?.let { handleHighRiskTransition(it) }
        }
    }

    /**
     * Configures the view for editing with the fetched [Payee].
     * */
    private fun populateEditView(payee: Payee) {
        /* Person check payees keep first and last name together in one name. */
        val name = if (payee.payeeType is PayeeType.PersonCheck) {
            // The first name is the text before the first space, e.g. "Ann Marie Lee" gives "Ann";
            // a name with no space, such as "Cher", stays whole.
            payee.name.split(" ").first()
        } else {
            // Other payee types keep the whole name in the first field, only trimmed.
            payee.name
        }.trim()
        val lastName = if (payee.payeeType is PayeeType.PersonCheck) {
            // The last name is everything from the first space on, trimmed, so "Ann Marie Lee"
            // gives "Marie Lee" and "Cher" gives an empty string.
            payee.name.indexOf(" ").takeUnless { it == -1 }?.let { index ->
                payee.name.substring(startIndex = index, endIndex = payee.name.length)
            } ?: ""
        } else {
            ""
        }.trim()
        // The name update is applied before the type-specific one, so for an unrecognized type the
        // name fields are still set when the error dialog appears.
        viewState.applyUpdate {
            populateNameUpdate(payee = payee, firstName = name, lastName = lastName)
        }

        /* Populate payee-type-specific fields. */
        when (val payeeType = payee.payeeType) {
            is PayeeType.CompanyCheck -> viewState.applyUpdate {
                // Each branch passes the smart-cast subtype, so each update reads only the fields
                // of its own payee type.
                companyCheckTypeUpdate(payeeType)
            }
            is PayeeType.CompanyElectronic -> viewState.applyUpdate {
                companyElectronicTypeUpdate(payeeType)
            }
            is PayeeType.P2PEmail -> viewState.applyUpdate {
                p2pEmailTypeUpdate(payeeType)
            }
            is PayeeType.P2PSMS -> viewState.applyUpdate {
                p2pSmsTypeUpdate(payeeType)
            }
            is PayeeType.PersonElectronic -> viewState.applyUpdate {
                personElectronicTypeUpdate(payeeType)
            }
            is PayeeType.PersonCheck -> viewState.applyUpdate {
                personCheckTypeUpdate(payeeType)
            }

            /* If the PayeeType wasn't recognized, we can't continue editing. */
            is PayeeType.NotRecognizedByClient -> showError(EditPayeeViewState.DialogType.GET_PAYEE_ERROR)
        }
    }

    /**
     * Shows the editing form, or - if resubmitAfterReauth is set after the user provided
     * additional password authentication - prepares to re-submit the edit.
     *
     * The payee is only fetched when the editing form is shown.
     * */
    fun showEditPayee() {
        // Applied in both branches, before resubmitAfterReauth is read, so this update must not
        // change that flag.
        viewState.applyUpdate { showEditPayeeUpdate }
        if (viewState.value.resubmitAfterReauth) {
            viewState.applyUpdate { showEditPayeeResubmitUpdate }
        } else {
            viewState.applyUpdate { showEditPayeeFormUpdate }
            // The fetch runs on the IO dispatcher; the result is handled after withContext
            // returns, and nothing here guards against a second concurrent fetch if this is called
            // again.
            viewModelScope.launch {
                val payee = withContext(dispatchers.io) {
                    getPayeeUseCase.run(payeeId)
                }
                // A null payee shows GET_PAYEE_ERROR, whose positive button in onDialogClicked
                // navigates back.
                if (payee != null) {
                    /* We may need to show an error if the payee is a P2PSMS type and
                     * we do not have the ability to edit those payees. */
                    val p2psmsError = payee.payeeType is PayeeType.P2PSMS && !viewState.value.hasP2PSMSAbility
                    // The SMS-specific message is used only when the payee is P2PSMS and
                    // hasP2PSMSAbility is false; any other type goes on to populateEditView.
                    if (p2psmsError) {
                        showError(EditPayeeViewState.DialogType.GET_PAYEE_P2PSMS_ERROR,
                                StringProvider.stringProviderForResource(R.string.you_are_unable_to_edit_this_sms_payee)
                        )
                    } else {
                        populateEditView(payee)
                    }
                } else {
                    showError(EditPayeeViewState.DialogType.GET_PAYEE_ERROR)
                }
            }
        }
    }

    /**
     * Deletes the payee.
     * */
    private fun deletePayee(deletePendingPayments: Boolean = false) {
        // deletePayeeUpdate is applied before the request starts; deletePendingPayments is false
        // on the first attempt and true only from the pending-payments confirmation in
        // onDialogClicked.
        viewState.applyUpdate { deletePayeeUpdate }
        viewModelScope.launch {
            // DeletePayeeResult is built with this view model and the flag, then invoked on the IO
            // dispatcher.
            val result = withContext(dispatchers.io) { DeletePayeeResult(this@EditPayeeViewModel, deletePendingPayments)() }
            // The when must cover every result; the security-type results use
            // DELETE_PAYEE_SECURITY_ERROR, whose positive button navigates back, while the others
            // use the default DELETE_PAYEE_ERROR, which leaves the user on the screen.
            when (result) {
                DeletePayeeUseCase.Result.Success -> {
                    viewState.applyUpdate { deleteSuccessUpdate }
                }
                DeletePayeeUseCase.Result.PaymentsPendingError -> {
                    // Pending payments produce a state change here, not an error dialog.
                    viewState.applyUpdate { paymentsPendingUpdate }
                }
                is DeletePayeeUseCase.Result.NoAbilityError -> {
                    // The four security-type results each show the message text carried by the
                    // result.
                    showDeletePayeeErrorDialog(
                            dialogType = EditPayeeViewState.DialogType.DELETE_PAYEE_SECURITY_ERROR,
                            message = asStringProvider(result.message),
                    )
                }
                is DeletePayeeUseCase.Result.SubscriberNotActiveError -> {
                    showDeletePayeeErrorDialog(
                            dialogType = EditPayeeViewState.DialogType.DELETE_PAYEE_SECURITY_ERROR,
                            message = asStringProvider(result.message),
                    )
                }
                is DeletePayeeUseCase.Result.SubscriberDoesNotExistError -> {
                    showDeletePayeeErrorDialog(
                            dialogType = EditPayeeViewState.DialogType.DELETE_PAYEE_SECURITY_ERROR,
                            message = asStringProvider(result.message),
                    )
                }
                is DeletePayeeUseCase.Result.SubscriberLockedError -> {
                    showDeletePayeeErrorDialog(
                            dialogType = EditPayeeViewState.DialogType.DELETE_PAYEE_SECURITY_ERROR,
                            message = asStringProvider(result.message),
                    )
                }
                is DeletePayeeUseCase.Result.InternalError -> {
                    // Internal and not-found errors keep the default dialog type but show the
                    // result's own message.
                    showDeletePayeeErrorDialog(
                            message = asStringProvider(result.message),
                    )
                }
                is DeletePayeeUseCase.Result.NotFoundError -> {
                    showDeletePayeeErrorDialog(
                            message = asStringProvider(result.message),
                    )
                }
                // GenericError carries no message, so the default "something went wrong" text is
                // shown.
                DeletePayeeUseCase.Result.GenericError -> showDeletePayeeErrorDialog()
            }
        }
    }

    /**
     * Shows an error dialog.
     * */
    private fun showError(
            dialogType: EditPayeeViewState.DialogType,
            message: StringProvider = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
    ) {
        // Without a message, the default "something went wrong" resource is shown.
        viewState.applyUpdate { showErrorUpdate(message, dialogType) }
    }

    /**
     * Shows an error for [deletePayee].
     * */
    private fun showDeletePayeeErrorDialog(
            dialogType: EditPayeeViewState.DialogType = EditPayeeViewState.DialogType.DELETE_PAYEE_ERROR,
            message: StringProvider = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_on_our_end_please_try_again),
    ) {
        // Same as showError but goes through deletePayeeErrorUpdate; both defaults apply when
        // called with no arguments.
        viewState.applyUpdate { deletePayeeErrorUpdate(message, dialogType) }
    }

    fun onFromAccountSelected() {
        // Not an override, unlike the two handlers below it, which come from
        // PaymentFromAccountViewModel.
        viewState.applyUpdate { fromAccountSelectedUpdate }
    }

    override fun onFromAccountCancelled() {
        viewState.applyUpdate { fromAccountCancelledUpdate }
    }

    override fun onAccountSelected(accountId: AccountId) {
        viewState.applyUpdate { accountSelectedUpdate(accountId) }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the routing-number lookup used by routingNumberUpdated once the view model is
        // destroyed.
        routingNumberLookupUseCase.clear()
    }

    // region Event handlers
    fun onDeletePayeeClicked() {
        // Only changes state; the actual delete starts from onDialogClicked when
        // DELETE_CONFIRMATION gets a positive click.
        viewState.applyUpdate { deletePayeeClickedUpdate }
    }

    fun nameUpdated(name: String) {
        viewState.applyUpdate { nameUpdate(name) }
    }

    fun lastNameUpdated(lastName: String) {
        viewState.applyUpdate { lastNameUpdate(lastName) }
    }

    fun nicknameUpdated(nickname: String) {
        viewState.applyUpdate { nicknameUpdate(nickname) }
    }

    fun phoneNumberUpdated(phoneNumber: String) {
        viewState.applyUpdate { phoneNumberUpdate(phoneNumber) }
    }

    fun sharedKeywordUpdated(sharedKeyword: String) {
        viewState.applyUpdate { sharedKeywordUpdate(sharedKeyword) }
    }

    fun addressLine1Updated(addressLine1: String) {
        viewState.applyUpdate { addressLine1Update(addressLine1) }
    }

    fun addressLine2Updated(addressLine2: String) {
        viewState.applyUpdate { addressLine2Update(addressLine2) }
    }

    fun cityUpdated(city: String) {
        viewState.applyUpdate { cityUpdate(city) }
    }

    fun stateUpdated(state: String) {
        viewState.applyUpdate { stateUpdate(state) }
    }

    fun zipUpdated(zip: String) {
        viewState.applyUpdate { zipUpdate(zip) }
    }

    fun accountTypeSelected(accountType: String) {
        viewState.applyUpdate { accountTypeUpdate(accountType) }
    }

    fun accountNumberUpdated(accountNumber: String) {
        viewState.applyUpdate { accountNumberUpdate(accountNumber) }
    }

    fun nameOnBillUpdated(nameOnBill: String) {
        viewState.applyUpdate { nameOnBillUpdate(nameOnBill) }
    }

    fun emailUpdated(notificationEmail: String) {
        viewState.applyUpdate { emailUpdate(notificationEmail) }
    }

    fun onCheckInfoClicked() {
        viewState.applyUpdate { checkInfoClickedUpdate }
    }

    fun routingNumberUpdated(routingNumber: String) {
        // Runs on every change, before the length check, so even input that is too short cancels
        // earlier lookup work.
        routingNumberLookupUseCase.cancelExistingWork()
        // Only exactly nine characters starts a lookup: eight characters such as "12345678", or a
        // tenth character, apply routingNumberInvalidUpdate instead. The characters are not
        // checked for digits here.
        if (routingNumber.length == 9) {
            routingNumberLookupUseCase.execute(RoutingNumber(routingNumber)) {
                // Each update carries the number it belongs to; results other than Success and
                // Failure leave the state unchanged.
                when {
                    it is RoutingNumberValidationUseCase.Result.Success -> {
                        viewState.applyUpdate { routingNumberSuccessUpdate(routingNumber, it) }
                    }
                    it == RoutingNumberValidationUseCase.Result.Failure -> {
                        viewState.applyUpdate { routingNumberFailureUpdate(routingNumber) }
                    }
                    else -> Unit
                }
            }
        } else {
            viewState.applyUpdate { routingNumberInvalidUpdate(routingNumber) }
        }
    }

    fun onEditPayeeSubmitClicked() {
        // Applied before the checks below, so it is already in effect if the IllegalStateException
        // is thrown.
        viewState.applyUpdate { submitStartUpdate }
        val fromAccountId = viewState.value.paymentFromAccountState.selectedAccountId
        val payeeType = viewState.value.payeeType
        // Both values must be set before submit; the save control is expected to be disabled
        // otherwise, and a null here crashes.
        if (fromAccountId == null || payeeType == null) {
            throw IllegalStateException("Save should not be enabled if these fields are null.")
        }
        val nickname = viewState.value.nickname

        // Builds the type-specific edit from the current field values; each payee type sends only
        // its own fields.
        val payeeEdit = when (payeeType) {
            EditPayeeViewState.PayeeType.COMPANY_CHECK -> {
                val payeeName = viewState.value.name
                val phoneNumber = viewState.value.phoneNumber
                val nameOnBill = viewState.value.nameOnBill
                val accountNumber = viewState.value.accountNumber
                val address = PayeeAddress(
                        streetAddress1 = viewState.value.addressLine1,
                        streetAddress2 = viewState.value.addressLine2,
                        city = viewState.value.city,
                        state = viewState.value.state,
                        zip = viewState.value.zip,
                )
                PayeeEditType.CompanyCheck(payeeName, nameOnBill, accountNumber, phoneNumber, address)
            }
            EditPayeeViewState.PayeeType.P2P_EMAIL -> {
                val email = viewState.value.email
                PayeeEditType.P2PEmail(email)
            }
            EditPayeeViewState.PayeeType.P2P_SMS -> {
                // A blank email, e.g. "  ", is sent as null rather than as an empty string.
                val email = viewState.value.email.let { if (it.isBlank()) null else it }
                val phoneNumber = viewState.value.phoneNumber
                PayeeEditType.P2PSMS(email, phoneNumber)
            }
            EditPayeeViewState.PayeeType.COMPANY_ELECTRONIC -> {
                val accountNumber = viewState.value.accountNumber
                val nameOnBill = viewState.value.nameOnBill
                PayeeEditType.CompanyElectronic(nameOnBill, accountNumber)
            }
            EditPayeeViewState.PayeeType.PERSON_ELECTRONIC -> {
                // Precondition: routingNumber and accountType are non-null, and accountType equals
                // a PayeeAccountType constant name exactly, since valueOf throws
                // IllegalArgumentException otherwise.
                val accountInfo = PayeeAccountInfo(
                        routingNumber = viewState.value.routingNumber!!.let(::RoutingNumber),
                        accountNumber = viewState.value.accountNumber,
                        accountType = viewState.value.accountType!!.let(PayeeAccountType::valueOf),
                )
                PayeeEditType.PersonElectronic(accountInfo)
            }
            EditPayeeViewState.PayeeType.PERSON_CHECK -> {
                val payeePhoneNumber = viewState.value.phoneNumber
                val nameOnBill = viewState.value.nameOnBill
                // Reverses the split in populateEditView: "Ann" and "Marie Lee" give "Ann Marie
                // Lee", while "Ann" with an empty last name gives "Ann " and then "Ann" after the
                // outer trim.
                val name = (viewState.value.name.trim() +
                        " " +
                        viewState.value.lastName.trim()).trim()
                val accountNumber = viewState.value.accountNumber
                val address = PayeeAddress(
                        streetAddress1 = viewState.value.addressLine1,
                        streetAddress2 = viewState.value.addressLine2,
                        city = viewState.value.city,
                        state = (viewState.value.state),
                        zip = viewState.value.zip,
                )
                PayeeEditType.PersonCheck(
                        name = name,
                        nameOnBill =  nameOnBill,
                        subscriberAcctIdWithPayee = accountNumber,
                        address = address,
                        phoneNumber = payeePhoneNumber
                )
            }
        }
        // The nickname and from-account are sent for every payee type, along with the
        // type-specific edit.
        val payeeData = PayeeEditData(payeeId, nickname, fromAccountId, payeeEdit)

        viewModelScope.launch {
            // runEditPayeeUseCase runs on the IO dispatcher; the result is handled after
            // withContext returns.
            val result = withContext(dispatchers.io) { runEditPayeeUseCase(payeeData) }
            when (result) {
                is EditPayeeUseCase.Result.Success -> {
                    // Success leaves the screen at once; no state update is applied.
                    navigateBack.call()
                }
                is EditPayeeUseCase.Result.NotHighRiskAuthorizedError -> {
                    /* Start the high risk re-authorization; once it succeeds the edit is
                     * submitted again. */
                    val requestId = UUID.randomUUID()
                    // The retry state gets a fresh requestId and this view model; the edit is
                    // submitted again only through the FinishHighRiskAuthorizationSuccessfully
                    // branch of handleHighRiskTransition while resubmitAfterReauth is true.
                    viewState.applyUpdate { highRiskRetryUpdate(requestId, this@EditPayeeViewModel) }
                }
                is EditPayeeUseCase.Result.InvalidJsonBodyError -> {
                    // Validation and internal errors use EDIT_PAYEE_ERROR with the result's
                    // message, so the user stays on the form to correct it.
                    showError(
                            dialogType = EditPayeeViewState.DialogType.EDIT_PAYEE_ERROR,
                            message = asStringProvider(result.message),
                    )
                }
                is EditPayeeUseCase.Result.InvalidRoutingNumberError -> {
                    showError(
                            dialogType = EditPayeeViewState.DialogType.EDIT_PAYEE_ERROR,
                            message = asStringProvider(result.message),
                    )
                }
                is EditPayeeUseCase.Result.InvalidAccountNumberError -> {
                    showError(
                            dialogType = EditPayeeViewState.DialogType.EDIT_PAYEE_ERROR,
                            message = asStringProvider(result.message),
                    )
                }
                is EditPayeeUseCase.Result.InvalidPayeeTypeError -> {
                    showError(
                            dialogType = EditPayeeViewState.DialogType.EDIT_PAYEE_ERROR,
                            message = asStringProvider(result.message),
                    )
                }
                is EditPayeeUseCase.Result.InvalidSMSNotificationNumberError -> {
                    showError(
                            dialogType = EditPayeeViewState.DialogType.EDIT_PAYEE_ERROR,
                            message = asStringProvider(result.message),
                    )
                }
                is EditPayeeUseCase.Result.InvalidEditAttemptForP2PSMSAbilityError -> {
                    showError(
                            dialogType = EditPayeeViewState.DialogType.EDIT_PAYEE_ERROR,
                            message = asStringProvider(result.message),
                    )
                }
                is EditPayeeUseCase.Result.NoAbilityError -> {
                    // NoAbilityError alone uses EDIT_PAYEE_SECURITY_ERROR, whose positive button
                    // navigates back.
                    showError(
                            dialogType = EditPayeeViewState.DialogType.EDIT_PAYEE_SECURITY_ERROR,
                            message = asStringProvider(result.message),
                    )
                }
                is EditPayeeUseCase.Result.InternalError -> {
                    showError(
                            dialogType = EditPayeeViewState.DialogType.EDIT_PAYEE_ERROR,
                            message = asStringProvider(result.message),
                    )
                }
                // These three results carry no message and share the default text.
                EditPayeeUseCase.Result.PayeeTypeNotSupported,
                EditPayeeUseCase.Result.PayeeDoesNotExistError,
                EditPayeeUseCase.Result.GenericError -> {
                    showError(EditPayeeViewState.DialogType.EDIT_PAYEE_ERROR)
                }
            }
        }
    }

    fun submitPassword() {
        // A password event is dropped when no high-risk state exists or accept returns null;
        // otherwise it may yield SubmitPasswordVerification, which requestAuthorization handles.
        viewState.value.highRiskState?.accept(HighRiskViewEvent.SubmitPassword)?.let {
            handleHighRiskTransition(it)
        }
    }

    fun updatePassword(password: String) {
        // Each password change goes through the state machine so the stored password and any
        // derived state stay in highRiskState.
        viewState.value.highRiskState?.accept(HighRiskViewEvent.PasswordUpdated(password))?.let {
            handleHighRiskTransition(it)
        }
    }

    fun onDialogClicked(type: DialogButton) {
        // Read before dialogCancelledUpdate is applied, so the branch below acts on the dialog the
        // user actually answered.
        val dialogType = viewState.value.dialogType
        onDialogCancelled()
        // Any other button only dismisses the dialog.
        if (type == DialogButton.POSITIVE) {
            when (dialogType) {
                EditPayeeViewState.DialogType.DELETE_CONFIRMATION -> deletePayee()
                // The pending-payments confirmation repeats the delete with pending payments
                // included.
                EditPayeeViewState.DialogType.PENDING_PAYMENTS_CONFIRMATION -> deletePayee(true)

                EditPayeeViewState.DialogType.GET_PAYEE_ERROR,
                EditPayeeViewState.DialogType.GET_PAYEE_P2PSMS_ERROR,
                EditPayeeViewState.DialogType.EDIT_PAYEE_SECURITY_ERROR,
                EditPayeeViewState.DialogType.DELETE_PAYEE_SECURITY_ERROR -> {
                    // Errors that leave no usable form end the screen.
                    navigateBack.call()
                }

                // These only dismiss; the form stays open for another try.
                EditPayeeViewState.DialogType.EDIT_PAYEE_ERROR,

                EditPayeeViewState.DialogType.DELETE_PAYEE_ERROR,

                EditPayeeViewState.DialogType.CHECK_INFO,
                EditPayeeViewState.DialogType.NONE -> {
                    /* no-op */
                }
            }
        }
    }

    fun onDialogCancelled() {
        viewState.applyUpdate { dialogCancelledUpdate }
    }

    fun onUpPressed() {
        // Same one-shot event used after a successful edit or delete.
        navigateBack.call()
    }

    fun onDeletePayeeSuccessButtonClicked() {
        navigateBack.call()
    }

    fun onSwitchNotificationMethodClicked() {
        // Switching is allowed only with hasP2PSMSAbility and only between the two P2P types; any
        // other case is a no-op.
        if (viewState.value.hasP2PSMSAbility) {
            when (viewState.value.payeeType) {
                EditPayeeViewState.PayeeType.P2P_EMAIL -> {
                    viewState.applyUpdate { switchToSmsUpdate }
                }
                EditPayeeViewState.PayeeType.P2P_SMS -> {
                    viewState.applyUpdate { switchToEmailUpdate }
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    // endregion

    class Factory(
            private val getPayeeUseCase: GetPayeeUseCase,
            private val editPayeeUseCase: EditPayeeUseCase,
            private val deletePayeeUseCase: DeletePayeeUseCase,
            private val highRiskAuthorizationService: HighRiskAuthorizationService,
            private val userManager: UserManager,
            private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
            private val observePaymentFromAccountsUseCase: ObservePaymentFromAccountsUseCase,
            private val routingNumberLookupUseCase: RoutingNumberValidationUseCase,
            private val dispatcherProvider: DispatcherProvider,
    ) {

        /**
         * validStates is read from the fragment's resources inside the factory block, and payeeId
         * comes from the caller; the other dependencies are passed through unchanged.
         */
        fun create(fragment: Fragment, payeeId: PayeeId): ViewModelProvider.Factory = viewModelFactory {
            EditPayeeViewModel(
                    getPayeeUseCase = getPayeeUseCase,
                    editPayeeUseCase = editPayeeUseCase,
                    deletePayeeUseCase = deletePayeeUseCase,
                    highRiskAuthorizationService = highRiskAuthorizationService,
                    userManager = userManager,
                    observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
                    observePaymentFromAccountsUseCase = observePaymentFromAccountsUseCase,
                    routingNumberLookupUseCase = routingNumberLookupUseCase,
                    payeeId = payeeId,
                    validStates = fragment.resources.getStringArray(R.array.state_code_array),
                    dispatchers = dispatcherProvider
            )
        }
    }
}
