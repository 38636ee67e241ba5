/*
 * A single recycler row with a button that calls clickListener, guarded by a single-click
 * listener, and a message whose plural form is picked from numberOfAccounts.
 */
package com.welnemex.android.settings.presentation.account

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.RowAddExternalTransferAccountBinding

data class AddExternalTransferAccountRecyclerModel(
  val clickListener: () -> Unit,
  val numberOfAccounts: Int,
) : ViewBindingRecyclerModel<RowAddExternalTransferAccountBinding>(
  RowAddExternalTransferAccountBinding::inflate
) {
  override fun bind(holder: ViewBindingRecyclerHolder<RowAddExternalTransferAccountBinding>) {
    with (holder.views) {
      addTransferAccountButton.setOnSingleClickListener { clickListener.invoke() }
      // The count only selects the plural form, since no format arguments are passed, so the
      // number is never inserted into the text. For example, 1 and 3 accounts can select different
      // wordings depending on the locale.
      addTransferAccountMessage.text = holder.context.resources.getQuantityString(R.plurals.add_external_transfer_account_message, numberOfAccounts)
    }
  }
}
