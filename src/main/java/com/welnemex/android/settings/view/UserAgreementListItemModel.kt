/*
 * One row of the user agreement list: binding shows the item's name and makes a tap on the row
 * pass the item's type to the listener.
 */
package com.welnemex.android.settings.view

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setText
import com.welnemex.android.settings.databinding.UserAgreementListItemBinding
import com.welnemex.android.settings.navigation.UserAgreementType
import com.welnemex.android.settings.presentation.useragreement.RenderableUserAgreementListItem

data class UserAgreementListItemModel(
    private val item: RenderableUserAgreementListItem,
    private val clickListener: (UserAgreementType) -> Unit
) : ViewBindingRecyclerModel<UserAgreementListItemBinding>(UserAgreementListItemBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<UserAgreementListItemBinding>) {
        with(holder.views) {
            agreementTitle.setText(item.name)
            // Setting the listener replaces any left from an earlier bind of the same views, so a
            // tap reports this item's type.
            userAgreementRow.setOnClickListener { clickListener(item.type) }
        }
    }
}
