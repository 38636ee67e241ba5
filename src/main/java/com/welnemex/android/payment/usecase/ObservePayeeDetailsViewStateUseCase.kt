/*
 * Builds a live view state for a payee's detail screen by merging three streams: the payee's
 * payments, the payee itself and the primary institution. Each time any stream emits, payments are
 * ordered newest first, an active recurring payment is picked, and both are wrapped with the
 * current payment date model.
 */
package com.welnemex.android.payment.usecase

import arrow.core.toOption

import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.model.PaymentSchedule
import com.welnemex.android.payment.persistence.PaymentLocalDataSource
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayee
import com.welnemex.android.payment.presentation.payeedetails.DisplayPayment
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ObservePayeeDetailsViewStateUseCase(
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val paymentLocalDataSource: PaymentLocalDataSource,
    private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    private val institutionLocalDataSource: InstitutionLocalDataSource
) {
    fun observe(input: PayeeId): Flow<PayeeDetailsViewState> {
        val paymentsFlow = paymentLocalDataSource.observePaymentsByPayee(input)
        // A missing payee becomes None rather than null, so the combined state is still emitted.
        val payeeFlow = payeeLocalDataSource.observePayee(input).map { it.toOption() }
        // Null institutions are dropped, so no view state appears until a primary institution
        // exists.
        val primaryInstitutionFlow = institutionLocalDataSource.observePrimaryInstitution().filterNotNull()
        // combine waits for a first value from all three flows, then recomputes on every later
        // emission from any of them.
        return combine(paymentsFlow, payeeFlow, primaryInstitutionFlow) { payments, payeeOption, institution ->
            val sortedPayments = payments.sortedByDescending { payment -> payment.processDate.toDate().time }
            // Read on every combined emission rather than observed, so a changed date model shows
            // up only when one of the flows emits again.
            val dateModel = paymentsConfigurationLocalDataSource.getDateModel().toOption()
            // Searches the unsorted list, so the first recurring, non-stopped payment in source
            // order wins.
            val recurringPayment = payments.find { payment ->
                payment.schedule is PaymentSchedule.RecurringSchedule && payment.status != PaymentPartnerStatus.STOPPED
            }
            val displayPayee = payeeOption.orNull()?.let { payee ->
                DisplayPayee(payee, recurringPayment?.let { paymentAtIndex -> Pair(paymentAtIndex, dateModel) })
            }
            // Without a payee, every payment maps to null and the list is empty.
            val displayPayments = sortedPayments.mapNotNull { payment ->
                payeeOption.map { DisplayPayment(payment, it, dateModel) }.orNull()
            }
            PayeeDetailsViewState(displayPayee, displayPayments, institution)
        }
    }
}
