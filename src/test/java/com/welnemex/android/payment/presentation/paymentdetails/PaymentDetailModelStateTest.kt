package com.welnemex.android.payment.presentation.paymentdetails

import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.payment.model.DateModel
import com.welnemex.android.payment.model.FundModel
import com.welnemex.android.payment.model.FuturePaymentId
import com.welnemex.android.payment.network.NetworkFuturePayment
import com.welnemex.android.payment.network.NetworkPayment
import com.welnemex.android.payment.network.NetworkPaymentSchedule
import com.welnemex.android.payment.network.mappers.toDomain
import com.welnemex.android.payment.network.mappers.toNetwork
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelState.PaymentDetailChildViewState.RecurringDetail
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailModelState.PaymentDetailChildViewState.SingleDetail
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentDetailModelStateTest {

    /**
     * Dates are taken relative to the real current day, so "past" and "not yet processed" hold
     * whenever the test runs.
     */
    private val today = LocalDate.now()

    /**
     * The payment gets `date` and the day two days later as its two dates. Only the status, the
     * schedule and the manage flag vary between cases.
     */
    private fun state(status: String, date: LocalDate, schedule: NetworkPaymentSchedule, canManage: Boolean = true) =
        PaymentDetailModelState(
            NetworkPayment("p1", "a1", "payee1", "25.00", date.toString(), date.plusDays(2).toString(), schedule,
                paymentMethod = "Electronic", status = status).toDomain(),
            null, "Power Co", null, "Checking", null, null, showingDeleteSuccess = false, futurePayment = null,
            canManageRecurringPayments = canManage, dateModel = DateModel.DUE_DATE, fundModel = FundModel.RISK,
            conversationsEnabled = false,
        )

    /**
     * A one-off schedule that starts on the same date as the payment, with status Scheduled unless
     * given.
     */
    private fun once(date: LocalDate, status: String = "Scheduled") =
        state(status, date, NetworkPaymentSchedule("Once", date.toString(), rushOption = "Standard"))

    /** What the detail screen offers: its kind, whether Edit is on, whether Delete is on. */
    private fun PaymentDetailModelState.offers() = when (val v = viewState) {
        is SingleDetail -> Triple("single", v.editEnabled, deleteEnabled)
        is RecurringDetail -> Triple("recurring", v.editEnabled, deleteEnabled)
        else -> Triple(v.toString(), false, deleteEnabled)
    }

    @Test
    fun aSinglePaymentIsEditableWhileScheduledOrPendingAndNotYetProcessed() {
        // A payment dated today still counts as not yet processed, so Scheduled today allows both
        // Edit and Delete.
        assertEquals(Triple("single", true, true), once(today).offers())
        // A process date in the past locks editing, but the payment can still be deleted.
        assertEquals(Triple("single", false, true), once(today.minusDays(1)).offers())
        // A Paid status turns both off, even though the date is still in the future.
        assertEquals(Triple("single", false, false), once(today.plusDays(1), "Paid").offers())
    }

    @Test
    fun aRecurringPaymentNeedsTheManagePermissionAndItsOccurrencesAreReadOnly() {
        // A monthly series on day 31 with six occurrences and one listed future occurrence, f1.
        val monthly = NetworkPaymentSchedule("Monthly", today.plusDays(5).toString(), daysOfMonth = listOf(31), occurrences = 6,
            futurePayments = listOf(NetworkFuturePayment("f1", "Scheduled", today.plusDays(5).toString(), amount = "25.00")))
        // With the manage flag on, a Pending series offers both Edit and Delete. The round trip
        // that follows expects toNetwork to return the schedule without its futurePayments list.
        val recurring = state("Pending", today.plusDays(5), monthly)
        assertEquals(Triple("recurring", true, true), recurring.offers())
        // An edit sends the series' frequency, day and end back as they came.
        assertEquals(monthly.copy(futurePayments = null), recurring.payment!!.schedule.toNetwork())
        // Without the manage permission, both Edit and Delete are off for the same series.
        assertEquals(Triple("recurring", false, false), state("Pending", today.plusDays(5), monthly, canManage = false).offers())

        // showFuturePaymentDetails returns a function from state to state. Applied here, it shows
        // occurrence f1 as a single detail with Edit and Delete both off.
        val occurrence = PaymentDetailModelStateUpdates.showFuturePaymentDetails(FuturePaymentId("f1"))(recurring)
        assertEquals(Triple("single", false, false), occurrence.offers())
        // An id that is not in the schedule goes back to the series.
        val unknown = PaymentDetailModelStateUpdates.showFuturePaymentDetails(FuturePaymentId("f9"))(occurrence)
        // The fallback is checked by comparing the offers with the series' own offers.
        assertEquals(recurring.offers(), unknown.offers())
    }

    @Test
    fun anOccurrenceShowsItsMemoAndCommentEachUnderItsOwnRow() {
        val monthly = NetworkPaymentSchedule("Monthly", today.plusDays(5).toString(), daysOfMonth = listOf(31), occurrences = 6,
            futurePayments = listOf(NetworkFuturePayment("f1", "Scheduled", today.plusDays(5).toString(), amount = "25.00",
                comment = "June rent", memo = "Unit 4B")))
        // The occurrence's memo and comment come from the NetworkFuturePayment, not from the
        // parent payment.
        val occurrence = PaymentDetailModelStateUpdates.showFuturePaymentDetails(FuturePaymentId("f1"))(state("Pending", today.plusDays(5), monthly))
        val shown = occurrence.viewState as SingleDetail
        // Each value is wrapped with asStringProvider and kept in its own field, so memo and
        // comment are not merged.
        assertEquals("Unit 4B".asStringProvider() to "June rent".asStringProvider(), shown.memo to shown.comment)
    }
}
