/*
 * Extension functions that turn a DisplayPayee into values for the payee details screen, mostly by
 * branching on the payee's PayeeType. Each when is used as an expression without else, so the
 * compiler forces every listed subtype to be handled and any new subtype must be added here.
 * NotRecognizedByClient yields null from every function except the two name accessors, which read
 * the payee directly.
 */
@file:JvmName("DisplayPayeeKt")

package com.welnemex.android.payment.presentation.payeedetails

import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payment.R

fun DisplayPayee.primaryName() = payee.name

fun DisplayPayee.secondaryName() = payee.nickname

fun DisplayPayee.payeeAccountNumber() =
    when (val payeeType = payee.payeeType) {
        is PayeeType.PersonElectronic -> {
            // Only personal electronic payees expose an account number, and accountInfo may be
            // absent, which also gives null.
            payeeType.accountInfo?.accountNumber
        }

        is PayeeType.CompanyCheck,
        is PayeeType.PersonCheck,
        is PayeeType.P2PEmail,
        is PayeeType.P2PSMS,
        is PayeeType.CompanyElectronic,
        PayeeType.NotRecognizedByClient -> null
    }

fun DisplayPayee.displayPaymentMethod() =
    when (payee.payeeType) {
        is PayeeType.CompanyCheck,
        is PayeeType.PersonCheck -> {
            // Returns a string resource id rather than text.
            R.string.check_payment
        }

        is PayeeType.P2PEmail,
        is PayeeType.P2PSMS,
        is PayeeType.CompanyElectronic,
        is PayeeType.PersonElectronic -> {
            R.string.electronic_payment
        }

        PayeeType.NotRecognizedByClient -> null
    }

fun DisplayPayee.displayStreetAddress() =
    when (val payeeType = payee.payeeType) {
        is PayeeType.CompanyCheck -> {
            // Check and electronic payees carry an optional address, and only its first street
            // line is shown.
            payeeType.address?.streetAddress1
        }

        is PayeeType.PersonCheck -> {
            payeeType.address?.streetAddress1
        }

        is PayeeType.CompanyElectronic -> {
            payeeType.address?.streetAddress1
        }

        is PayeeType.PersonElectronic -> {
            payeeType.address?.streetAddress1
        }

        is PayeeType.P2PEmail,
        is PayeeType.P2PSMS,
        PayeeType.NotRecognizedByClient -> null
    }

/**
 * Builds one line from the address, for example city Springfield, state IL and zip 62701 give
 * "Springfield, IL 62701", and gives null when the type has no address or it is absent.
 */
fun DisplayPayee.cityStateZip() =
    when (val payeeType = payee.payeeType) {
        is PayeeType.CompanyCheck -> {
            payeeType.address
        }

        is PayeeType.PersonCheck -> {
            payeeType.address
        }

        is PayeeType.CompanyElectronic -> {
            payeeType.address
        }

        is PayeeType.PersonElectronic -> {
            payeeType.address
        }

        is PayeeType.P2PEmail,
        is PayeeType.P2PSMS,
        PayeeType.NotRecognizedByClient -> null
    }?.let {
        "${it.city}, ${it.state} ${it.zip}"
    }

/**
 * Unlike the address functions, the P2P types also supply a phone number here.
 */
fun DisplayPayee.displayPhoneNumber() =
    when (val payeeType = payee.payeeType) {
        is PayeeType.CompanyCheck -> {
            payeeType.phoneNumber
        }

        is PayeeType.PersonCheck -> {
            payeeType.phoneNumber
        }

        is PayeeType.CompanyElectronic -> {
            payeeType.phoneNumber
        }

        is PayeeType.PersonElectronic -> {
            payeeType.phoneNumber
        }

        is PayeeType.P2PEmail -> {
            payeeType.phoneNumber
        }

        is PayeeType.P2PSMS -> {
            payeeType.phoneNumber
        }

        PayeeType.NotRecognizedByClient -> null
    }
