/*
 * Extension functions that turn a DisplayPaymentNoun into display values by reading its payee,
 * account and partial payment, with status and date formatting handed to PaymentFormatting.
 */
@file:JvmName("DisplayPaymentNounKt")

package com.welnemex.android.conversations.noun.payment

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ThemedIcon
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.payment.PaymentFormatting

fun DisplayPaymentNoun.title(): String {
    return this.payee.nickname
}

/**
 * The amount goes through the currency formatter from DecimalFormatUtil.
 */
fun DisplayPaymentNoun.formattedAmount(): String {
    return DecimalFormatUtil.getCurrencyFormatter().format(this.partialPayment.amount)
}

/**
 * Passes the status, the optional DateModel, the process date and the estimated arrival together,
 * and returns a StringProvider rather than a finished string.
 */
fun DisplayPaymentNoun.formattedDate(): StringProvider {
    return PaymentFormatting.formattedDate(
        this.partialPayment.status,
        this.dateModel,
        this.partialPayment.processDate,
        this.partialPayment.estimatedArrival
    )
}

fun DisplayPaymentNoun.statusIcon(): ThemedIcon {
    return PaymentFormatting.statusIcon(this.partialPayment.status)
}

fun DisplayPaymentNoun.statusText(): ThemedText {
    return PaymentFormatting.statusText(this.partialPayment.status)
}

fun DisplayPaymentNoun.accountName(): String {
    return this.account.name
}
