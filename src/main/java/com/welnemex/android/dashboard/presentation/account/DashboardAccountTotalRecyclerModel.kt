/*
 * Describes one row in a recycler list that totals the accounts of one account type. It holds text
 * and a balance that are already prepared, uses row_account_total as its layout, and copies its
 * values onto a holder from createNewHolder when bound. Tapping the row passes its type back
 * through clickListener.
 */
package com.welnemex.android.dashboard.presentation.account

import android.view.View
import androidx.annotation.StringRes
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.dashboard.R

data class DashboardAccountTotalRecyclerModel(
    val type: DisplayAccountType,
    @StringRes val title: Int,
    val accountCountText: StringProvider,
    val formattedBalance: String,
    val failedAccountsText: StringProvider,
    val numberOfFailedAccounts: Int,
    val clickListener: (DisplayAccountType) -> Unit
) : RecyclerModel<DashboardAccountTotalRecyclerHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.row_account_total
    }

    override fun bind(holder: DashboardAccountTotalRecyclerHolder) {
        super.bind(holder)
        holder.view.setOnClickListener { clickListener.invoke(type) }
        holder.title.setText(title)
        // Both StringProviders resolve against the context of the view they fill, at bind time.
        holder.accountCount.text = accountCountText.provideString(holder.accountCount.context)
        holder.balance.text = formattedBalance
        holder.failedAccountsIndicator.text = failedAccountsText.provideString(holder.failedAccountsIndicator.context)
        // INVISIBLE keeps the indicator's space, so rows line up: 0 failures hides it, and 2 shows
        // it.
        holder.failedAccountsIndicator.visibility = if (numberOfFailedAccounts == 0) View.INVISIBLE else View.VISIBLE
    }

    override fun createNewHolder(): DashboardAccountTotalRecyclerHolder {
        return DashboardAccountTotalRecyclerHolder()
    }
}
