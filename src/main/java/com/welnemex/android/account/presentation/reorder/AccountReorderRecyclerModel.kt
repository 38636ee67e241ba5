/*
 * Binds one account's row state onto the reorder row layout and starts a drag when the handle is
 * pressed. Text and alpha values come from the row state, and string providers are resolved
 * against the account name view's context. The drag callback receives the row's account id. The
 * callback is supplied by the owning controller, which decides how to start the move.
 */
package com.welnemex.android.account.presentation.reorder

import android.view.MotionEvent
import androidx.core.view.isVisible
import com.welnemex.android.account.databinding.RowViewReorderAccountListBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.presentation.list.AccountListItemViewState
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel

data class AccountReorderRecyclerModel(
    val itemViewState: AccountListItemViewState,
    val dragListener: ((AccountId) -> Unit)
) : ViewBindingRecyclerModel<RowViewReorderAccountListBinding>(
    RowViewReorderAccountListBinding::inflate
) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowViewReorderAccountListBinding>) {
        super.bind(holder)

        val context = holder.views.accountName.context
        holder.views.accountName.text = itemViewState.accountName.provideString(context)
        // Visibility follows whether this subtext slot has content, yet reset and render still run
        // when the slot is null; the same pattern repeats for the second and third slots.
        holder.views.subtextOne.isVisible = itemViewState.subtextViewState.first != null
        holder.views.subtextOne.reset()
        holder.views.subtextOne.render(itemViewState.subtextViewState.first, itemViewState.syncStatus)
        holder.views.subtextTwo.isVisible = itemViewState.subtextViewState.second != null
        holder.views.subtextTwo.reset()
        holder.views.subtextTwo.render(itemViewState.subtextViewState.second, itemViewState.syncStatus)
        holder.views.subtextThree.isVisible = itemViewState.subtextViewState.third != null
        holder.views.subtextThree.reset()
        holder.views.subtextThree.render(itemViewState.subtextViewState.third, itemViewState.syncStatus)

        holder.views.amount.text = itemViewState.balance.provideString(context)
        holder.views.amount.alpha = itemViewState.balanceAlpha
        holder.views.amountLabel.text = itemViewState.balanceLabel.provideString(context)
        holder.views.amountLabel.alpha = itemViewState.balanceLabelAlpha
        holder.views.progressBar.isVisible = itemViewState.showProgress

        holder.views.accountName.setPrefix(itemViewState.nameAccessibilityPrefix)
        holder.views.accountName.setSuffix(itemViewState.nameAccessibilitySuffix.provideString(context))
        // Only ACTION_DOWN fires the callback, so a drag starts on first touch instead of after a
        // long press. Returning false leaves the event unconsumed, so other touch handling on the
        // view still receives it.
        holder.views.dragHandle.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                dragListener(itemViewState.id)
            }
            false
        }
    }
}
