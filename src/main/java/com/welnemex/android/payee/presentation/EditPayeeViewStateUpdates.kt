/*
 * Turns each event of the edit-payee screen into a new EditPayeeViewState built from the current
 * one. The per-type functions copy a stored payee's data into the form fields and turn nulls into
 * empty strings, except where a field stays nullable. The routing number functions set the field's
 * text color, the info line below it and the validity flag together. The rest pass the state to an
 * Update class. Values declared as properties are getters, so each read builds a fresh result from
 * the current state.
 */
package com.welnemex.android.payee.presentation

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.externaltransferaccount.pending.usecase.RoutingNumberValidationUseCase
import com.welnemex.android.highrisk.ui.legacy.HighRiskViewState
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.payee.R
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeType
import java.util.UUID

/**
 * The steps of the edit-payee screen as EditPayeeViewModel applies them: each one maps the current
 * state to the next. Most hand over to the Update classes of this package.
 */

internal fun EditPayeeViewState.primaryInstitutionUpdate(primaryInstitution: PrimaryInstitution) =
    InstitutionAbilityUpdate(primaryInstitution)(this)

/**
 * Each function of this form builds the named Update with its argument and invokes it on this
 * state in one expression.
 */
internal fun EditPayeeViewState.accountsUpdate(accounts: List<Account>) = AccountsUpdate(accounts)(this)

internal fun EditPayeeViewState.highRiskTransitionUpdate(transition: HighRiskViewState.Transition) =
    HighRiskTransitionUpdate(transition)(this)

internal fun EditPayeeViewState.populateNameUpdate(payee: Payee, firstName: String, lastName: String) =
    PopulateEditViewFromPayee(payee, firstName, lastName)(this)

/**
 * Company types go through their own Update classes, while the person and P2P types below copy
 * their fields inline.
 */
internal fun EditPayeeViewState.companyCheckTypeUpdate(payeeType: PayeeType.CompanyCheck) =
    CompanyCheckEditUpdate(payeeType)(this)

internal fun EditPayeeViewState.companyElectronicTypeUpdate(payeeType: PayeeType.CompanyElectronic) =
    CompanyElectronicEditUpdate(payeeType)(this)

/**
 * orEmpty turns a null value into "", so a P2PEmail payee without a phone number leaves
 * phoneNumber as "" rather than null.
 */
internal fun EditPayeeViewState.p2pEmailTypeUpdate(payeeType: PayeeType.P2PEmail) = copy(
    payeeType = EditPayeeViewState.PayeeType.P2P_EMAIL,
    email = payeeType.email.orEmpty(),
    sharedKeyword = payeeType.sharedKeyword.orEmpty(),
    phoneNumber = payeeType.phoneNumber.orEmpty(),
)

/**
 * Copies the same three fields as p2pEmailTypeUpdate; only the payeeType value differs.
 */
internal fun EditPayeeViewState.p2pSmsTypeUpdate(payeeType: PayeeType.P2PSMS) = copy(
    payeeType = EditPayeeViewState.PayeeType.P2P_SMS,
    email = payeeType.email.orEmpty(),
    sharedKeyword = payeeType.sharedKeyword.orEmpty(),
    phoneNumber = payeeType.phoneNumber.orEmpty(),
)

/**
 * A stored routing number was accepted when the payee was created, so it starts out valid.
 */
internal fun EditPayeeViewState.personElectronicTypeUpdate(payeeType: PayeeType.PersonElectronic) = copy(
    payeeType = EditPayeeViewState.PayeeType.PERSON_ELECTRONIC,
    routingNumber = payeeType.accountInfo?.routingNumber?.value,
    isValidRoutingNumber = payeeType.accountInfo != null,
    accountNumber = payeeType.accountInfo?.accountNumber.orEmpty(),
    accountType = payeeType.accountInfo?.accountType?.name,
    phoneNumber = payeeType.phoneNumber.orEmpty(),
).withAddress(payeeType.address)

/**
 * The payee's subscriber account id fills the same accountNumber field the electronic type uses.
 * withAddress is applied after copy and touches only address fields.
 */
internal fun EditPayeeViewState.personCheckTypeUpdate(payeeType: PayeeType.PersonCheck) = copy(
    payeeType = EditPayeeViewState.PayeeType.PERSON_CHECK,
    nameOnBill = payeeType.nameOnBill.orEmpty(),
    accountNumber = payeeType.subscriberAcctIdWithPayee.orEmpty(),
    phoneNumber = payeeType.phoneNumber.orEmpty(),
).withAddress(payeeType.address)

/**
 * With a null address every field becomes an empty string except addressLine2, which stays null,
 * as it also does when streetAddress2 itself is null.
 */
private fun EditPayeeViewState.withAddress(address: PayeeAddress?) = copy(
    addressLine1 = address?.streetAddress1.orEmpty(),
    addressLine2 = address?.streetAddress2,
    city = address?.city.orEmpty(),
    state = address?.state.orEmpty(),
    zip = address?.zip.orEmpty(),
)

/**
 * Authorization is done: the password prompt and the checking view go away.
 */
internal val EditPayeeViewState.showEditPayeeUpdate
    get() = copy(highRiskState = null, showCheckingAuth = false)

/**
 * The form still holds what the user entered, so it is shown again as it was.
 */
internal val EditPayeeViewState.showEditPayeeResubmitUpdate
    get() = copy(showEditPayee = true)

/**
 * The payee is being fetched; populateNameUpdate shows the form once it has arrived.
 */
internal val EditPayeeViewState.showEditPayeeFormUpdate
    get() = copy(showLoading = true)

/**
 * Passes the whole state to the DeletePayeeStarted constructor rather than building an update and
 * invoking it.
 */
internal val EditPayeeViewState.deletePayeeUpdate get() = DeletePayeeStarted(this)

internal val EditPayeeViewState.deleteSuccessUpdate get() = DeletePayeeFlagUpdate(this)

internal val EditPayeeViewState.paymentsPendingUpdate get() = PendingPaymentsDialog(this)

internal fun EditPayeeViewState.showErrorUpdate(message: StringProvider, dialogType: EditPayeeViewState.DialogType) =
    ShowErrorUpdate(message, dialogType)(this)

/**
 * Builds the same ShowErrorUpdate as showErrorUpdate; only the name differs.
 */
internal fun EditPayeeViewState.deletePayeeErrorUpdate(message: StringProvider, dialogType: EditPayeeViewState.DialogType) =
    ShowErrorUpdate(message, dialogType)(this)

internal val EditPayeeViewState.fromAccountSelectedUpdate get() = FromAccountSelectedUpdate(this)

internal val EditPayeeViewState.fromAccountCancelledUpdate get() = FromAccountCancelledUpdate(this)

internal fun EditPayeeViewState.accountSelectedUpdate(accountId: AccountId?) = AccountSelectedUpdate(accountId)(this)

internal val EditPayeeViewState.deletePayeeClickedUpdate get() = DeletePayeeClickedUpdate(this)

internal fun EditPayeeViewState.nameUpdate(name: String) = NameUpdate(name)(this)

internal fun EditPayeeViewState.lastNameUpdate(lastName: String) = LastNameUpdate(lastName)(this)

internal fun EditPayeeViewState.nicknameUpdate(nickname: String) = NicknameUpdate(nickname)(this)

internal fun EditPayeeViewState.phoneNumberUpdate(phoneNumber: String) = PhoneNumberUpdatedUpdate(phoneNumber)(this)

/**
 * The one text field written with a plain copy, with no Update class in between.
 */
internal fun EditPayeeViewState.sharedKeywordUpdate(sharedKeyword: String) = copy(sharedKeyword = sharedKeyword)

internal fun EditPayeeViewState.addressLine1Update(addressLine1: String) = AddressLine1Update(addressLine1)(this)

internal fun EditPayeeViewState.addressLine2Update(addressLine2: String) = AddressLine2Update(addressLine2)(this)

internal fun EditPayeeViewState.cityUpdate(city: String) = CityUpdate(city)(this)

internal fun EditPayeeViewState.stateUpdate(state: String) = StateUpdate(state)(this)

internal fun EditPayeeViewState.zipUpdate(zip: String) = ZipUpdate(zip)(this)

internal fun EditPayeeViewState.accountTypeUpdate(accountType: String) = AccountTypeSelectedUpdate(accountType)(this)

internal fun EditPayeeViewState.accountNumberUpdate(accountNumber: String) = AccountNumberUpdate(accountNumber)(this)

internal fun EditPayeeViewState.nameOnBillUpdate(nameOnBill: String) = NameOnBillUpdate(nameOnBill)(this)

internal fun EditPayeeViewState.emailUpdate(notificationEmail: String) = EmailUpdate(notificationEmail)(this)

internal val EditPayeeViewState.checkInfoClickedUpdate get() = CheckInfoClickedUpdate(this)

/**
 * The routing number is stored as passed and marked valid, and the institution name from the
 * lookup is shown in the normal body color.
 */
internal fun EditPayeeViewState.routingNumberSuccessUpdate(
    routingNumber: String,
    result: RoutingNumberValidationUseCase.Result.Success,
) = copy(
    routingNumber = routingNumber,
    routingNumberTextColor = R.attr.body_text_theme_color,
    routingNumberInfo = ThemedText(
        StringProvider.stringProviderForString(result.institutionName),
        R.attr.body_text_theme_color,
    ),
    isValidRoutingNumber = true,
)

/**
 * Keeps the typed number but switches both its color and the info line to the alert color, with
 * the number_not_recognized text, and marks it invalid.
 */
internal fun EditPayeeViewState.routingNumberFailureUpdate(routingNumber: String) = copy(
    routingNumber = routingNumber,
    routingNumberTextColor = R.attr.body_text_alert_color,
    routingNumberInfo = ThemedText(
        StringProvider.stringProviderForResource(R.string.number_not_recognized),
        R.attr.body_text_alert_color,
    ),
    isValidRoutingNumber = false,
)

/**
 * A number of any length but nine is kept as typed but is not looked up.
 */
internal fun EditPayeeViewState.routingNumberInvalidUpdate(routingNumber: String) = copy(
    routingNumber = routingNumber,
    routingNumberTextColor = R.attr.body_text_theme_color,
    routingNumberInfo = null,
    isValidRoutingNumber = false,
)

internal val EditPayeeViewState.submitStartUpdate get() = EditPayeeSubmitClickedUpdate(this)

/**
 * The retry hands the request's UUID and the view model to EditPayeeSubmitRequiresPasswordUpdate,
 * which is then applied to this state.
 */
internal fun EditPayeeViewState.highRiskRetryUpdate(requestId: UUID, viewModel: EditPayeeViewModel) =
    EditPayeeSubmitRequiresPasswordUpdate(requestId, viewModel)(this)

internal val EditPayeeViewState.dialogCancelledUpdate get() = DialogCancelledUpdate(this)

/**
 * Notification switches are getters, so each read yields a new state; the two directions use
 * separate Update classes.
 */
internal val EditPayeeViewState.switchToSmsUpdate get() = SwitchNotificationToSmsUpdate(this)

internal val EditPayeeViewState.switchToEmailUpdate get() = SwitchNotificationToEmailUpdate(this)
