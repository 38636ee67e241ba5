package com.welnemex.zelle.core.payment.model

import com.welnemex.zelle.core.request.model.RequestId
import java.math.BigDecimal

/**
 * @property confirmationId Confirmation ID of the payment.
 * @property requestConfirmationId Request ID that corresponds to the payment, if any.
 */
data class Payment(
    val confirmationId: PaymentId,
    val requestConfirmationId: RequestId?,
    val sender: PaymentSender,
    val recipient: PaymentRecipient,
    val amount: BigDecimal,
    val paymentStatus: PaymentStatus,
    val note: String?,
    val dateTime: Long,
    val expirationDate: Long?,
)
