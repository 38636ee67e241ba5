package com.welnemex.zelle.core.payment.network

data class NetworkPayment(
    val confirmationId: String,
    val requestConfirmationId: String?,
    val sender: NetworkPaymentSender,
    val recipient: NetworkPaymentRecipient,
    val amount: String,
    val paymentStatus: String,
    val note: String?,
    val dateTime: String,
    val expirationDate: String?
)
