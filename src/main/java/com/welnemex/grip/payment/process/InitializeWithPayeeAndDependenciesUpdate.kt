/*
 * Starts a new payment for one payee once delivery options are known, as a function object that
 * maps the current state to an updated copy. It fills in the payee, recurring payment id, a
 * default account, the standard rush choice's method and fee, and default dates, and it passes the
 * same options to the start date, end and frequency sub-states.
 */
package com.welnemex.grip.payment.process

import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.RushOption
import com.welnemex.grip.payment.process.end.PaymentEndStateUpdates
import com.welnemex.grip.payment.process.frequency.PaymentFrequencyStateUpdates
import com.welnemex.grip.payment.process.startdate.PaymentStartDateStateUpdates

internal class InitializeWithPayeeAndDependenciesUpdate(
    private val payeeId: PayeeId,
    private val options: AvailableDeliveryOptions,
    private val recurringPaymentId: PaymentId?
) : (PaymentProcessModelState) -> PaymentProcessModelState {
    override fun invoke(state: PaymentProcessModelState): PaymentProcessModelState {
        // When no choice is STANDARD this is null, so the method and fee below become null while
        // rushOption is still set to STANDARD.
        val defaultRushOptionChoice = options.rushOptionChoices.find {
            it.rushOption == RushOption.STANDARD
        }

        // Fall back to the first account when the payee's default account is not available
        val defaultAccountId = with(PaymentProcessModelStateUpdates) {
            state.getPayeeDefaultAccountId(payeeId = payeeId)
        }.let { defaultAccountId ->
            state.accounts?.find { defaultAccountId == it.id }?.id ?: state.accounts?.firstOrNull()?.id
        }

        return state.copy(
            step = if (state.step == PaymentProcessStep.LOADING) {
                PaymentProcessStep.CONFIGURATION
            } else {
                state.step
            },
            payeeId = payeeId,
            recurringPaymentId = recurringPaymentId,
            accountId = defaultAccountId,
            paymentMethod = defaultRushOptionChoice?.paymentMethod,
            deliveryFee = defaultRushOptionChoice?.fee,
            startProcessDate = state.startProcessDate ?: options.standardDeliveryDates.first(),
            startArrivalDate = state.startArrivalDate ?: options.standardDeliveryDates[options.estimatedStandardDeliveryOffsetForArrival],
            deliveryOptions = options,
            rushOption = RushOption.STANDARD,
            paymentStartDateState = PaymentStartDateStateUpdates.setAvailableDeliveryOptions(options)(state.paymentStartDateState),
            paymentEndState = PaymentEndStateUpdates.setAvailableDeliveryOptions(options)(state.paymentEndState),
            paymentFrequencyState = PaymentFrequencyStateUpdates.setAvailableDeliveryOptions(options)(state.paymentFrequencyState)
        )
    }
}
