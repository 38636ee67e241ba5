/*
 * Shows a "last updated" string in a recycler item. The holder caches the root view and the text
 * view when bindView runs. bind then resolves the StringProvider with the root view's context.
 * Both fields are lateinit, so bindView must run before bind.
 */
package com.welnemex.android.account.presentation.rewards

import android.view.View
import com.welnemex.android.account.R
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.AccessibleTextView

data class AccountRewardsUpdatedModel(private val lastUpdated: StringProvider) : RecyclerModel<AccountRewardsUpdatedModel.AccountRewardsUpdatedHolder>() {

  override fun getDefaultLayout(): Int {
    return R.layout.view_account_rewards_updated
  }

  override fun createNewHolder(): AccountRewardsUpdatedHolder {
    return AccountRewardsUpdatedHolder()
  }

  override fun bind(holder: AccountRewardsUpdatedHolder) {
    super.bind(holder)
    // The text is resolved at bind time rather than stored as a String, so it uses the resources
    // of the context the view is attached to.
    holder.updatedView.text = lastUpdated.provideString(holder.parentView.context)
  }

  class AccountRewardsUpdatedHolder : RecyclerHolder() {

    /**
     * Kept only to supply a Context for resolving the StringProvider.
     */
    lateinit var parentView: View
    lateinit var updatedView: AccessibleTextView

    override fun bindView(itemView: View) {
      parentView = itemView
      updatedView = itemView.findViewById(R.id.updated)
    }
  }
}
