/*
 * Binds one SelectableToken to a recycler row. The row's checked state and click callback come
 * from the item, and its text and icon come from the item's pending action. bind picks a render
 * helper by the kind of pending action, or shows the bare formatted token with no icon when
 * nothing is pending. Payment-only and request-only counts go through the plural helper, while
 * mixed counts pick among four fixed strings by whether each count is one or more. unbind clears
 * the click listener that bind sets.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenselection.items

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.databinding.ZelleItemSelectableTokenBinding

data class SelectableTokenModel(
    private val item: SelectableToken,
    private val onTokenSelected: (SelectableToken) -> Unit
) : ViewBindingRecyclerModel<ZelleItemSelectableTokenBinding>(ZelleItemSelectableTokenBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemSelectableTokenBinding>) {
        holder.views.selectableRow.apply {
            isChecked = item.isSelected

            // The callback receives the item captured when this model was created, not a value
            // read back from the row.
            setOnClickListener { onTokenSelected(item) }
        }

        // Every branch sets both the text and isIconVisible, so a recycled row never keeps the
        // icon state from an earlier binding.
        when (val action = item.pendingAction) {
            PendingAction.None -> {
                holder.views.selectableRow.apply {
                    setText(item.formattedToken)
                    isIconVisible = false
                }
            }
            is PendingAction.Payments -> renderPendingPayments(holder.views, action)
            is PendingAction.Requests -> renderPendingRequests(holder.views, action)
            is PendingAction.PaymentsAndRequests -> renderPaymentsAndRequests(holder.views, action)
        }
    }

    /**
     * The count picks the plural form and is also the number shown in the hint.
     */
    private fun renderPendingPayments(views: ZelleItemSelectableTokenBinding, pendingActions: PendingAction.Payments) {
        val pendingHint = views.getPendingActionsPlural(
            R.plurals.zelle_token_selection_pending_payments_hint,
            pendingActions.count
        )

        views.selectableRow.apply {
            setText(item.formattedToken, pendingHint)
            isIconVisible = true
        }
    }

    private fun renderPendingRequests(views: ZelleItemSelectableTokenBinding, pendingActions: PendingAction.Requests) {
        val pendingHint = views.getPendingActionsPlural(
            R.plurals.zelle_token_selection_pending_requests_hint,
            pendingActions.count
        )

        views.selectableRow.apply {
            setText(item.formattedToken, pendingHint)
            isIconVisible = true
        }
    }

    private fun renderPaymentsAndRequests(views: ZelleItemSelectableTokenBinding, pendingActions: PendingAction.PaymentsAndRequests) {
        // Counts are only tested for being exactly one or more than one, so a zero or negative
        // count falls to the last branch: payments 0 and requests 3 gives the
        // multiple-payments-and-requests text filled with 0 and 3.
        fun getPaymentHint(
            paymentsCount: Int,
            requestsCount: Int,
            views: ZelleItemSelectableTokenBinding
        ) = when {
            paymentsCount == 1 && requestsCount == 1 -> views.selectableRow.resources.getString(
                R.string.zelle_token_selection_one_pending_payment_one_pending_request_hint
            )
            // One payment and three requests formats this string with 3 alone, since the single
            // payment is fixed in the text.
            paymentsCount == 1 && requestsCount > 1 -> views.selectableRow.resources.getString(
                R.string.zelle_token_selection_one_pending_payment_multiple_pending_requests_hint,
                requestsCount
            )
            paymentsCount > 1 && requestsCount == 1 -> views.selectableRow.resources.getString(
                R.string.zelle_token_selection_multiple_pending_payments_one_pending_request_hint,
                paymentsCount
            )
            else -> views.selectableRow.resources.getString(
                R.string.zelle_token_selection_multiple_pending_payments_and_requests,
                paymentsCount,
                requestsCount
            )
        }

        // with exposes paymentsCount and requestsCount as bare names for the named arguments
        // below.
        with(pendingActions) {
            val pendingHint = getPaymentHint(
                paymentsCount = paymentsCount,
                requestsCount = requestsCount,
                views = views
            )

            views.selectableRow.apply {
                setText(item.formattedToken, pendingHint)
                isIconVisible = true
            }
        }
    }

    override fun unbind(holder: ViewBindingRecyclerHolder<ZelleItemSelectableTokenBinding>) {
        super.unbind(holder)
        // Clearing the listener stops a recycled view from calling back with this model's item.
        holder.views.selectableRow.setOnClickListener(null)
    }
}
