package com.welnemex.android.conversations.noun

import arrow.core.computations.nullable
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.conversations.noun.model.NounInfo

/**
 * Builds the [NounInfo] for [paymentId] inside a `nullable` computation block, yielding `null`
 * if it can't be built.
 */
internal class PaymentNounInfoLookup(
    private val viewModel: AskUsAboutThisNounViewModel,
    private val paymentId: PaymentId,
) {
    /**
     * Runs as a suspending nullable block, so any short-circuit inside it makes this return null.
     */
    suspend operator fun invoke(): NounInfo? = nullable {
        viewModel.paymentNounInfo(paymentId)
    }
}
