/*
 * Turns one account quick action into a recycler row: it sizes the row, sends clicks to the
 * supplied listener, and picks the row's label and top icon for that action. When
 * matchParentWidthRows is true the row fills its parent; otherwise the display configuration
 * computes the width from the row's context and totalQuickActions. AggregationTransfer and
 * Transfer share the same label and icon, while Documents shows the text it carries instead of a
 * string resource.
 */
package com.welnemex.android.dashboard.presentation.account

import android.view.ViewGroup

import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setThemedDrawables
import com.welnemex.android.dashboard.R
import com.welnemex.android.dashboard.view.DashboardDisplayConfiguration

public data class QuickActionModel(
    val dashboardDisplayConfiguration: DashboardDisplayConfiguration,
    val action: AccountQuickAction,
    val listener: (AccountQuickAction) -> Unit,
    val matchParentWidthRows: Boolean,
    val totalQuickActions: Int,
) : RecyclerModel<QuickActionHolder>() {
    override fun getDefaultLayout(): Int {
        return R.layout.row_quick_action
    }

    override fun createNewHolder(): QuickActionHolder {
        return QuickActionHolder()
    }

    public override fun bind(holder: QuickActionHolder) {
        super.bind(holder)
        // The params object is modified and then assigned back, because setting layoutParams makes
        // the view request a new layout with the changed width.
        holder.view.layoutParams = holder.view.layoutParams.apply {
            // A computed width depends on totalQuickActions, so passing a different count changes
            // how wide each row is drawn.
            width = if (matchParentWidthRows) ViewGroup.LayoutParams.MATCH_PARENT else
                dashboardDisplayConfiguration.calculateQuickActionWidth(
                    holder.view.context,
                    totalQuickActions)
        }
        // The listener receives the action held by this model, not one looked up from the holder.
        holder.view.setOnSingleClickListener {
            listener(action)
        }

        holder.text.apply {
            // Neither when has an else branch, so adding a new AccountQuickAction subtype stops
            // compilation until both the label and the icon cases handle it.
            text = when (action) {
                AccountQuickAction.AggregationTransfer,
                AccountQuickAction.Transfer -> holder.view.context.getString(R.string.transfer)
                AccountQuickAction.Deposit -> holder.view.context.getString(R.string.deposit)
                AccountQuickAction.Pay -> holder.view.context.getString(R.string.pay)
                AccountQuickAction.Message -> holder.view.context.getString(R.string.message)
                AccountQuickAction.Zelle -> holder.view.context.getString(R.string.send_money_with_zelle)
                AccountQuickAction.MemberTransfer -> holder.view.context.getString(
                    R.string.member_transfer)
                is AccountQuickAction.Documents -> action.text
            }
            // The icon uses the same grouping of cases as the label and is passed with the accent
            // theme attribute.
            setThemedDrawables(
                top = when (action) {
                    AccountQuickAction.AggregationTransfer,
                    AccountQuickAction.Transfer -> R.drawable.icon_outline_transfer_36
                    AccountQuickAction.Deposit -> R.drawable.icon_outline_deposit_36
                    AccountQuickAction.Pay -> R.drawable.icon_outline_bill_36
                    AccountQuickAction.Message -> R.drawable.icon_outline_startconversation_36
                    AccountQuickAction.Zelle -> R.drawable.icon_outline_circledollar_36
                    AccountQuickAction.MemberTransfer -> R.drawable.icon_outline_fi_36
                    is AccountQuickAction.Documents -> R.drawable.icon_file_36
                },
                themeAttr = R.attr.action_card_accent_color
            )
        }
    }
}
