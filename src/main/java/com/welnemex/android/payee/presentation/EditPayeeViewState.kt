/*
 * Holds the immutable screen state for editing a payee and derives from it, mostly from payeeType,
 * the texts, headers and per-field visibility, editability and required flags the UI reads.
 * Because the class is immutable, a change means a new instance, for example through copy(), and
 * that instance recomputes its derived values. Plain body properties are computed at construction,
 * while the lazy ones are computed on first read. visibility() feeds required(), and required()
 * feeds saveEnabled, which checks each required field and gathers every failing one rather than
 * stopping at the first. Body properties read constructor values and earlier body properties
 * during construction, so their declaration order matters.
 */
package com.welnemex.android.payee.presentation

import arrow.core.NonEmptyList
import arrow.core.Validated
import arrow.core.computations.either
import arrow.core.traverseValidated
import arrow.typeclasses.Semigroup
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.view.Editable
import com.welnemex.android.common.ui.view.Required
import com.welnemex.android.common.ui.view.Visibility
import com.welnemex.android.highrisk.ui.legacy.HighRiskViewState
import com.welnemex.android.payee.R
import com.welnemex.android.payee.presentation.EditPayeeViewState.PayeeType.COMPANY_CHECK
import com.welnemex.android.payee.presentation.EditPayeeViewState.PayeeType.COMPANY_ELECTRONIC
import com.welnemex.android.payee.presentation.EditPayeeViewState.PayeeType.P2P_EMAIL
import com.welnemex.android.payee.presentation.EditPayeeViewState.PayeeType.P2P_SMS
import com.welnemex.android.payee.presentation.EditPayeeViewState.PayeeType.PERSON_CHECK
import com.welnemex.android.payee.presentation.EditPayeeViewState.PayeeType.PERSON_ELECTRONIC
import com.welnemex.android.utils.formatUSPhoneNumber
import com.welnemex.android.utils.formatZipCode
import com.welnemex.android.utils.isEmailValid
import com.welnemex.android.utils.isValidUSNumber
import com.welnemex.android.utils.isZipCodeValid

/**
 * Only the constructor parameters take part in the generated equals, hashCode and copy. The
 * properties declared in the body do not, although each new instance recomputes them. validStates
 * is private but is still compared.
 */
data class EditPayeeViewState(
    val showEditPayee: Boolean = false,
    val hasP2PSMSAbility: Boolean = false,
    val progressDialogMessage: StringProvider? = null,
    val showingDeleteSuccess: Boolean = false,
    val confirmationDialog: ConfirmationDialogViewState? = null,
    val showCheckingAuth: Boolean = true,
    val showLoading: Boolean = false,
    val showProgress: Boolean = false,
    val showFromAccountSelection: Boolean = false,

    val payeeType: PayeeType? = null,
    val name: String = "",
    val lastName: String = "",
    val nickname: String = "",
    val phoneNumber: String = "",
    val email: String = "",
    val addressLine1: String = "",
    val addressLine2: String? = null,
    val city: String = "",
    val state: String = "",
    val zip: String = "",
    val accountNumber: String = "",
    val sharedKeyword: String = "",
    val nameOnBill: String = "",
    val routingNumber: String? = null,
    val routingNumberTextColor: Int? = null,
    val routingNumberInfo: ThemedText? = null,
    val isValidRoutingNumber: Boolean = false,

    val accountType: String? = null,
    val highRiskState: HighRiskViewState? = null,

    val accounts: List<Account> = emptyList(),
    val accountId: AccountId? = null,
    val dialogType: DialogType = DialogType.NONE,
    val resubmitAfterReauth: Boolean = false,
    private val validStates: List<String> = emptyList(),
) : PaymentFromAccountStateProvider,
    Visibility<EditPayeeField>,
    Editable<EditPayeeField>,
    Required<EditPayeeField> {

    // Drives almost every derived value below. The check types deliver by check, the electronic
    // and P2P types deliver electronically, and a null payeeType falls through to the defaults.
    enum class PayeeType {
        COMPANY_CHECK,
        PERSON_CHECK,
        P2P_EMAIL,
        P2P_SMS,
        COMPANY_ELECTRONIC,
        PERSON_ELECTRONIC
    }

    enum class DialogType {
        NONE,
        DELETE_CONFIRMATION,
        PENDING_PAYMENTS_CONFIRMATION,
        GET_PAYEE_ERROR,
        GET_PAYEE_P2PSMS_ERROR,
        EDIT_PAYEE_ERROR,
        EDIT_PAYEE_SECURITY_ERROR,
        DELETE_PAYEE_SECURITY_ERROR,
        DELETE_PAYEE_ERROR,
        CHECK_INFO,
    }

    // Switches to the verification title whenever highRiskState is non-null, whatever it holds.
    val title: StringProvider by lazy {
        if (highRiskState != null) {
            StringProvider.stringProviderForResource(R.string.verification)
        } else {
            StringProvider.stringProviderForResource(R.string.edit_payee)
        }
    }

    // Formats on first read and caches the result. phoneNumber itself stays unformatted, and the
    // PhoneNumber check in saveEnabled uses that raw value.
    val displayPhone: String by lazy {
        phoneNumber.formatUSPhoneNumber()
    }

    // Unlike the phone, the formatted zip is what the Address check in saveEnabled validates.
    val displayZip: String by lazy {
        zip.formatZipCode()
    }

    // Hidden during a high-risk step and once a delete has succeeded.
    val showDeleteButton: Boolean = highRiskState == null && !showingDeleteSuccess

    // Offering the switch to phone also needs hasP2PSMSAbility, while showSwitchToEmail below
    // needs only the P2P_SMS type.
    val showSwitchToPhone: Boolean = payeeType == P2P_EMAIL && hasP2PSMSAbility

    val showSwitchToEmail: Boolean = payeeType == P2P_SMS

    // Wraps a "by check" or "electronically" resource inside delivers_param_from, and yields an
    // empty string provider when payeeType is null. It must stay declared above
    // paymentFromAccountState, which reads it during construction.
    val deliversFromText: StringProvider = when (payeeType) {
        null -> StringProvider.stringProviderForString("")
        COMPANY_CHECK,
        PERSON_CHECK -> {
            StringProvider.stringProviderForResource(
                R.string.delivers_param_from,
                StringProvider.stringProviderForResource(R.string.by_check),
            )
        }
        COMPANY_ELECTRONIC,
        PERSON_ELECTRONIC,
        P2P_SMS,
        P2P_EMAIL -> {
            StringProvider.stringProviderForResource(
                R.string.delivers_param_from,
                StringProvider.stringProviderForResource(R.string.electronically),
            )
        }
    }

    // Built once from this instance's deliversFromText, accounts and accountId, so a new instance
    // is needed for it to reflect changed values.
    override val paymentFromAccountState: PaymentFromAccountViewState = PaymentFromAccountModelState(
        deliversFromText,
        accounts,
        accountId,
    )

    // Label of the account whose id equals accountId, shown as the name followed by the numbers in
    // parentheses. It is null when accountId is null or matches no account, and the first match
    // wins if ids repeat. saveEnabled reads it during construction, so it must stay declared above
    // saveEnabled.
    val fromAccount: String? = accounts.find { it.id == accountId }?.let {
        "${it.name} (${it.numbers})"
    }

    val payeeNameHint: StringProvider by lazy {
        when (payeeType) {
            // PERSON_CHECK asks only for a first name, since for that type alone visibility() also
            // shows PayeeLastName. A null payeeType and the company types get the generic payee
            // name hint.
            PERSON_CHECK -> StringProvider.stringProviderForResource(R.string.first_name)
            PERSON_ELECTRONIC,
            P2P_SMS,
            P2P_EMAIL -> StringProvider.stringProviderForResource(R.string.first_and_last_name)
            else -> StringProvider.stringProviderForResource(R.string.payee_name)
        }
    }

    val payeeNicknameHint: StringProvider by lazy {
        when (payeeType) {
            COMPANY_CHECK,
            COMPANY_ELECTRONIC -> StringProvider.stringProviderForResource(R.string.payee_nickname_optional)
            else -> StringProvider.stringProviderForResource(R.string.nickname_optional)
        }
    }

    // String resource id for the section header, or null for the P2P types and for a null
    // payeeType.
    val primaryInfoHeader: Int? = when (payeeType) {
        COMPANY_CHECK,
        PERSON_CHECK -> R.string.capital_check
        COMPANY_ELECTRONIC,
        PERSON_ELECTRONIC -> R.string.direct_deposit
        else -> null
    }

    val secondaryInfoHeaderVisibility: Boolean =
        payeeType == COMPANY_ELECTRONIC ||
            payeeType == PERSON_ELECTRONIC

    // Valid only when every required field holds a valid value; otherwise lists the invalid fields
    val saveEnabled: Validated<NonEmptyList<EditPayeeField>, Unit> =
        either.eager<NonEmptyList<EditPayeeField>, Unit> {
            // Only fields that required() marks true are checked. traverseValidated with the
            // NonEmptyList semigroup combines every result, so two failing fields give Invalid
            // holding both, in EditPayeeField.values() order. bind() lifts that result into the
            // either block, and toValidated() turns it back. For example, if PayeeLastName and
            // Address are required, lastName is blank and state is missing from validStates, the
            // result is Invalid of those two fields. If no required field fails, the result is
            // Valid(Unit).
            required()
                .mapNotNull { (field, isRequired) -> field.takeIf { isRequired } }
                .traverseValidated(Semigroup.nonEmptyList<EditPayeeField>()) { field ->
                    val fieldValid = when (field) {
                        EditPayeeField.NameOnBill -> nameOnBill.isNotBlank()
                        EditPayeeField.PayeeLastName -> lastName.isNotBlank()
                        EditPayeeField.Nickname -> nickname.isNotBlank()
                        EditPayeeField.PhoneNumber -> isValidUSNumber(phoneNumber)
                        // With the default empty validStates no state matches, so Address cannot
                        // pass until valid states are supplied.
                        EditPayeeField.Address -> addressLine1.isNotBlank() &&
                            city.isNotBlank() &&
                            validStates.contains(state) &&
                            isZipCodeValid(displayZip)
                        // Passes only when accountId matches one of accounts, because fromAccount
                        // is null otherwise.
                        EditPayeeField.FromAccount -> !fromAccount.isNullOrBlank()
                        // && binds tighter than ||, so this passes for every type except
                        // COMPANY_CHECK, COMPANY_ELECTRONIC and PERSON_ELECTRONIC. Those three
                        // also need a non-blank accountNumber.
                        EditPayeeField.AccountNumber ->
                            payeeType != COMPANY_CHECK &&
                                payeeType != COMPANY_ELECTRONIC &&
                                payeeType != PERSON_ELECTRONIC ||
                                accountNumber.isNotBlank()
                        EditPayeeField.Email -> isEmailValid(email)
                        EditPayeeField.Keyword -> sharedKeyword.isNotBlank()
                        EditPayeeField.PayeeName -> name.isNotBlank()
                        // Uses the flag already held in the state rather than checking
                        // routingNumber here.
                        EditPayeeField.RoutingNumber -> isValidRoutingNumber
                        // Any non-null accountType passes, even a blank one.
                        EditPayeeField.AccountType -> accountType != null
                    }
                    if (fieldValid) {
                        Validated.Valid(Unit)
                    } else {
                        // invalidNel wraps the field in a one-element list so that the semigroup
                        // can append later failures to it.
                        Validated.invalidNel(field)
                    }
                }
                .bind()
        }.toValidated()

    // The fields in the first group are always editable. The rest depend on payeeType or on the
    // number of accounts.
    override fun editable(): List<Pair<EditPayeeField, Boolean>> =
        EditPayeeField.values().map {
            it to when (it) {
                EditPayeeField.NameOnBill,
                EditPayeeField.Email,
                EditPayeeField.AccountType,
                EditPayeeField.RoutingNumber,
                EditPayeeField.PayeeLastName,
                EditPayeeField.Nickname,
                -> true
                // With zero or one account there is nothing to choose, so the selector is locked.
                EditPayeeField.FromAccount -> accounts.size > 1
                // COMPANY_ELECTRONIC locks the phone, address and account number, and P2P_EMAIL
                // locks the phone as well.
                EditPayeeField.PhoneNumber ->
                    payeeType != COMPANY_ELECTRONIC && payeeType != P2P_EMAIL
                EditPayeeField.Address ->
                    payeeType != COMPANY_ELECTRONIC
                EditPayeeField.AccountNumber ->
                    payeeType != COMPANY_ELECTRONIC
                // The payee name can be changed only for the two check types.
                EditPayeeField.PayeeName ->
                    payeeType == COMPANY_CHECK || payeeType == PERSON_CHECK
                // Keyword is locked for the P2P types, which are the only types for which
                // visibility() shows it.
                EditPayeeField.Keyword ->
                    payeeType != P2P_SMS && payeeType != P2P_EMAIL
            }
        }

    // For example, PERSON_CHECK shows Nickname, FromAccount, PhoneNumber, PayeeName, Address and
    // PayeeLastName. A null payeeType shows only the four fields that are always visible.
    override fun visibility(): List<Pair<EditPayeeField, Boolean>> =
        EditPayeeField.values().map { field ->
            field to when (field) {
                EditPayeeField.Nickname,
                EditPayeeField.FromAccount,
                EditPayeeField.PhoneNumber,
                EditPayeeField.PayeeName,
                -> true
                EditPayeeField.NameOnBill ->
                    payeeType == COMPANY_CHECK || payeeType == COMPANY_ELECTRONIC
                EditPayeeField.Address ->
                    payeeType == COMPANY_CHECK ||
                        payeeType == PERSON_CHECK ||
                        payeeType == COMPANY_ELECTRONIC
                EditPayeeField.AccountNumber ->
                    payeeType == COMPANY_CHECK ||
                        payeeType == COMPANY_ELECTRONIC ||
                        payeeType == PERSON_ELECTRONIC
                EditPayeeField.Keyword ->
                    payeeType == P2P_SMS ||
                        payeeType == P2P_EMAIL
                // AccountType and RoutingNumber appear together, and only for PERSON_ELECTRONIC.
                EditPayeeField.AccountType -> payeeType == PERSON_ELECTRONIC
                EditPayeeField.RoutingNumber -> payeeType == PERSON_ELECTRONIC
                EditPayeeField.Email -> payeeType == P2P_EMAIL
                EditPayeeField.PayeeLastName -> payeeType == PERSON_CHECK
            }
        }

    // Each field's flag follows one of three rules. The first group is never required. The second
    // group is required exactly when isVisible reports the field as visible. Email is required
    // only for P2P_EMAIL.
    override fun required(): List<Pair<EditPayeeField, Boolean>> =
        EditPayeeField.values().map { field ->
            val isVisible = isVisible(field)
            field to when (field) {
                // Optional fields, so blank or invalid values in them never block saving.
                EditPayeeField.NameOnBill,
                EditPayeeField.Nickname,
                EditPayeeField.FromAccount,
                EditPayeeField.Keyword,
                -> false
                EditPayeeField.AccountType,
                EditPayeeField.RoutingNumber,
                EditPayeeField.PayeeLastName,
                EditPayeeField.PhoneNumber,
                EditPayeeField.Address,
                EditPayeeField.AccountNumber,
                EditPayeeField.PayeeName,
                -> isVisible
                // Email is tied to payeeType directly, which gives the same result as its
                // visibility rule.
                EditPayeeField.Email ->
                    payeeType == P2P_EMAIL
            }
        }
}
