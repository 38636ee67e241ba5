package com.welnemex.android.conversations.noun.payment

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.runBlocking

/**
 * We want to observe a list of payments, but we really want the
 * displayable versions of the payments, which contain a lot more information so
 * that the viewing code can just extract the information rather than worry
 * about how the information is derived.  The problem is, the payment information is derived from
 * multiple streams of information, all of which can change at any time.
 * So, here we observe the payment information (Payment), Payee information,
 * and Account information.  Then if any of the three streams emit with a
 * value, we can inner join them together into one list of DisplayPayments.
 */
class ObserveDisplayPaymentNounsUseCase(
    private val paymentDao: PaymentDao,
    private val accountLocalDataSource: AccountLocalDataSource,
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    schedulers: SchedulerProvider,
): ObservingUseCase<Unit, List<DisplayPaymentNoun>>(schedulers) {

    override fun buildFlowable(input: Unit): Flowable<List<DisplayPaymentNoun>> {
        // combineLatest emits nothing until payments, payees and accounts have each emitted once.
        // After that, any change on one source rebuilds the whole list.
        return Flowables.combineLatest(
            source1 = paymentDao.observePartialPayments(),
            source2 = payeeLocalDataSource.observePayees().asFlowable(),
            source3 = accountLocalDataSource.observeAccounts().asFlowable(),
        ) { partialPayments, payees, accounts ->
            // order the Payments by process date and load the DateModel
            val sortedPayments = partialPayments.sortedBy { it.processDate.toDate().time }

            // This blocks the combining thread until the date model is read. It is read once per
            // emission rather than observed, so a config change alone doesn't produce a new list.
            // A null becomes None.
            val dateModel: Option<DateModel> = runBlocking {
                paymentsConfigurationLocalDataSource.getDateModel().toOption()
            }

            // Lookup by account id avoids a linear search per payment. If two accounts share an
            // id, the last one is kept.
            val accountsById = accounts.associateBy { it.id }

            // mapNotNull keeps the sorted order, so output is in ascending process date. Payments
            // with equal dates stay in the order the DAO gave them.
            sortedPayments.mapNotNull { partialPayment ->
                // map the partial payment to a display payment if there exists
                // both the associated Payee in the payees list and the associated
                // Account in accounts.  Otherwise, skip the payment
                val payee = payees.find { it.id == partialPayment.payeeId }
                    ?: return@mapNotNull null
                val account = accountsById[partialPayment.accountId]
                    ?: return@mapNotNull null

                DisplayPaymentNoun(
                    payee = payee,
                    partialPayment = partialPayment,
                    account = account,
                    dateModel = dateModel,
                )
            }
        }
    }
}
