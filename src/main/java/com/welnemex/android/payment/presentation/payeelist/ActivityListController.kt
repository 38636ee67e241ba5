/*
 * Builds the rows of the payments activity list from a nullable view state. A null state gives a
 * single loading row. Otherwise, the header appears only when there are payees, and it is followed
 * by one row per payment. When there are no payments, an empty-state row takes their place. The
 * three click callbacks given at construction are passed into the row models.
 */
package com.welnemex.android.payment.presentation.payeelist

import android.content.Context

import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.ThemedIcon
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.recyclerview.SingleViewEpoxyModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.PaymentId

class ActivityListController(
    private val context: Context,
    private val paymentClickListener: (PaymentId) -> Unit,
    private val makeAPaymentClickListener: () -> Unit,
    private val addAPayeeClickListener: () -> Unit,
) : RecyclerController() {
    var state: PaymentsLandingViewState? by RebuildProperty(null)

    override fun createModels(): List<RecyclerModel<*>> {
        // Copying the mutable property into a local lets the compiler smart-cast it to non-null
        // below.
        val state = this.state
        return if (state == null) {
            listOf(
                SingleViewEpoxyModel(R.layout.row_activity_list_loading)
                    .id(LOADING)
            )
        } else {
            // The header becomes null through takeIf and is dropped by listOfNotNull. ifEmpty
            // binds to the mapped activity list only, so a state with payees but no activity gives
            // the header plus the empty row.
            listOfNotNull(
                ActivityListHeaderRecyclerModel(makeAPaymentClickListener = makeAPaymentClickListener)
                    .id(HEADER)
                    .takeIf { state.hasPayees },
            ) + state.activity.mapIndexed { index, payment ->
                val isFirstElement = index == 0
                // With three payments, index 0 is first and index 2 is last. With one payment,
                // both flags are true.
                val isLastElement = index == state.activity.size - 1
                payment.toRecyclerModel(isFirstElement, isLastElement)
            }.ifEmpty {
                listOf(
                    if (state.hasPayees) {
                        SingleViewEpoxyModel(R.layout.row_activity_list_empty)
                            .id(EMPTY)
                    } else {
                        EmptyPayeeListRecyclerModel(
                            emptyText = R.string.no_recent_activity,
                            addPayee = if (state.addPayeeEnabled) addAPayeeClickListener else null
                        ).id(EMPTY)
                    }
                )
            }
        }
    }

    /**
     * Converts one payment into a row. The position flags pick the card section and decide whether
     * the divider is shown.
     */
    private fun DisplayPayment.toRecyclerModel(
        isFirstElement: Boolean,
        isLastElement: Boolean
    ): RecyclerModel<*> {
        return ActivityRecyclerModel(
            name = displayName(),
            icon = icon(),
            paidInfo = datePaidInfo(context),
            paymentDetails = status(),
            amount = DecimalFormatUtil.getCurrencyFormatter().format(payment.amount),
            elevatedSectionView = when {
                // First is checked before last, so a single payment gets TOP with no divider.
                isFirstElement -> CardBackground.Section.TOP
                isLastElement -> CardBackground.Section.BOTTOM
                else -> CardBackground.Section.MIDDLE
            },
            showDivider = !isLastElement,
            maskedAccountNumber = accountNumber(),
            paymentId = payment.id,
            clickListener = paymentClickListener
        ).id(payment.id.id)
    }

    companion object {
        /**
         * These are fixed ids for the non-payment rows. Payment rows use their payment id string
         * instead.
         */
        private const val LOADING = "LOADING"
        private const val HEADER = "HEADER"
        private const val EMPTY = "EMPTY"
    }
}
