/*
 * Builds the payee and payment lists for the payments landing screen from the primary
 * institution's abilities, stored partial payments, payees, a date model and a caller-owned filter
 * state. buildFlowable joins these sources with combineLatest, so a new value from the
 * institution, payments, payees or filter rebuilds every list through createPaymentsLandingLists.
 * That method groups payments, pairs each displayable payee with one relevant payment, pairs
 * payments with their payees, then filters and sorts the payee list. Callers change the filter by
 * setting the value of the MutableStateFlow they pass in.
 */
package com.welnemex.android.payment.usecase

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeType
import com.welnemex.android.payee.model.isValidToDisplay
import com.welnemex.android.payee.model.isVisible
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.PartialPayment
import com.welnemex.android.payment.model.PaymentPartnerStatus
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.payment.persistence.PaymentsConfigurationLocalDataSource
import com.welnemex.android.payment.presentation.payeelist.DisplayPayee
import com.welnemex.android.payment.presentation.payeelist.DisplayPayment
import com.welnemex.android.payment.presentation.payeelist.PayeeFilterState
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.asFlowable

class ObservePaymentLandingListsUseCase(
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val paymentDao: PaymentDao,
    private val paymentsConfigurationLocalDataSource: PaymentsConfigurationLocalDataSource,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    schedulers: SchedulerProvider,
) : ObservingUseCase<MutableStateFlow<PayeeFilterState>, ObservePaymentLandingListsUseCase.PaymentsLandingLists>(
    schedulers
) {
    data class PaymentsLandingLists(
        val payeeCreationEnabled: Boolean,
        val displayPayees: List<DisplayPayee>,
        val displayPayments: List<DisplayPayment>,
        val hasPayees: Boolean,
    )

    /**
     * combineLatest emits nothing until every source has emitted at least once. The date model is
     * read only once, while buildFlowable runs, and runBlocking blocks the calling thread for that
     * read; Flowable.just then replays that single value, so later configuration changes are not
     * seen.
     */
    override fun buildFlowable(input: MutableStateFlow<PayeeFilterState>): Flowable<PaymentsLandingLists> =
        Flowable.combineLatest(
            observePrimaryInstitutionUseCase.observe().asFlowable(),
            paymentDao.observePartialPayments(),
            payeeLocalDataSource.observePayees().asFlowable(),
            Flowable.just(
                runBlocking {
                    /**
                     * toOption turns a missing date model into None, because RxJava 2 streams
                     * cannot carry null; it is unwrapped back to null with orNull further down.
                     */
                    paymentsConfigurationLocalDataSource
                        .getDateModel()
                        .toOption()
                }
            ),
            input.asFlowable(),
        ) { primaryInstitution, payments, payees, dateModel, filterState ->
            createPaymentsLandingLists(
                primaryInstitution = primaryInstitution,
                payments = payments,
                payees = payees,
                dateModel = dateModel,
                filterState = filterState,
            )
        }

    private fun createPaymentsLandingLists(
        primaryInstitution: PrimaryInstitution,
        payments: List<PartialPayment>,
        payees: List<Payee>,
        dateModel: Option<DateModel>,
        filterState: PayeeFilterState,
    ): PaymentsLandingLists {
        val payeeCreationEnabled = primaryInstitution.abilities.payeeCreation
        val p2pEnabled = primaryInstitution.abilities.p2pEnabled
        val businessBillPayEnabled = primaryInstitution.abilities.payAnIndividualBillPay

        // Future payments are sorted soonest first, while pastPayments holds every payment
        // regardless of date, sorted newest first.
        val futurePayments = payments.filter { DateUtil.isDateInFuture(it.processDate.toDate().time) }
            .sortedBy { it.processDate.toDate().time }
        val pastPayments = payments.sortedByDescending { it.processDate.toDate().time }
        val recurringPayments = payments.filter { it.isRecurring }
        val displayPayees = payees.filter { payee ->
            payee.isValidToDisplay(p2pEnabled, businessBillPayEnabled)
        }.map { payee ->
            createDisplayPayee(payee, futurePayments, pastPayments, recurringPayments, dateModel.orNull())
        }
        // Keeps the newest-first order and drops any payment whose payee is absent or fails
        // isValidToDisplay; the payee list is filtered again for each payment.
        val displayPayments = pastPayments.mapNotNull { payment ->
            val payee = payees
                .filter { payee -> payee.isValidToDisplay(p2pEnabled, businessBillPayEnabled) }
                .find { it.id == payment.payeeId }
            payee?.let { DisplayPayment(payment, it, dateModel.orNull()) }
        }
        // hasPayees is taken from the list before the filter state is applied, so a search that
        // matches nothing still reports that payees exist.
        val payeeListDisplayPayees = displayPayees
            .filter { filterPayee(it, filterState) }
            .sortedWith { payee1, payee2 -> sortPayees(payee1, payee2, filterState) }

        return PaymentsLandingLists(
            payeeCreationEnabled = payeeCreationEnabled,
            displayPayees = payeeListDisplayPayees,
            displayPayments = displayPayments,
            hasPayees = displayPayees.isNotEmpty()
        )
    }

    private fun createDisplayPayee(
        payee: Payee,
        futurePayments: List<PartialPayment>,
        pastPayments: List<PartialPayment>,
        recurringPayments: List<PartialPayment>,
        dateModel: DateModel?,
    ): DisplayPayee {
        // Sorting the Boolean descending puts SCHEDULED payments ahead of the rest, and because
        // the sort is stable each group keeps its soonest-first order. For example, a pending
        // payment due on day 2 and a scheduled one due on day 5 give the scheduled one.
        val futurePaymentsForPayee = futurePayments.filter { it.payeeId == payee.id }
            .sortedByDescending { it.status == PaymentPartnerStatus.SCHEDULED }

        // If the payee has no future payment, this falls back to its newest payment of any date,
        // or null when it has none.
        val payment: PartialPayment? =
            if (futurePaymentsForPayee.isEmpty()) {
                pastPayments.firstOrNull { it.payeeId == payee.id }
            } else {
                futurePaymentsForPayee.firstOrNull()
            }

        val isRecurring = recurringPayments.any { it.payeeId == payee.id }

        return DisplayPayee(payee, payment, dateModel, isRecurring)
    }

    private fun filterPayee(
        displayPayee: DisplayPayee,
        filterState: PayeeFilterState
    ): Boolean {
        val queryByWord = filterState.queryByWord
        val payee = displayPayee.payee
        // A null query list matches every payee, but an empty list matches none because any is
        // false on an empty list. Each word is matched case-insensitively against nickname, name
        // or bill name, and one matching word is enough.
        val matchByQuery = queryByWord == null || queryByWord.any { query ->
            payee.nickname.contains(query, true) ||
                payee.name.contains(query, true) ||
                payee.nameOnBill()?.contains(query, true) == true
        }
        val payeeTypeFilter = when (payee.payeeType) {
            is PayeeType.P2PEmail,
            is PayeeType.P2PSMS,
            is PayeeType.PersonCheck,
            is PayeeType.PersonElectronic -> {
                filterState.showPerson
            }
            is PayeeType.CompanyCheck,
            is PayeeType.CompanyElectronic -> {
                filterState.showCompany
            }
            // Payees of an unrecognised type are never shown, whatever the filter says.
            PayeeType.NotRecognizedByClient -> {
                false
            }
        }
        // A payee that is not visible passes only when showHidden is set.
        val hidden = filterState.showHidden || payee.visibility.isVisible()

        return matchByQuery && payeeTypeFilter && hidden
    }

    /**
     * Only these three payee types carry a bill name; for all other types a query cannot match on
     * it.
     */
    private fun Payee.nameOnBill(): String? = when (val type = payeeType) {
        is PayeeType.CompanyCheck -> type.nameOnBill
        is PayeeType.CompanyElectronic -> type.nameOnBill
        is PayeeType.PersonCheck -> type.nameOnBill
        else -> null
    }

    private fun sortPayees(
        payee1: DisplayPayee,
        payee2: DisplayPayee,
        filterState: PayeeFilterState,
    ): Int {
        return when {
            // Alphabetical mode compares nicknames only, ignoring case.
            filterState.sortAlpha ->
                payee1.payee.nickname.compareTo(payee2.payee.nickname, true)

            else -> {
                // Payees with a lastPaidDate come first, ordered from older to newer dates, and
                // payees without one go last. Ties, including two missing dates, are broken by
                // nickname ignoring case. For example, if payee1 has no date and payee2 does, the
                // result is 1 and payee1 sorts after payee2.
                val comparison: Int = when {
                    payee1.payee.lastPaidDate != null && payee2.payee.lastPaidDate != null ->
                        payee1.payee.lastPaidDate.compareTo(payee2.payee.lastPaidDate)
                    payee1.payee.lastPaidDate == null && payee2.payee.lastPaidDate == null -> 0
                    payee1.payee.lastPaidDate == null -> 1
                    else -> -1
                }
                if (comparison != 0) comparison
                else payee1.payee.nickname.compareTo(payee2.payee.nickname, true)
            }
        }
    }
}
