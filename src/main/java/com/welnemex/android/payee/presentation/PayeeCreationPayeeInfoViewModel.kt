/*
 * Holds the state of a payee creation form in one PayeeInfoViewState LiveData, updating it field
 * by field as the user types and selects. Routing numbers are checked as they are entered, and the
 * lookup result drives the hint text, its colour and the validity flag. On submission the current
 * state is turned into PayeeCreationData for the selection type fixed at construction, and the
 * creation use case runs on the io dispatcher. Each result becomes a success event or an error
 * dialog. The dialog is kept as a pair with a DialogType, which onDialogClicked reads to choose
 * between the high-risk event, the out-of-flow event or plain dismissal.
 */
package com.welnemex.android.payee.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.payee.R
import com.welnemex.android.payee.model.PayeeAccountInfo
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.navigation.PayeeSelectionType
import com.welnemex.android.payee.presentation.PayeeInfoViewState.DialogType
import com.welnemex.android.payee.usecase.PayeeCreationData
import com.welnemex.android.payee.usecase.PayeeCreationType
import com.welnemex.android.payee.usecase.PayeeCreationUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.exhaustive
import com.welnemex.android.utils.limitDigitLength
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The selection type is only a constructor argument, so one instance serves one payee kind, and
 * onSubmissionClicked branches on the copy stored in the state.
 */
class PayeeCreationPayeeInfoViewModel(
    val createPayeeUseCase: PayeeCreationUseCase,
    val routingNumberLookupUseCase: RoutingNumberValidationUseCase,
    private val dispatchers: DispatcherProvider,
    payeeSelectionType: PayeeSelectionType
): ViewModel() {

    /**
     * Only the selection type is set at the start, and every handler below replaces this value
     * with a modified copy.
     */
    val viewState = NonNullMutableLiveData(PayeeInfoViewState(type = payeeSelectionType))

    val navigation = NavigationLiveEvent()

    /**
     * Carries the name that was sent with the creation request, so the success screen shows the
     * composed name rather than any single raw field.
     */
    val navigateToSuccess = SingleLiveEvent<String>()
    val navigateOutOfFlow = SingleLiveEvent<Unit>()
    val navigateToHighRisk = SingleLiveEvent<Unit>()

    /**
     * Holds the shared dependencies so that each screen only has to supply its selection type when
     * it asks for a ViewModelProvider.Factory.
     */
    class Factory(
        private val createPayeeUseCase: PayeeCreationUseCase,
        private val routingNumberLookupUseCase: RoutingNumberValidationUseCase,
        private val dispatchers: DispatcherProvider
    ) {

        fun create(
            payeeSelectionType: PayeeSelectionType
        ): ViewModelProvider.Factory = viewModelFactory {
            PayeeCreationPayeeInfoViewModel(createPayeeUseCase, routingNumberLookupUseCase, dispatchers, payeeSelectionType)
        }
    }

    fun onSharedInfoClicked() {
        // Each click flips the flag, so two clicks return the description to its previous
        // visibility.
        viewState.applyUpdate { copy(showKeywordDescription = !showKeywordDescription) }
    }
    fun onCheckInfoClicked() {
        // Only ever set to true here; dismissDialog is what turns it back off.
        viewState.applyUpdate { copy(showCheckInfoDialog = true) }
    }

    fun onEmailEntered(email: String) {
        viewState.update { it.copy(email = email) }
    }

    fun onAccountNumberEntered(accountNumber: String) {
        viewState.update { it.copy(accountNumber = accountNumber) }
    }

    fun onSharedKeywordEntered(keyword: String) {
        viewState.update { it.copy(sharedKeyword = keyword) }
    }

    fun onNameEntered(name: String) {
        viewState.update { it.copy(name = name) }
    }

    fun onLastNameEntered(lastName: String) {
        viewState.update { it.copy(lastName = lastName) }
    }

    fun onNicknameEntered(nickname: String) {
        viewState.update { it.copy(nickname = nickname) }
    }

    fun onPhoneNumberEntered(phoneNumber: String) {
        // Only the result of limitDigitLength with a limit of 10 is stored, never the text as
        // typed.
        val digitsOnlyPhoneNumber = phoneNumber.limitDigitLength(10)
        viewState.update { it.copy(phoneNumber = digitsOnlyPhoneNumber) }
    }

    fun onAccountTypeSelected(accountType: String) {
        viewState.applyUpdate { copy(accountType = accountType) }
    }

    fun onStreetOneEntered(streetOne: String) {
        viewState.applyUpdate { copy(streetOne = streetOne) }
    }

    fun onStreetTwoEntered(streetTwo: String) {
        viewState.applyUpdate { copy(streetTwo = streetTwo) }
    }

    fun onCityEntered(city: String) {
        viewState.applyUpdate { copy(city = city) }
    }

    fun onStateTextEntered(state: String) {
        viewState.applyUpdate {
            // Uppercasing uses the root locale, so the stored state text is the same on every
            // device.
            val stateUpperCase = state.uppercase(Locale.ROOT)
            copy(state = stateUpperCase)
        }
    }

    fun onZipEntered(zip: String) {
        //Limit zip digits to 9
        val digitsOnlyZip = zip.limitDigitLength(9)
        viewState.applyUpdate { copy(zip = digitsOnlyZip) }
    }

    fun onNameOnBillEntered(nameOnBill: String) {
        viewState.applyUpdate { copy(nameOnBill = nameOnBill) }
    }

    /**
     * The lookup is cancelled on every entry, before the length check. This means a shorter entry
     * also stops the work started for an earlier 9-character value.
     */
    fun onRoutingNumberEntered(routingNumber: String) {
        routingNumberLookupUseCase.cancelExistingWork()
        // Only an entry of exactly 9 characters starts a lookup: "12345678" takes the else branch,
        // while "123456789" is sent for validation. On the 9-character path the stored
        // routingNumber changes only when the callback runs, so until then the state keeps the
        // previous value.
        if (routingNumber.length == 9) {
            routingNumberLookupUseCase.execute(RoutingNumber(routingNumber)) { result ->
                when (result) {
                    // An unrecognised number is still stored, but it is marked invalid and shown
                    // with the not-recognised message in the alert colour.
                    RoutingNumberValidationUseCase.Result.Failure -> {
                        viewState.applyUpdate {
                            copy(
                                routingNumber = routingNumber,
                                routingNumberTextColor = R.attr.body_text_alert_color,
                                routingNumberInfo = ThemedText(
                                    string = StringProvider.stringProviderForResource(R.string.number_not_recognized),
                                    color = R.attr.body_text_alert_color
                                ),
                                isValidRoutingNumber = false
                            )
                        }
                    }
                    is RoutingNumberValidationUseCase.Result.Success -> {
                        // On success the institution name from the result becomes the hint, shown
                        // in the theme colour, and the number is marked valid.
                        viewState.applyUpdate {
                            copy(
                                routingNumber = routingNumber,
                                routingNumberTextColor = R.attr.body_text_theme_color,
                                routingNumberInfo = ThemedText(
                                    string = StringProvider.stringProviderForString(result.institutionName),
                                    color = R.attr.body_text_theme_color
                                ),
                                isValidRoutingNumber = true
                            )
                        }
                    }
                }
            }
        } else {
            // Any length other than 9 clears the hint, restores the theme colour and marks the
            // number invalid.
            viewState.applyUpdate {
                copy(
                    routingNumber = routingNumber,
                    routingNumberTextColor = R.attr.body_text_theme_color,
                    routingNumberInfo = null,
                    isValidRoutingNumber = false
                )
            }
        }
    }

    /**
     * Only the positive button leads anywhere, and which event fires depends on the DialogType
     * stored with the current dialog. Other buttons fall through, and every click still ends in
     * dismissDialog.
     */
    fun onDialogClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> {
                // This is null when no dialog is set, and that case is handled the same way as
                // DISMISS.
                when (viewState.value.dialog?.second) {
                    DialogType.HIGH_RISK -> navigateToHighRisk.call()
                    DialogType.NO_ABILITY -> navigateOutOfFlow.call()
                    DialogType.DISMISS, null -> dismissDialog()
                }
            }
            else -> {
            }
        }
        // Runs after the branch for every button, so after any click both the dialog and the
        // check-info flag are cleared.
        dismissDialog()
    }

    fun onDialogCancelled() {
        dismissDialog()
    }

    /**
     * Reads one snapshot of the state and builds the request for the current selection type. A
     * missing required field makes error() throw IllegalStateException, so no request is sent.
     */
    fun onSubmissionClicked() {
        // This local value shadows the LiveData field, so the rest of this method reads the
        // snapshot taken here.
        val viewState = viewState.value
        // For Company the name is used as is. For the person types the trimmed first name and the
        // last name are joined with one space, so " Ana " and "Lee" give "Ana Lee". The last name
        // is not trimmed, and a null in either part makes the whole name null.
        val paymentName = when (viewState.type) {
            PayeeSelectionType.Company -> viewState.name
            PayeeSelectionType.Person.P2PEmail,
            PayeeSelectionType.Person.P2PSMS,
            PayeeSelectionType.Person.PersonCheck,
            PayeeSelectionType.Person.PersonElectronic -> {
                val firstName = viewState.name
                val lastName = viewState.lastName
                if (firstName != null && lastName != null) "${firstName.trim()} $lastName" else null
            }
        } ?: error("Name required to create a payee")

        // A null or empty nickname is sent as null.
        val payeeNickName = viewState.nickname.takeUnless { it.isNullOrEmpty() }
        // The phone number is required for every selection type, so it is read before the branch.
        val phoneNumber = viewState.phoneNumber
            ?: error("phoneNumber required to create a payee")

        when (viewState.type) {
            // Every address part except the second street line is required. nameOnBill is passed
            // even when null, and a null account number throws NullPointerException through the !!
            // operator.
            PayeeSelectionType.Company -> {
                val streetOne = viewState.streetOne
                    ?: error("street required to create a payee")

                val streetTwo = viewState.streetTwo
                val city = viewState.city
                    ?: error("city required to create a payee")

                val state = viewState.state
                    ?: error("state required to create a payee")

                val zip = viewState.zip
                    ?: error("zip required to create a payee")

                val payeeAddress = PayeeAddress(
                    streetAddress1 = streetOne,
                    streetAddress2 = streetTwo,
                    city = city,
                    state = state,
                    zip = zip
                )
                val nameOnBill = viewState.nameOnBill
                val accountNumber = viewState.accountNumber!!
                val type = PayeeCreationType.CompanyAdd(
                    nameOnBill = nameOnBill,
                    subscriberAcctIdWithPayee = accountNumber,
                    phoneNumber = phoneNumber,
                    address = payeeAddress
                )

                createPayee(PayeeCreationData(paymentName, payeeNickName, type))
            }

            // SMS payees send no email or address; only the shared keyword is required on top of
            // the name and phone number.
            PayeeSelectionType.Person.P2PSMS -> {
                val sharedKeyword = viewState.sharedKeyword
                    ?: error("shared keyword required to create a payee")

                val type = PayeeCreationType.P2PSMSAdd(
                    email = null,
                    sharedKeyword = sharedKeyword,
                    phoneNumber = phoneNumber,
                    address = null
                )

                createPayee(PayeeCreationData(paymentName, payeeNickName, type))
            }

            // Email payees need both the email and the shared keyword.
            PayeeSelectionType.Person.P2PEmail -> {
                val email = viewState.email
                    ?: error("email required to create a payee")
                val sharedKeyword = viewState.sharedKeyword
                    ?: error("shared keyword required to create a payee")
                val type = PayeeCreationType.P2PEmailAdd(
                    email = email,
                    sharedKeyword = sharedKeyword,
                    phoneNumber = phoneNumber,
                    address = null
                )

                createPayee(PayeeCreationData(name = paymentName, nickname = payeeNickName, payeeCreationType = type))
            }

            // Unlike Company, both nameOnBill and accountNumber may be null here and are passed on
            // unchecked; only the address parts are required.
            PayeeSelectionType.Person.PersonCheck -> {
                val nameOnBill = viewState.nameOnBill
                val accountNumber = viewState.accountNumber

                val streetOne = viewState.streetOne
                    ?: error("street required to create a payee")

                val streetTwo = viewState.streetTwo
                val city = viewState.city
                    ?: error("city required to create a payee")

                val state = viewState.state
                    ?: error("state required to create a payee")

                val zip = viewState.zip
                    ?: error("zip required to create a payee")

                val payeeAddress = PayeeAddress(
                    streetAddress1 = streetOne,
                    streetAddress2 = streetTwo,
                    city = city,
                    state = state,
                    zip = zip
                )

                val type = PayeeCreationType.PersonCheckAdd(
                    nameOnBill = nameOnBill,
                    subscriberAcctIdWithPayee = accountNumber,
                    phoneNumber = phoneNumber,
                    address = payeeAddress
                )

                createPayee(PayeeCreationData(paymentName, payeeNickName, type))
            }

            // The routing number is read from the state, which on the lookup path is written only
            // when a lookup callback arrives.
            PayeeSelectionType.Person.PersonElectronic -> {
                val routingNumber = RoutingNumber(
                    viewState.routingNumber
                        ?: error("routingNumber required to create a payee")
                )

                val accountNumber = viewState.accountNumber
                    ?: error("accountNumber required to create a payee")
                val accountType = viewState.accountType
                    ?: error("accountType required to create a payee")
                // valueOf needs the stored text to match a PayeeAccountType constant name exactly;
                // any other text throws IllegalArgumentException.
                val payeeAccountType = PayeeAccountType.valueOf(accountType)

                val payeeAccountInfo = PayeeAccountInfo(
                    routingNumber = routingNumber,
                    accountNumber = accountNumber,
                    accountType = payeeAccountType
                )

                val type = PayeeCreationType.PersonElectronicAdd(
                    accountInfo = payeeAccountInfo,
                    phoneNumber = phoneNumber,
                    address = null
                )

                createPayee(PayeeCreationData(paymentName, payeeNickName, type))
            }
        }.exhaustive()
    }

    /**
     * Clears the error dialog and the check-info dialog together, so one call closes whichever of
     * the two is showing.
     */
    private fun dismissDialog() {
        viewState.update { it.copy(dialog = null, showCheckInfoDialog = false) }
    }

    /**
     * Lets the lookup use case release its pending work once the ViewModel is no longer used.
     */
    override fun onCleared() {
        super.onCleared()
        routingNumberLookupUseCase.clear()
    }

    /**
     * showAddPayeeProgressDialog is set before the coroutine starts, so the UI shows loading at once, and it is
     * cleared before the result is handled.
     */
    private fun createPayee(payeeCreationData: PayeeCreationData) {
        viewState.update { it.copy(showAddPayeeProgressDialog = true) }
        viewModelScope.launch {
            // The use case runs on the io dispatcher, and execution then returns to viewModelScope
            // for the state updates and events below.
            val result = withContext(dispatchers.io) {
                createPayeeUseCase.run(payeeCreationData)
            }
            viewState.update { it.copy(showAddPayeeProgressDialog = false) }
            when (result) {
                is PayeeCreationUseCase.Result.Success -> {
                    // The success event carries payeeCreationData.name, which is the paymentName
                    // built in onSubmissionClicked.
                    navigateToSuccess.value = payeeCreationData.name
                }
                is PayeeCreationUseCase.Result.ForbiddenNoAbility -> {
                    // NO_ABILITY makes the positive button fire navigateOutOfFlow in
                    // onDialogClicked.
                    showBillPayErrorDialog(result.userFriendlyMessage, DialogType.NO_ABILITY)
                }
                is PayeeCreationUseCase.Result.NotHighRiskAuthed -> {
                    // HIGH_RISK makes the positive button fire navigateToHighRisk.
                    showBillPayErrorDialog(result.userFriendlyMessage, DialogType.HIGH_RISK)
                }
                is PayeeCreationUseCase.Result.InvalidAccountNumber -> {
                    // This result, like the others marked DISMISS, only shows the message, and the
                    // positive button closes the dialog.
                    showBillPayErrorDialog(result.userFriendlyMessage, DialogType.DISMISS)
                }
                is PayeeCreationUseCase.Result.InvalidAddAttemptForP2PSMSAbility -> {
                    showBillPayErrorDialog(result.userFriendlyMessage, DialogType.DISMISS)
                }
                is PayeeCreationUseCase.Result.InvalidPayeeType -> {
                    showBillPayErrorDialog(result.userFriendlyMessage, DialogType.DISMISS)
                }
                is PayeeCreationUseCase.Result.InvalidSMSNotificationPhoneNumber -> {
                    showBillPayErrorDialog(result.userFriendlyMessage, DialogType.DISMISS)
                }
                is PayeeCreationUseCase.Result.InvalidRoutingNumber -> {
                    showBillPayErrorDialog(result.userFriendlyMessage, DialogType.DISMISS)
                }
                is PayeeCreationUseCase.Result.BillPayError -> {
                    showBillPayErrorDialog(result.userFriendlyMessage, DialogType.DISMISS)
                }
                // GenericFailure has no message of its own, so a fixed string resource is shown
                // instead, still with DISMISS behaviour.
                PayeeCreationUseCase.Result.GenericFailure -> {
                    viewState.update {
                        it.copy(dialog = Pair(ConfirmationDialogViewState(
                            userRequiredToPressButton = true,
                            message = R.string.oops_something_went_wrong_on_our_end_please_try_again_later
                                .asStringProvider(),
                            positiveButtonText = R.string.ok.asStringProvider()
                        ), DialogType.DISMISS))
                    }
                }
            }.exhaustive()
        }
    }

    /**
     * Wraps the message from the result in a dialog that needs a button press. The paired type is
     * what onDialogClicked later reads to pick the positive-button action.
     */
    private fun showBillPayErrorDialog(message: String, type: DialogType) {
        viewState.update {
            it.copy(
                dialog = Pair(
                    first = ConfirmationDialogViewState(
                        userRequiredToPressButton = true,
                        message = message.asStringProvider(),
                        positiveButtonText = R.string.ok.asStringProvider()
                    ),
                    second = type
                )
            )
        }
    }
}
