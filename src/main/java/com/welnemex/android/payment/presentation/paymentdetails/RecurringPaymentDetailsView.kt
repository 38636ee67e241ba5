/*
 * Shows one recurring payment's details as a vertical list whose rows come from the nested
 * controller. render hands a view state to the controller's data property, and createModels turns
 * that state into ordered row models. Row taps call the controller's lambdas, which forward to
 * callbacks at click time. Set callbacks before any row can be tapped, because reading an unset
 * lateinit throws UninitializedPropertyAccessException.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.FuturePaymentId

class RecurringPaymentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The lambdas read callbacks only when a row is tapped, so the controller can be built here
     * before callbacks has been assigned.
     */
    val controller = RecurringPaymentDetailsController(
        editClickListener = { callbacks.onEditClicked() },
        futurePaymentClickListener = { callbacks.onFuturePaymentClicked(it) },
        askUsAboutThisPaymentClickListener = { callbacks.onAskUsAboutThisPaymentClicked() }

    )
    /**
     * This must be assigned before the first tap reaches any of the controller's lambdas.
     */
    lateinit var callbacks: RecurringPaymentDetailsViewCallbacks

    init {
        // LinearLayoutManager defaults to vertical, so the rows stack top to bottom.
        layoutManager = LinearLayoutManager(context)
        adapter = controller.adapter
    }

    /**
     * Assigning data goes through the RebuildProperty delegate, and createModels reads it back
     * when models are built.
     */
    fun render(state: RecurringPaymentDetailsViewState) {
        controller.data = state
    }

    class RecurringPaymentDetailsController(
        val editClickListener: () -> Unit,
        val futurePaymentClickListener: (FuturePaymentId) -> Unit,
        val askUsAboutThisPaymentClickListener: () -> Unit
    ) :
        RecyclerController() {


        /**
         * Each row kind gets its own id prefix. Repeated rows add an index or a payment id, so ids
         * of different kinds never clash.
         */
        companion object {
            private const val DOMAIN_DETAILS_HEADER = "domain_detail_header"
            private const val DOMAIN_DETAILS_ITEM = "domain_detail_item"
            private const val DOMAIN_PAYMENTS_HEADER = "domain_payments_header"
            private const val DOMAIN_PAYMENT_ITEM = "domain_payment_item"
            private const val DOMAIN_ASK_ME = "domain_ask_me"
            private const val DOMAIN_PAYMENT_DISCLAIMER = "domain_payment_disclaimer"
        }

        var data: RecurringPaymentDetailsViewState? by RebuildProperty(null)

        /**
         * Rows come out in a fixed order: details header, detail items, an optional ask-us row,
         * the payments header, the payment items, then an optional disclaimer. A null state gives
         * an empty list.
         */
        override fun createModels(): List<RecyclerModel<*>> {
            val data = data ?: return emptyList()
            val models = mutableListOf<RecyclerModel<*>>()
            models.add(RecurringPaymentDetailsHeaderModel(data.payeeName,
                                                          data.amount,
                                                          data.method,
                                                          data.editEnabled,
                                                          editClickListener)
                           .id(DOMAIN_DETAILS_HEADER))
            // Detail ids come from position, so the item at index 1 keeps id (DOMAIN_DETAILS_ITEM,
            // 1) even if its content changes.
            data.details.forEachIndexed { i, item ->
                models.add(RecurringPaymentDetailsItemModel(item.label, item.value)
                               .id(DOMAIN_DETAILS_ITEM, i))
            }
            if (data.conversationsEnabled) {
                models.add(AskUsAboutThisPaymentModel(clickListener = askUsAboutThisPaymentClickListener)
                    .id(DOMAIN_ASK_ME))
            }
            models.add(SingleViewEpoxyModel(R.layout.view_recurring_payment_future_payments_header)
                           .id(DOMAIN_PAYMENTS_HEADER))
            // With three payments and no disclaimer, index 0 is first and index 2 is last. If a
            // disclaimer is present, no payment is last.
            data.futurePayments.forEachIndexed { i, item ->
                models.add(with(item) {
                    // The id comes from the payment's id rather than its index, so a row keeps its
                    // identity when payments shift. Two payments with the same id would share one
                    // model id.
                    RecurringPaymentFuturePaymentItemModel(futurePaymentId,
                                                           date,
                                                           amount,
                                                           isFirstItem = i == 0,
                                                           // a disclaimer, when present, closes the card instead of the last payment
                                                           isLastItem = i == data.futurePayments.lastIndex &&
                                                                   data.futurePaymentsDisclaimer == null,
                                                           textColor = textColorRes,
                                                           clickListener = futurePaymentClickListener)
                }
                    .id(DOMAIN_PAYMENT_ITEM, item.futurePaymentId.id))
            }
            // With no payments the disclaimer is both first and last, so it draws as a card on its
            // own.
            data.futurePaymentsDisclaimer?.let {
                models.add(
                    RecurringPaymentFuturePaymentDisclaimerItemModel(it,
                                                                     isFirstItem = data.futurePayments.isEmpty(),
                                                                     isLastItem = true
                    )
                        .id(DOMAIN_PAYMENT_DISCLAIMER))
            }
            return models
        }
    }
}
