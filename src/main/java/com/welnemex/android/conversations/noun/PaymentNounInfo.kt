/*
 * Builds a payment's noun info from its payment, payee, account and date-model configuration,
 * returning null if the payment, payee or account is missing.
 */
package com.welnemex.android.conversations.noun

import arrow.core.computations.nullable
import arrow.core.toOption
import com.welnemex.android.conversations.noun.payment.DisplayPaymentNoun
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.conversations.noun.model.NounInfo
import kotlinx.coroutines.withContext

internal suspend fun AskUsAboutThisNounViewModel.paymentNounInfo(
    paymentId: PaymentId,
): NounInfo? = nullable {
    // Each bind returns null from the block at once, skipping the later lookups.
    val payment = getPartialPaymentUseCase.run(paymentId).bind()
    val payee = getPayeeUseCase.run(payment.payeeId).bind()
    val account = getAccountUseCase.run(payment.accountId).bind()
    // Run on the IO dispatcher and wrapped in Option, a null configuration becomes None instead of
    // ending the block.
    val configuration = withContext(dispatchers.io) {
        getDateModelPaymentsConfigurationUseCase.run().toOption()
    }
    NounInfoCreator.toNounInfo(
        application,
        DisplayPaymentNoun(
            payee = payee,
            partialPayment = payment,
            account = account,
            dateModel = configuration,
        ),
    )
}
