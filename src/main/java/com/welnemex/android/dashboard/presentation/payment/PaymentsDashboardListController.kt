/*
 * Builds the recycler rows for the payments dashboard card. An empty payment list gives a single
 * placeholder row with a bill icon and the "no recent payments" text. Otherwise each payment
 * becomes one item model that carries its preformatted icon, title, status, amount and date. Every
 * item model shares the controller's click listener.
 */
package com.welnemex.android.dashboard.presentation.payment

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.presentation.DashboardCardEmptyModel
import com.welnemex.android.payment.model.PaymentId

class PaymentsDashboardListController(
    val paymentClickListener: (PaymentId) -> Unit,
) : RecyclerController() {
    /**
     * Starts as an empty list, so a model build before any assignment gives only the placeholder
     * row.
     */
    var payments: List<DisplayPayment> by RebuildProperty(emptyList())

    override fun createModels(): List<RecyclerModel<*>> =
        if (payments.isEmpty()) {
            listOf(
                DashboardCardEmptyModel(
                    R.drawable.icon_outline_bill_24,
                    R.string.no_recent_payments,
                ).id(EMPTY)
            )
        } else {
            // Each item id joins the payment id with the payee id, so rows stay distinct as long
            // as their payment ids differ.
            payments.map { payment ->
                PaymentsDashboardItemModel(
                    paymentId = payment.payment.id,
                    statusIcon = payment.statusIcon(),
                    title = payment.title(),
                    statusText = payment.statusText(),
                    formattedAmount = payment.formattedAmount(),
                    formattedDate = payment.formattedDate(),
                    paymentClickListener = paymentClickListener,
                ).id(payment.payment.id.id, payment.payee.id.id)
            }
        }

    companion object {
        /**
         * Fixed id for the single placeholder row.
         */
        private const val EMPTY = "Empty"
    }
}
