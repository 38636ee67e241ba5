/*
 * Describes one account row in the filter options list, binding the account name and checked state
 * into the row layout.
 */
package com.welnemex.android.transaction.presentation.search

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.transaction.databinding.RowFilterOptionsAccountBinding

internal data class FilterOptionsAccountModel(
    val accountId: AccountId,
    val accountName: String,
    val isChecked: Boolean,
    val accountClickListener: (AccountId) -> Unit
) :
    ViewBindingRecyclerModel<RowFilterOptionsAccountBinding>(
        RowFilterOptionsAccountBinding::inflate
    ) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowFilterOptionsAccountBinding>) {
        super.bind(holder)
        holder.views.text.setText(accountName)
        holder.views.checkIcon.isChecked = isChecked
        // The listener receives only the id, and this model's isChecked is not changed by the
        // click, so the check mark changes only when a new model is bound.
        holder.views.root.setOnClickListener { accountClickListener(accountId) }
    }
}
