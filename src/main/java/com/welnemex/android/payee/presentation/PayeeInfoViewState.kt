/*
 * Holds the entered values of a payee creation form and derives from the selected payee type its
 * subtitle, header, hints, which fields show, which are required and whether the form may be
 * submitted. Field rules flow in one direction: visibility() decides per type which fields appear,
 * required() marks a field required only when isVisible accepts it, and isSubmissionEnabled checks
 * each required field against the current values. Display strings are formatted at construction,
 * while hints and the submission result are computed lazily on first access.
 */
package com.welnemex.android.payee.presentation

import androidx.annotation.StringRes
import arrow.core.NonEmptyList
import arrow.core.Validated
import arrow.core.computations.either
import arrow.core.invalidNel
import arrow.core.traverseValidated
import arrow.core.valid
import arrow.typeclasses.Semigroup
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.view.Required
import com.welnemex.android.common.ui.view.Visibility
import com.welnemex.android.payee.R
import com.welnemex.android.payee.navigation.PayeeSelectionType
import com.welnemex.android.utils.formatUSPhoneNumber
import com.welnemex.android.utils.formatZipCode
import com.welnemex.android.utils.isEmailValid
import com.welnemex.android.utils.isValidUSNumber
import com.welnemex.android.utils.isZipCodeValid

/**
 * Every derived property is fixed when the instance is built or first read, so any changed input
 * needs a new instance, for example through copy, before labels, hints or the submission result
 * reflect it.
 */
data class PayeeInfoViewState(
    val type: PayeeSelectionType,
    val phoneNumber: String? = null,
    val name: String? = null,
    val lastName: String? = null,
    val nickname: String? = null,
    val email: String? = null,
    val sharedKeyword: String? = null,
    val accountNumber: String? = null,
    val nameOnBill: String? = null,
    val streetOne: String? = null,
    val streetTwo: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val routingNumber: String? = null,
    val routingNumberTextColor: Int? = null,
    val routingNumberInfo: ThemedText? = null,
    val isValidRoutingNumber: Boolean = false,
    val accountType: String? = null,
    val dialog: Pair<ConfirmationDialogViewState, DialogType>? = null,
    val showAddPayeeProgressDialog: Boolean = false,
    val showCheckInfoDialog: Boolean = false,
    val showKeywordDescription: Boolean = false
) : Visibility<PayeeCreationFields>, Required<PayeeCreationFields> {

    @StringRes
    val subTitle: Int = when (type) {
        // Every Person variant shares one subtitle, so only Company differs.
        PayeeSelectionType.Company -> R.string.company
        PayeeSelectionType.Person.P2PSMS,
        PayeeSelectionType.Person.P2PEmail,
        PayeeSelectionType.Person.PersonCheck,
        PayeeSelectionType.Person.PersonElectronic -> R.string.person
    }

    @StringRes
    val primaryInfoHeader: Int? = when (type) {
        // Company has no primary header, so readers of this value must handle null.
        PayeeSelectionType.Company -> null
        PayeeSelectionType.Person.P2PSMS -> R.string.text_message_sms
        PayeeSelectionType.Person.P2PEmail -> R.string.email
        PayeeSelectionType.Person.PersonCheck -> R.string.capital_check
        PayeeSelectionType.Person.PersonElectronic -> R.string.direct_deposit
    }

    val secondaryInfoHeaderVisibility: Boolean = when (type) {
        PayeeSelectionType.Company -> false
        PayeeSelectionType.Person.P2PSMS -> false
        PayeeSelectionType.Person.P2PEmail -> false
        PayeeSelectionType.Person.PersonCheck -> false
        // Of all five types only PersonElectronic shows the secondary header.
        PayeeSelectionType.Person.PersonElectronic -> true
    }

    /**
     * Formatting happens once here, and a null input stays null rather than becoming an empty
     * string.
     */
    val displayPhoneNumber: String? = phoneNumber?.let { formatUSPhoneNumber(it) }
    val displayZip: String? = zip?.let { formatZipCode(it) }

    /**
     * Paired with the shown dialog in the dialog property, so the handler can tell which dialog
     * was answered.
     */
    enum class DialogType {
        DISMISS, HIGH_RISK, NO_ABILITY
    }

    /**
     * The is checks cover every Company and Person subtype, so the when needs no else branch.
     */
    val nameHint: StringProvider by lazy {
        when (type) {
            is PayeeSelectionType.Company -> StringProvider.stringProviderForResource(
                R.string.payee_name
            )
            is PayeeSelectionType.Person -> StringProvider.stringProviderForResource(
                R.string.first_name
            )
        }
    }

    val nicknameHint: StringProvider by lazy {
        when (type) {
            is PayeeSelectionType.Company -> StringProvider.stringProviderForResource(
                R.string.payee_nickname
            )
            is PayeeSelectionType.Person -> StringProvider.stringProviderForResource(
                R.string.nickname
            )
        }
    }

    // Invalid with every required field whose value is missing or malformed, otherwise valid.
    val isSubmissionEnabled: Validated<NonEmptyList<PayeeCreationFields>, Unit> by lazy {
        // traverseValidated runs every required field through the check and, via the NonEmptyList
        // semigroup, collects all failures instead of stopping at the first. bind and toValidated
        // then carry that result out unchanged. For a P2PEmail payee whose other fields are valid
        // but whose name is blank and email null, the result is Invalid holding PayeeName and
        // Email, in the order of PayeeCreationFields.values().
        either.eager<NonEmptyList<PayeeCreationFields>, Unit> {
            required().mapNotNull { (field, isRequired) -> field.takeIf { isRequired } }
                .traverseValidated(Semigroup.nonEmptyList()) { field ->
                    val isFieldValid = when (field) {
                        PayeeCreationFields.PayeeName -> name.isNullOrBlank().not()
                        PayeeCreationFields.PayeeLastName -> lastName.isNullOrBlank().not()
                        PayeeCreationFields.Nickname -> nickname.isNullOrBlank().not()
                        // Validation uses the raw phoneNumber, while the zip check below uses the
                        // formatted displayZip.
                        PayeeCreationFields.PhoneNumber -> phoneNumber != null && isValidUSNumber(phoneNumber)
                        // The address counts as valid only when street one, city and state are
                        // non-blank and the formatted zip passes isZipCodeValid. streetTwo is
                        // never checked.
                        PayeeCreationFields.Address -> streetOne.isNullOrBlank().not() && city.isNullOrBlank().not() && state.isNullOrBlank().not()
                                && displayZip != null && isZipCodeValid(displayZip)
                        PayeeCreationFields.NameOnBill -> {
                            nameOnBill.isNullOrBlank().not()
                        }
                        // The routingNumber text is not inspected here; only the
                        // isValidRoutingNumber flag supplied with the state decides this field.
                        PayeeCreationFields.RoutingNumber -> isValidRoutingNumber
                        PayeeCreationFields.AccountNumber -> accountNumber.isNullOrBlank().not()
                        PayeeCreationFields.AccountType -> accountType.isNullOrBlank().not()
                        PayeeCreationFields.SharedKeyword -> sharedKeyword.isNullOrBlank().not()
                        PayeeCreationFields.Email -> email != null && isEmailValid(email)
                    }
                    // Each valid field yields Unit and each invalid one a single-element
                    // NonEmptyList, which the traversal concatenates.
                    if (isFieldValid) Unit.valid() else field.invalidNel()
                }.bind()
        }.toValidated()
    }

    /**
     * Returns exactly one pair per enum constant, so every field gets an explicit visibility.
     */
    override fun visibility(): List<Pair<PayeeCreationFields, Boolean>> = PayeeCreationFields.values().map { field ->
        val isFieldVisible = when (field) {
            PayeeCreationFields.PayeeName -> true
            PayeeCreationFields.PayeeLastName -> type is PayeeSelectionType.Person
            PayeeCreationFields.Nickname -> true
            // Address shows for Company and for PersonCheck only.
            PayeeCreationFields.Address -> type is PayeeSelectionType.Company || type == PayeeSelectionType.Person.PersonCheck
            PayeeCreationFields.PhoneNumber -> true
            PayeeCreationFields.NameOnBill -> type is PayeeSelectionType.Company
            PayeeCreationFields.RoutingNumber -> type == PayeeSelectionType.Person.PersonElectronic
            PayeeCreationFields.AccountType -> type == PayeeSelectionType.Person.PersonElectronic
            PayeeCreationFields.SharedKeyword -> type == PayeeSelectionType.Person.P2PSMS || type == PayeeSelectionType.Person.P2PEmail
            PayeeCreationFields.Email -> type == PayeeSelectionType.Person.P2PEmail
            // This compares Company with == while the other branches use is, so for Company it
            // matches only when type equals the Company value itself.
            PayeeCreationFields.AccountNumber -> type == PayeeSelectionType.Company || type == PayeeSelectionType.Person.PersonElectronic
        }
        field to isFieldVisible
    }

    /**
     * Requirement is gated on visibility first, so a hidden field can never be required even if
     * its branch below would return true.
     */
    override fun required(): List<Pair<PayeeCreationFields, Boolean>> = PayeeCreationFields.values().map { field ->
        val isFieldRequired = if(isVisible(field)) {
            when (field) {
                PayeeCreationFields.PayeeName -> true
                PayeeCreationFields.PayeeLastName -> type is PayeeSelectionType.Person
                // Nickname and NameOnBill can be visible yet are never required, so leaving them
                // blank never blocks submission.
                PayeeCreationFields.Nickname -> false
                PayeeCreationFields.Address -> type is PayeeSelectionType.Company || type == PayeeSelectionType.Person.PersonCheck
                PayeeCreationFields.PhoneNumber -> true
                PayeeCreationFields.NameOnBill -> false
                PayeeCreationFields.RoutingNumber -> type == PayeeSelectionType.Person.PersonElectronic
                PayeeCreationFields.AccountType -> type == PayeeSelectionType.Person.PersonElectronic
                PayeeCreationFields.SharedKeyword -> type == PayeeSelectionType.Person.P2PSMS || type == PayeeSelectionType.Person.P2PEmail
                PayeeCreationFields.Email -> type == PayeeSelectionType.Person.P2PEmail
                PayeeCreationFields.AccountNumber -> type == PayeeSelectionType.Company || type == PayeeSelectionType.Person.PersonElectronic
            }
        } else {
            // Hidden fields are always reported as not required, so isSubmissionEnabled skips them
            // regardless of their stored values.
            false
        }
        field to isFieldRequired
    }
}
