/*
 * Recycler holder for the payments dashboard card: it builds a list controller from the click
 * callback and, when its view is bound, attaches a vertical list to that controller's adapter with
 * indented dividers. A click on a payment reaches the callback as a PaymentId.
 */
package com.welnemex.android.dashboard.presentation.payment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.welnemex.android.common.ui.CustomViewBindingRecyclerHolder
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.databinding.CardPaymentBinding
import com.welnemex.android.payment.model.PaymentId

class PaymentsDashboardCardHolder(
    paymentClickListener: (PaymentId) -> Unit
) : CustomViewBindingRecyclerHolder<CardPaymentBinding>() {

    /**
     * Created once per holder, so each bindView call gives the list the same controller's adapter.
     */
    val controller = PaymentsDashboardListController(paymentClickListener)

    override fun bindView(itemView: View) {
        super.bindView(itemView)
        views.paymentsList.layoutManager = LinearLayoutManager(itemView.context)
        views.paymentsList.adapter = controller.adapter
        views.paymentsList.addItemDecoration(
            DividerDecorator(
                context = itemView.context,
                firstItemBottomDividerResource = R.drawable.indented_divider_16dps,
                lastItemTopDividerResource = R.drawable.indented_divider_60dps
            )
        )
    }
}
