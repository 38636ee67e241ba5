/*
 * Binds one SelectableAccount to an inflated row, checking the row when the account is selected
 * and passing taps back through the supplied callback.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection.items

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.zelle.ui.databinding.ZelleItemSelectableAccountBinding

data class SelectableAccountModel(
  private val item: SelectableAccount,
  private val onAccountSelected: (SelectableAccount) -> Unit,
) : ViewBindingRecyclerModel<ZelleItemSelectableAccountBinding>(ZelleItemSelectableAccountBinding::inflate) {

  override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemSelectableAccountBinding>) {
    holder.views.selectableRow.isChecked = item.isSelected
    // The click hands back the same item as bound, with its selection flag unchanged, so the
    // receiver decides what a tap means.
    holder.views.selectableRow.setOnClickListener {
      onAccountSelected(item)
    }
    holder.views.selectableRow.setText(item.account)
  }
}
