/*
 * Binds one account row by copying an AccountListItemViewState into the row's views, adding the
 * selection, divider and card-section settings, and wiring click and long-click back to the
 * caller. The row holder is filled in by bind, which sets each view it touches on every call,
 * either to a value or to hidden or zero. As a result, nothing from an earlier binding of the same
 * holder is left in place. A tap sends the item's AccountId to accountListClickListener, and a
 * long press passes the row view to organizeClickListener.
 */
package com.welnemex.android.account.presentation.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.welnemex.android.account.databinding.RowViewAccountListBinding
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.widget.CardBackground

/**
 * As a data class, two models are equal only when all six properties match, and that includes the
 * two listener lambdas.
 */
data class AccountListRecyclerModel(
  val itemViewState: AccountListItemViewState,
  val accountListClickListener: (AccountId) -> Unit,
  val organizeClickListener: (View) -> Unit,
  val isSelected: Boolean,
  val showDivider: Boolean,
  val elevatedSection: CardBackground.Section,
) : ViewBindingRecyclerModel<RowViewAccountListBinding>(RowViewAccountListBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<RowViewAccountListBinding>) {
    super.bind(holder)
    val context = holder.views.accountName.context

    holder.views.accountTypeIcon.setImageResource(itemViewState.accountIcon)

    holder.views.accountName.text = itemViewState.accountName.provideString(context)

    // Each subtext slot is shown only when its entry in subtextViewState is non-null, but reset
    // and render still run for a null entry, with the shared syncStatus passed to all three.
    holder.views.subtextOne.isVisible = itemViewState.subtextViewState.first != null
    holder.views.subtextOne.reset()
    holder.views.subtextOne.render(itemViewState.subtextViewState.first,itemViewState.syncStatus)
    holder.views.subtextTwo.isVisible = itemViewState.subtextViewState.second != null
    holder.views.subtextTwo.reset()
    holder.views.subtextTwo.render(itemViewState.subtextViewState.second,itemViewState.syncStatus)
    holder.views.subtextThree.isVisible = itemViewState.subtextViewState.third != null
    holder.views.subtextThree.reset()
    holder.views.subtextThree.render(itemViewState.subtextViewState.third,itemViewState.syncStatus)

    holder.views.amount.text = itemViewState.balance.provideString(context)
    holder.views.amount.alpha=itemViewState.balanceAlpha
    holder.views.amountLabel.text = itemViewState.balanceLabel.provideString(context)
    holder.views.amountLabel.alpha=itemViewState.balanceLabelAlpha

    holder.views.progressBar.isVisible = itemViewState.showProgress

    holder.views.accountName.setPrefix(itemViewState.nameAccessibilityPrefix)
    holder.views.accountName.setSuffix(itemViewState.nameAccessibilitySuffix.provideString(context))

    holder.views.selectedIndicator.isVisible = isSelected
    holder.views.divider.isVisible = showDivider
    holder.views.cardSectionContainer.setElevatedSection(elevatedSection)

    holder.views.row.apply {
      // The qualifier is needed because inside apply a plain isSelected would resolve to the row
      // view's own isSelected property rather than this model's flag.
      isChecked = this@AccountListRecyclerModel.isSelected
      (layoutParams as ViewGroup.MarginLayoutParams).topMargin =
        if (showDivider) ViewUtil.dipToPixels(context, 1f).toInt() else 0
      // Assigning layoutParams back to itself goes through View.setLayoutParams, which requests a
      // new layout so the changed margin takes effect.
      layoutParams = layoutParams
      setOnClickListener {
        accountListClickListener(itemViewState.id)
      }
      // Returning true consumes the long press.
      setOnLongClickListener {
        organizeClickListener(it)
        true
      }
    }
  }
}
