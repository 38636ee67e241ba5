/*
 * Renders one organization account row with its name, masked number and an access indicator whose
 * icon, tint and spoken description all follow hasAccess. Tapping the row passes the account back
 * through clickListener.
 */
package com.welnemex.android.organization.presentation.accountlist

import com.welnemex.android.common.ui.ThemedIcon
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setThemedIcon
import com.welnemex.android.organization.R
import com.welnemex.android.organization.databinding.RowOrganizationAccountBinding
import com.welnemex.android.organization.model.OrganizationAccount

data class OrganizationAccountRecyclerModel(
    val organizationAccount: OrganizationAccount,
    val hasAccess: Boolean,
    val clickListener: (organizationAccount: OrganizationAccount) -> Unit,
) : ViewBindingRecyclerModel<RowOrganizationAccountBinding>(RowOrganizationAccountBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<RowOrganizationAccountBinding>) {
        super.bind(holder)
        holder.views.accountName.setText(organizationAccount.name)
        holder.views.accountNumber.setText(organizationAccount.maskedAccountNumber)
        // The whole row is the tap target, and the account passed back is the one captured at this
        // bind.
        holder.views.root.setOnNavigationClickListener { clickListener(organizationAccount) }
        // The description is set alongside the icon so that screen readers announce access, not
        // only the color.
        holder.views.accessIndicator.contentDescription =
            if (hasAccess) {
                holder.context.getString(R.string.can_view)
            } else {
                holder.context.getString(R.string.cannot_view)
            }
        // With access, the row shows a checkmark in the completed color; without it, a close icon
        // in the alert color.
        holder.views.accessIndicator.setThemedIcon(
            if (hasAccess) {
                ThemedIcon(
                    R.drawable.icon_outline_checkmark_24,
                    R.attr.body_text_completed_color,
                )
            } else {
                ThemedIcon(
                    R.drawable.icon_outline_close_24,
                    R.attr.body_text_alert_color,
                )
            },
        )
    }
}
