package com.welnemex.zelle.core.payment.network

import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.datetime.toLocalDate
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.payment.model.Payment
import com.welnemex.zelle.core.payment.model.PaymentActivity
import com.welnemex.zelle.core.payment.model.PaymentDetail
import com.welnemex.zelle.core.payment.model.PaymentHistoryItem
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.payment.model.PaymentParty
import com.welnemex.zelle.core.payment.model.PaymentRecipient
import com.welnemex.zelle.core.payment.model.PaymentSender
import com.welnemex.zelle.core.payment.model.PaymentStatus
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.token.network.toDomain

fun NetworkPayment.toDomain(): Payment =
    Payment(
        confirmationId =  PaymentId(confirmationId),
        requestConfirmationId = requestConfirmationId?.let(::RequestId),
        sender = sender.toDomain(),
        recipient = recipient.toDomain(),
        amount = amount.toBigDecimal(),
        paymentStatus = paymentStatus.toPaymentStatus(),
        note = note,
        dateTime = DateUtil.getDateTimeFromString(dateTime),
        expirationDate = expirationDate?.let { dateString -> DateUtil.getDateFromString(dateString) }
    )

fun NetworkPaymentSender.toDomain(): PaymentSender =
    PaymentSender(
        token = token?.toDomain(),
        firstName = firstName,
        lastName = lastName,
        accountId = accountId?.let(::AccountId)
    )

fun NetworkPaymentRecipient.toDomain(): PaymentRecipient =
    PaymentRecipient(
        token = token?.toDomain(),
        firstName = firstName,
        lastName = lastName,
        accountId = accountId?.let(::AccountId),
        enrolled = enrolled,
    )

fun NetworkPaymentActivity.toDomain(): PaymentActivity =
    PaymentActivity(
        party = party.toPaymentParty(),
        payment = payment.toDomain()
    )

fun NetworkPaymentDetail.toDomain(): PaymentDetail =
    PaymentDetail(
        party = party.toPaymentParty(),
        payment = payment.toDomain(),
        history = history.map { it.toDomain() }
    )

fun NetworkPaymentHistoryItem.toDomain(): PaymentHistoryItem =
    PaymentHistoryItem(
        status = status.toPaymentStatus(),
        description = description,
        date = date.toLocalDate(),
        note = note,
    )

/**
 * Matching is exact and case-sensitive, so "success" or "SUCCESS" maps to UNKNOWN, not SUCCESS.
 */
fun String.toPaymentStatus(): PaymentStatus{
    return when(this){
        "Success" -> PaymentStatus.SUCCESS
        "Failure" -> PaymentStatus.FAILURE
        "Pending" -> PaymentStatus.PENDING
        "Canceled" -> PaymentStatus.CANCELED
        "Expired" -> PaymentStatus.EXPIRED
        "Retried" -> PaymentStatus.RETRIED
        else -> PaymentStatus.UNKNOWN
    }
}

fun String.toPaymentParty(): PaymentParty{
    return when(this){
        "Sender" -> PaymentParty.SENDER
        "Receiver" -> PaymentParty.RECIPIENT
        "Both" -> PaymentParty.BOTH
        else -> PaymentParty.NONE
    }
}
