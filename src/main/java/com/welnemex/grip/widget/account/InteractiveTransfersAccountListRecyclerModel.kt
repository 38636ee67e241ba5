/*
 * Binds one account row in an interactive-transfers account list. The icon is chosen from the
 * account's display type. Sub-texts, balance and name are filled through AccountUtil's chained
 * binder, and the name's accessibility prefix and suffix are set as well. The divider, elevated
 * card section and row click are driven by constructor flags and the supplied listener. As a data
 * class, its equality covers all six constructor values, the click lambda included.
 */
package com.welnemex.grip.widget.account

import android.view.View
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.account.model.RenderableAccount
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.sync.model.SyncStatus
import com.welnemex.grip.R
import com.welnemex.grip.account.AccountUtil

data class InteractiveTransfersAccountListRecyclerModel(private val renderableAccount: RenderableAccount,
                                                        private val syncStatus: SyncStatus,
                                                        private val isSelected: Boolean,
                                                        private val showDivider: Boolean,
                                                        private val elevatedSection: CardBackground.Section,
                                                        private val accountListClickListener: (AccountId) -> Unit) :
        RecyclerModel<AccountListAccountHolder>() {

    override fun createNewHolder(): AccountListAccountHolder {
        return AccountListAccountHolder()
    }

    override fun bind(holder: AccountListAccountHolder) {
        super.bind(holder)

        val context = holder.itemView.context

        // Only CASH and CREDIT have their own icons; every other display type, present or added
        // later, falls through to the generic icon.
        holder.accountIcon.setImageResource(when(renderableAccount.type) {
            DisplayAccountType.CASH -> R.drawable.icon_cash_account
            DisplayAccountType.CREDIT -> R.drawable.icon_credit_account
            else -> R.drawable.icon_other_account
        })

        // The three binder calls share the same holder views and sync status, so balance and
        // sub-texts reflect whether the account is still syncing.
        AccountUtil.bindViews()
                .withSubText(holder.subText1, holder.subText2, holder.subText3, renderableAccount, syncStatus)
                .withBalance(holder.balance, holder.balanceLabel, renderableAccount, syncStatus, holder.progress)
                .withAccountName(holder.accountName, renderableAccount.name.provideString(context))

        holder.accountName.setPrefix(renderableAccount.nameAccessibilityPrefix)
        // The suffix is resolved through the context like the name text, while the prefix is
        // passed as the account provides it.
        holder.accountName.setSuffix(renderableAccount.nameAccessibilitySuffix.provideString(context))

        // GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
        holder.divider.setVisibility(if (showDivider) View.VISIBLE else View.GONE)
        holder.itemView.setElevatedSection(elevatedSection)
        // The listener receives only the account id; the lambda captures this model's account, so
        // each rebind replaces the previous row's target.
        holder.itemView.setOnClickListener { accountListClickListener(renderableAccount.id) }
    }

    override fun getDefaultLayout(): Int = R.layout.row_interactive_transfers_account
}
