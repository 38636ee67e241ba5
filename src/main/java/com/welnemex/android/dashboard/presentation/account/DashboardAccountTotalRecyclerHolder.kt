/*
 * Holds references to a totals row's views, looked up by id once in bindView. The lateinit fields
 * must not be read before bindView runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.welnemex.android.dashboard.presentation.account

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.dashboard.R

class DashboardAccountTotalRecyclerHolder : RecyclerHolder() {

    lateinit var view: View
    lateinit var title: TextView
    lateinit var accountCount: TextView
    lateinit var balance: TextView
    lateinit var failedAccountsIndicator: TextView

    override fun bindView(itemView: View) {
        view = itemView
        title = itemView.findViewById(R.id.totals_title)
        accountCount = itemView.findViewById(R.id.account_count)
        balance = itemView.findViewById(R.id.total_balance)
        failedAccountsIndicator = itemView.findViewById(R.id.failed_account_indicator)
    }
}
