/*
 * Renders the review list's header: the target account name inserted into a string resource, plus
 * an optional deposit note.
 */
package com.welnemex.android.ensenta.deposit.presentation

import android.view.View
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.databinding.ViewEnsentaReviewHeaderBinding

data class DepositReviewHeaderModel(
  private val selectedAccount: DisplayDepositAccount,
  private val depositNote: String?
) : ViewBindingRecyclerModel<ViewEnsentaReviewHeaderBinding>(ViewEnsentaReviewHeaderBinding::inflate) {
  override fun bind(holder: ViewBindingRecyclerHolder<ViewEnsentaReviewHeaderBinding>) {
    super.bind(holder)

    holder.views.accountIndicator.text =
      holder.context.getString(R.string.to_with_value, selectedAccount.accountName)
    // The note is shown only when it is non-null and has a non-whitespace character. Null, "" or "
    // " set it to GONE, so it takes no space.
    holder.views.depositNote.visibility =
      if (depositNote?.isNotBlank() ?: false) View.VISIBLE else View.GONE
    holder.views.depositNote.text = depositNote
  }
}
