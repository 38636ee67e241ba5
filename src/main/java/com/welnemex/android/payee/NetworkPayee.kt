package com.welnemex.android.payee

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeAccountInfo
import com.welnemex.android.payee.model.PayeeAccountType
import com.welnemex.android.payee.model.PayeeAddress
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeStatus
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.model.PayeeVisibility
import com.welnemex.android.payee.network.NetworkPayeeAccountInfo
import com.welnemex.android.payee.network.NetworkPayeeAddress
import com.welnemex.android.utils.DateUtil
import kotlinx.serialization.Serializable

/**
 * Fields with null defaults may be absent from the payload; the others must be present for
 * deserialization to succeed.
 */
@Serializable
data class NetworkPayee(
    val id: String,
    val name: String,
    val lastPaidDate: String? = null,
    val lastPaidAmount: String? = null,
    val status: String,
    val payeeType: NetworkPayeeType,
    val nickname: String,
    val defaultPayFromAccount: String? = null,
    val visibility: String
)

/**
 * Optional fields stay null when absent. lastPaidAmount is parsed with toBigDecimal, which throws
 * NumberFormatException for a non-numeric string such as "12,50", so one bad amount fails the
 * whole conversion.
 */
internal fun NetworkPayee.toDomain(): Payee {
    return Payee(
        id = PayeeId(id),
        name = name,
        lastPaidDate = lastPaidDate?.let {DateUtil.getDateFromString(it)},
        lastPaidAmount = lastPaidAmount?.toBigDecimal(),
        status = status.toPayeeStatus(),
        payeeType = payeeType.toDomain(),
        nickname = nickname,
        defaultPayFromAccount = defaultPayFromAccount?.let { AccountId(it) },
        visibility = visibility.toPayeeVisibility()
    )
}

/**
 * Matching is exact and case-sensitive, so "activated" falls through to NOT_RECOGNIZED_BY_CLIENT.
 */
internal fun String.toPayeeStatus(): PayeeStatus = when (this) {
    "Activated" -> PayeeStatus.ACTIVATED
    "Deleted" -> PayeeStatus.DELETED
    "NotActivated" -> PayeeStatus.NOT_ACTIVATED
    else -> PayeeStatus.NOT_RECOGNIZED_BY_CLIENT
}

internal fun String.toPayeeVisibility(): PayeeVisibility = when {
    this == "Hide" -> PayeeVisibility.HIDE
    this == "Show" -> PayeeVisibility.SHOW
    else -> PayeeVisibility.NOT_RECOGNIZED_BY_CLIENT
}

internal fun String.toPayeeAccountType(): PayeeAccountType = when {
    this == "Checking" -> PayeeAccountType.CHECKING
    this == "Savings" -> PayeeAccountType.SAVINGS
    else -> PayeeAccountType.NOT_RECOGNIZED_BY_CLIENT
}

/**
 * The type code picks the subclass, and each subclass takes only its own fields from the shared
 * network object. An unknown code yields the NotRecognizedByClient object.
 */
internal fun NetworkPayeeType.toDomain(): PayeeType = when (type) {
    "P2PSMS" -> PayeeType.P2PSMS(
        email = email, sharedKeyword = sharedKeyword, phoneNumber = phoneNumber
    )
    "PersonElectronic" -> PayeeType.PersonElectronic(
        accountInfo = accountInfo?.toDomain(), phoneNumber = phoneNumber, address = address?.toDomain()
    )
    "CompanyElectronic" -> PayeeType.CompanyElectronic(
        subscriberAcctIdWithPayee = subscriberAcctIdWithPayee,
        nameOnBill = nameOnBill,
        phoneNumber = phoneNumber,
        address = address?.toDomain()
    )
    "PersonCheck" -> PayeeType.PersonCheck(
        phoneNumber = phoneNumber,
        address = address?.toDomain(),
        subscriberAcctIdWithPayee = subscriberAcctIdWithPayee,
        nameOnBill = nameOnBill
    )
    "P2PEmail" -> PayeeType.P2PEmail(
        email = email, sharedKeyword = sharedKeyword, phoneNumber = phoneNumber
    )
    "CompanyCheck" -> PayeeType.CompanyCheck(
        phoneNumber = phoneNumber,
        address = address?.toDomain(),
        nameOnBill = nameOnBill,
        subscriberAcctIdWithPayee = subscriberAcctIdWithPayee
    )
    else -> PayeeType.NotRecognizedByClient
}

internal fun NetworkPayeeAddress.toDomain(): PayeeAddress = PayeeAddress(
    streetAddress1 = streetAddress1, streetAddress2 = streetAddress2, city = city, state = state, zip = zip
)

/**
 * The routing number is wrapped as given. The account type goes through toPayeeAccountType, so an
 * unknown code still converts.
 */
internal fun NetworkPayeeAccountInfo.toDomain(): PayeeAccountInfo = PayeeAccountInfo(
    routingNumber = RoutingNumber(routingNumber), accountNumber = accountNumber, accountType = accountType.toPayeeAccountType()
)
