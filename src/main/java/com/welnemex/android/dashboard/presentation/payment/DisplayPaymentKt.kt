/*
 * Turns a DisplayPayment into display values: the payee nickname as the title, a
 * currency-formatted amount, and a date, icon and text that PaymentFormatting derives from the
 * payment status.
 */
@file:JvmName("DisplayPaymentKt")

package com.welnemex.android.dashboard.presentation.payment

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ThemedIcon
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.payment.PaymentFormatting

fun DisplayPayment.title(): String {
    return payee.nickname
}

fun DisplayPayment.formattedAmount(): String {
    return DecimalFormatUtil.getCurrencyFormatter().format(payment.amount)
}

/**
 * The date text depends on the status, the optional date model, and both the process date and the
 * estimated arrival, and PaymentFormatting chooses among them.
 */
fun DisplayPayment.formattedDate(): StringProvider {
    return PaymentFormatting.formattedDate(payment.status, dateModel, payment.processDate, payment.estimatedArrival)
}

fun DisplayPayment.statusIcon(): ThemedIcon {
    return PaymentFormatting.statusIcon(payment.status)
}

fun DisplayPayment.statusText(): ThemedText {
    return PaymentFormatting.statusText(payment.status)
}
