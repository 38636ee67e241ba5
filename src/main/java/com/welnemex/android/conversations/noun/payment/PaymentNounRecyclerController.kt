/*
 * Turns three inputs into the rows shown by the payment picker: a loading flag, the payment list
 * and the set of selected payment ids. While loading is true, the only row is a loading row.
 * Otherwise there is one row per payment, checked when its id is in the selected set. If the list
 * is empty, a single empty row is shown instead.
 */
package com.welnemex.android.conversations.noun.payment

import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.conversations.R
import com.welnemex.android.payment.model.PaymentId

class PaymentNounRecyclerController(
    private val clickListener: (DisplayPaymentNoun) -> Unit
) : RecyclerController() {

    companion object {
        private const val EMPTY_VIEW = "EMPTY"
        private const val LOADING_VIEW = "LOADING"
    }

    /**
     * This starts as true, so the first build shows only the loading row until a caller sets it to
     * false.
     */
    var loading: Boolean by RebuildProperty(true)

    var payments: List<DisplayPaymentNoun> by RebuildProperty(emptyList())

    var selectedPayments: Set<PaymentId> by RebuildProperty(emptySet())

    /**
     * Loading takes priority: even a non-empty payment list is hidden while loading is true.
     */
    override fun createModels(): List<RecyclerModel<*>> = when {
        loading -> loadingView()
        else -> paymentViews()
            .takeIf { it.isNotEmpty() }
            ?: emptyView()
    }

    private fun paymentViews() = payments.map {
        PaymentNounModel(
            clickListener,
            it,
            selectedPayments.contains(it.partialPayment.id)
        ).id(it.partialPayment.id.id)
    }

    /**
     * The empty and loading rows use fixed, distinct ids because each appears at most once and
     * never alongside payment rows.
     */
    private fun emptyView() =
        listOf(SingleViewEpoxyModel(R.layout.item_payment_noun_empty).id(EMPTY_VIEW))

    private fun loadingView() =
        listOf(SingleViewEpoxyModel(R.layout.item_payment_noun_loading).id(LOADING_VIEW))
}
