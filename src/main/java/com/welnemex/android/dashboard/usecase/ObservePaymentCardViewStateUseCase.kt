/*
 * Builds the payment card state from two live sources. Each time either the payment list or the
 * payee list emits, combineLatest pairs their latest values and keeps payments from the last 30
 * days that have a known payee. It wraps them as display payments with the configured date model,
 * counts scheduled and sent ones and lists the first six. Status grouping lives in two private
 * extension helpers.
 */
package com.welnemex.android.dashboard.usecase

import arrow.core.toOption
import com.welnemex.android.dashboard.presentation.DashboardCardViewState
import com.welnemex.android.dashboard.presentation.payment.DisplayPayment
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payment.model.PartialPayment
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate

class ObservePaymentCardViewStateUseCase(
    val paymentDao: PaymentDao,
    val payeeLocalDataSource: PayeeLocalDataSource,
    val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    schedulers: SchedulerProvider
) : ObservingUseCase<UserDashboardCardConfiguration, DashboardCardViewState.Payments>(schedulers) {
    companion object {
        private const val PAST_MONTH = 30
    }

    override fun buildFlowable(input: UserDashboardCardConfiguration): Flowable<DashboardCardViewState.Payments> =
        Flowable.combineLatest(
            paymentDao.observePartialPayments(),
            payeeLocalDataSource.observePayees().asFlowable()
        ) { payments, payees ->
            val daysAgo = LocalDate.now().minusDays(PAST_MONTH)
            // Read synchronously on every combined emission; a null date model becomes an empty
            // Option.
            val dateModel = runBlocking { paymentsConfigurationLocalDataSource.getDateModel().toOption() }
            // A payment processed exactly 30 days ago passes, one from 31 days ago is dropped, and
            // later dates, future ones included, pass. Payments whose payeeId matches no payee are
            // dropped, so they are neither listed nor counted.
            val paymentsFromPastMonth = payments
                .filter { !it.processDate.isBefore(daysAgo) }
                .mapNotNull { payment -> payees.find { it.id == payment.payeeId }?.let { payee -> DisplayPayment(payee, payment, dateModel) } }
            // Both counts cover every payment of the past month, though only six are listed.
            // Statuses matched by neither helper are not counted.
            val numberOfScheduledPayments = paymentsFromPastMonth.filter { it.payment.isPaymentScheduled() }.count()
            val numberOfSentPayments = paymentsFromPastMonth.filter { it.payment.isPaymentSent() }.count()

            DashboardCardViewState.Payments(
                input,
                paymentsFromPastMonth.take(6),
                numberOfScheduledPayments,
                numberOfSentPayments
            )
        }

    /**
     * PENDING, SCHEDULED, RESUBMITTED and PAYMENT_APPROVED count as scheduled; PROCESSED and PAID,
     * in isPaymentSent, count as sent.
     */
    private fun PartialPayment.isPaymentScheduled() =
        status == PaymentPartnerStatus.PENDING || status == PaymentPartnerStatus.SCHEDULED ||
                status == PaymentPartnerStatus.RESUBMITTED || status == PaymentPartnerStatus.PAYMENT_APPROVED

    private fun PartialPayment.isPaymentSent() =
        status == PaymentPartnerStatus.PROCESSED || status == PaymentPartnerStatus.PAID
}
