/*
 * Displays one token and its linked account as a full-width recycler row, and reports taps on
 * either text back to the caller with the row's stored index.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement.items

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.zelle.ui.databinding.ZelleItemTokenManagementBinding

data class TokenManagementModel(
    private val index: Int,
    private val settingsToken: SettingsToken,
    private val onDeleteClickListener: (Int) -> Unit,
    private val onAccountClickListener: (Int) -> Unit
) : ViewBindingRecyclerModel<ZelleItemTokenManagementBinding>(
    ZelleItemTokenManagementBinding::inflate
) {

    override fun bind(holder: ViewBindingRecyclerHolder<ZelleItemTokenManagementBinding>) {
        holder.views.apply {
            token.text = settingsToken.value
            account.text = settingsToken.account
            // Tapping the token text calls onDeleteClickListener. The index is fixed when the
            // model is built, not read from the adapter position, so it only matches the list the
            // models were built from.
            token.setOnClickListener { onDeleteClickListener(index) }
            account.setOnClickListener { onAccountClickListener(index) }
        }
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount
}
