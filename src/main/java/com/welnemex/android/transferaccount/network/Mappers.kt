/*
 * Converts between the API's string codes and the transfer-account enums in both directions.
 * Parsers take a nullable String and match exact, case-sensitive literals, sending null and every
 * other string to NOT_RECOGNIZED_BY_CLIENT. Formatters use exhaustive when expressions, so adding
 * an enum constant requires a new branch here. Known values round-trip, while an unrecognized
 * input loses its original text.
 */
package com.welnemex.android.transferaccount.network

import com.welnemex.android.transferaccount.model.DepositVerificationStatus
import com.welnemex.android.transferaccount.model.ExternalTransferAccountType
import com.welnemex.android.transferaccount.model.TransferAccountType
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType

/**
 * Returns null for the unrecognized constant, unlike the other formatters in this file, so callers
 * must handle a missing value.
 */
fun TransferType.toApiValue(): String? = when (this) {
    TransferType.INTEREST_PAYMENT  -> "InterestPayment"
    TransferType.PRINCIPAL_PAYMENT -> "PrincipalPayment"
    TransferType.REGULAR_PAYMENT   -> "RegularPayment"
    TransferType.NOT_RECOGNIZED_BY_CLIENT -> null
}

/**
 * Both null and unexpected codes land in else; for example, "interestPayment" with a lowercase i
 * gives NOT_RECOGNIZED_BY_CLIENT.
 */
fun String?.toTransferType(): TransferType = when (this) {
    "InterestPayment"       -> TransferType.INTEREST_PAYMENT
    "RegularPayment"        -> TransferType.REGULAR_PAYMENT
    "PrincipalPayment"      -> TransferType.PRINCIPAL_PAYMENT
    else                    -> TransferType.NOT_RECOGNIZED_BY_CLIENT
}

/**
 * Despite the name, this goes from the enum to its API string. These codes use lower camel case,
 * unlike the capitalized codes for transfer types and schedule options.
 */
fun DepositVerificationStatus.toDepositVerificationStatus(): String = when (this) {
    DepositVerificationStatus.UNINITIATED -> "uninitiated"
    DepositVerificationStatus.PENDING -> "pending"
    DepositVerificationStatus.VERIFIED -> "verified"
    DepositVerificationStatus.VERIFICATION_FAILED -> "verificationFailed"
    DepositVerificationStatus.LOCKED_OUT -> "lockedOut"
    DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT -> ""
}

fun String?.toDepositVerificationStatus(): DepositVerificationStatus = when (this) {
    "verified" -> DepositVerificationStatus.VERIFIED
    "verificationFailed" -> DepositVerificationStatus.VERIFICATION_FAILED
    "lockedOut" -> DepositVerificationStatus.LOCKED_OUT
    "pending" -> DepositVerificationStatus.PENDING
    "uninitiated" -> DepositVerificationStatus.UNINITIATED
    else -> DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT
}

fun String?.toExternalTransferAccountType(): ExternalTransferAccountType = when (this) {
    "Savings"  -> ExternalTransferAccountType.SAVINGS
    "Loan"     -> ExternalTransferAccountType.LOAN
    "Checking" -> ExternalTransferAccountType.CHECKING
    else       -> ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT
}

fun ExternalTransferAccountType.toApiValue(): String = when (this) {
    ExternalTransferAccountType.CHECKING -> "Checking"
    ExternalTransferAccountType.SAVINGS  -> "Savings"
    ExternalTransferAccountType.LOAN     -> "Loan"
    ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT -> ""
}

/**
 * The API code "ExternalTransfer" maps to EXTERNAL_ACCOUNT, so the enum name and the code differ;
 * the toApiValue below reverses this pairing.
 */
fun String?.toTransferAccountType(): TransferAccountType = when (this) {
    "TransferOnly"    -> TransferAccountType.TRANSFER_ONLY
    "ExternalTransfer" -> TransferAccountType.EXTERNAL_ACCOUNT
    "LinkedAccount"    -> TransferAccountType.LINKED_ACCOUNT
    else   -> TransferAccountType.NOT_RECOGNIZED_BY_CLIENT
}

fun TransferAccountType.toApiValue(): String = when (this) {
    TransferAccountType.LINKED_ACCOUNT -> "LinkedAccount"
    TransferAccountType.TRANSFER_ONLY  -> "TransferOnly"
    TransferAccountType.EXTERNAL_ACCOUNT -> "ExternalTransfer"
    TransferAccountType.NOT_RECOGNIZED_BY_CLIENT -> ""
}

fun String?.toTransferScheduleOption(): TransferScheduleOption = when (this) {
    "Immediate" -> TransferScheduleOption.IMMEDIATE
    "Scheduled"  -> TransferScheduleOption.SCHEDULED
    else         -> TransferScheduleOption.NOT_RECOGNIZED_BY_CLIENT
}

/**
 * Like the other non-null formatters here, the unrecognized constant has no code of its own and
 * formats to an empty string.
 */
fun TransferScheduleOption.toApiValue(): String = when (this) {
    TransferScheduleOption.IMMEDIATE -> "Immediate"
    TransferScheduleOption.SCHEDULED -> "Scheduled"
    TransferScheduleOption.NOT_RECOGNIZED_BY_CLIENT -> ""
}
