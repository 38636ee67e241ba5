/*
 * Converts the transfer enums to and from the integers and strings stored in database columns,
 * with one pair of extension functions per enum. Each writer maps every known constant to a fixed
 * value. Each reader matches exact values and sends anything else to NOT_RECOGNIZED_BY_CLIENT, so
 * values read back never throw. Integer pairs round-trip: LOAN writes 2 and 2 reads back as LOAN,
 * while an unrecognized constant writes -1 and reads back as unrecognized. The DAO in this package
 * stores TransferType through its integer writer.
 */
package com.welnemex.android.database.transfer

import com.welnemex.android.transferaccount.model.DepositVerificationStatus
import com.welnemex.android.transferaccount.model.ExternalTransferAccountType
import com.welnemex.android.transferaccount.model.TransferAccountType
import com.welnemex.android.transferaccount.model.TransferScheduleOption
import com.welnemex.android.transferaccount.model.TransferType

/**
 * The exhaustive when means adding a constant to TransferType fails compilation here until it gets
 * a value, and that value must also be added to the matching reader.
 */
fun TransferType.toDatabaseValue(): Int {
    return when (this) {
        TransferType.INTEREST_PAYMENT -> 0
        TransferType.PRINCIPAL_PAYMENT -> 1
        TransferType.REGULAR_PAYMENT -> 2
        TransferType.NOT_RECOGNIZED_BY_CLIENT -> -1
    }
}

/**
 * Any integer outside 0 to 2 (for example the -1 written for unrecognized, or a 7) becomes
 * NOT_RECOGNIZED_BY_CLIENT rather than failing.
 */
fun Int.toTransferType(): TransferType {
    return when (this) {
        0 -> TransferType.INTEREST_PAYMENT
        1 -> TransferType.PRINCIPAL_PAYMENT
        2 -> TransferType.REGULAR_PAYMENT
        else -> TransferType.NOT_RECOGNIZED_BY_CLIENT
    }
}

/**
 * The string form gives the unrecognized constant no text at all, so callers must handle a null
 * result.
 */
fun TransferType.toDatabaseString(): String? {
    return when (this) {
        TransferType.INTEREST_PAYMENT -> "InterestPayment"
        TransferType.PRINCIPAL_PAYMENT -> "PrincipalPayment"
        TransferType.REGULAR_PAYMENT -> "RegularPayment"
        TransferType.NOT_RECOGNIZED_BY_CLIENT -> null
    }
}

/**
 * Matching is exact and case-sensitive: "interestPayment" does not match and reads as
 * NOT_RECOGNIZED_BY_CLIENT.
 */
fun String.toTransferType(): TransferType {
    return when (this) {
        "InterestPayment" -> TransferType.INTEREST_PAYMENT
        "PrincipalPayment" -> TransferType.PRINCIPAL_PAYMENT
        "RegularPayment" -> TransferType.REGULAR_PAYMENT
        else -> TransferType.NOT_RECOGNIZED_BY_CLIENT
    }
}

/**
 * The codes 0 to 4 follow the order of the constants listed here, and -1 marks an unrecognized
 * status.
 */
fun DepositVerificationStatus.toDatabaseValue(): Int {
    return when (this) {
        DepositVerificationStatus.UNINITIATED -> 0
        DepositVerificationStatus.PENDING -> 1
        DepositVerificationStatus.VERIFIED -> 2
        DepositVerificationStatus.VERIFICATION_FAILED -> 3
        DepositVerificationStatus.LOCKED_OUT -> 4
        DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT -> -1
    }
}

/**
 * Any integer outside 0 to 4 maps to NOT_RECOGNIZED_BY_CLIENT, so a status added later by another
 * writer degrades instead of throwing.
 */
fun Int.toDepositVerificationStatus(): DepositVerificationStatus {
    return when (this) {
        0 -> DepositVerificationStatus.UNINITIATED
        1 -> DepositVerificationStatus.PENDING
        2 -> DepositVerificationStatus.VERIFIED
        3 -> DepositVerificationStatus.VERIFICATION_FAILED
        4 -> DepositVerificationStatus.LOCKED_OUT
        else -> DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT
    }
}

fun ExternalTransferAccountType.toDatabaseValue(): Int {
    return when (this) {
        ExternalTransferAccountType.CHECKING -> 0
        ExternalTransferAccountType.SAVINGS -> 1
        ExternalTransferAccountType.LOAN -> 2
        ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT -> -1
    }
}

fun Int.toExternalTransferAccountType(): ExternalTransferAccountType {
    return when (this) {
        0 -> ExternalTransferAccountType.CHECKING
        1 -> ExternalTransferAccountType.SAVINGS
        2 -> ExternalTransferAccountType.LOAN
        else -> ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT
    }
}

/**
 * These codes have to stay stable once rows exist, because changing a number would silently
 * reinterpret stored rows.
 */
fun TransferAccountType.toDatabaseValue(): Int {
    return when (this) {
        TransferAccountType.LINKED_ACCOUNT -> 0
        TransferAccountType.TRANSFER_ONLY -> 1
        TransferAccountType.EXTERNAL_ACCOUNT -> 2
        TransferAccountType.NOT_RECOGNIZED_BY_CLIENT -> -1
    }
}

fun Int.toTransferAccountType(): TransferAccountType {
    return when (this) {
        0 -> TransferAccountType.LINKED_ACCOUNT
        1 -> TransferAccountType.TRANSFER_ONLY
        2 -> TransferAccountType.EXTERNAL_ACCOUNT
        else -> TransferAccountType.NOT_RECOGNIZED_BY_CLIENT
    }
}

fun TransferScheduleOption.toDatabaseString(): String {
    return when (this) {
        TransferScheduleOption.IMMEDIATE -> "Immediate"
        TransferScheduleOption.SCHEDULED -> "Scheduled"
        TransferScheduleOption.NOT_RECOGNIZED_BY_CLIENT -> ""
    }
}

/**
 * Only the two exact names map to known options; any other string, including different casing,
 * gives NOT_RECOGNIZED_BY_CLIENT.
 */
fun String.toTransferScheduleOption(): TransferScheduleOption {
    return when (this) {
        "Immediate" -> TransferScheduleOption.IMMEDIATE
        "Scheduled" -> TransferScheduleOption.SCHEDULED
        else -> TransferScheduleOption.NOT_RECOGNIZED_BY_CLIENT
    }
}
