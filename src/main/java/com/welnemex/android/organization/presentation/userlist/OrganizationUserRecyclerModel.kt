/*
 * Binds one organization user to a row layout. The name, the alias-and-status subtext, the admin
 * level text and the checked state come from the user and the selection flag. Tapping the row
 * passes the user's id to the supplied listener.
 */
package com.welnemex.android.organization.presentation.userlist

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.organization.databinding.RowOrganizationUserBinding
import com.welnemex.android.organization.model.OrganizationUser
import com.welnemex.android.organization.presentation.adminLevelText
import com.welnemex.android.organization.presentation.aliasAndStatusSubtext
import com.welnemex.android.user.model.UserId

data class OrganizationUserRecyclerModel(
    val user: OrganizationUser,
    val organizationUserClickListener: (UserId) -> Unit,
    val isSelected: Boolean,
) : ViewBindingRecyclerModel<RowOrganizationUserBinding>(RowOrganizationUserBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowOrganizationUserBinding>) {
        super.bind(holder)

        // The click handler captures this model's user, so a rebound holder reports the id of the
        // user it currently shows.
        holder.views.root.setOnNavigationClickListener {
            organizationUserClickListener(user.id)
        }
        holder.views.name.text = user.name
        holder.views.status.text = user.aliasAndStatusSubtext(holder.context)
        holder.views.adminLevel.setText(user.adminLevel.adminLevelText())
        // The checked state mirrors isSelected, which the controller derives from the selected
        // user id.
        holder.views.row.isChecked = isSelected
    }
}
