/*
 * A recycler model for one account row in deposit sign-up. It labels the row with the account name
 * and formatted numbers, sets the checkbox from the selection state, and reports clicks to the
 * listener by account id.
 */
package com.welnemex.grip.widget.deposit

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.grip.R
import com.welnemex.grip.account.AccountUtil

data class DepositSignUpAccountModel(
  private val account: Account,
  private val isSelected: Boolean,
  private val listener: (AccountId) -> Unit,
) : RecyclerModel<DepositSignUpAccountHolder>() {
  override fun bind(holder: DepositSignUpAccountHolder) {
    super.bind(holder)
    holder.textView.text =
      "${account.name} ${AccountUtil.truncateWithSinglePaddingAndParens(account.numbers)}"
    holder.checkBox.isChecked = isSelected
    // The listener is reattached on every bind, so a recycled holder reports the account of the
    // model most recently bound to it.
    holder.checkBox.setOnSingleClickListener { listener(account.id) }
  }

  override fun createNewHolder(): DepositSignUpAccountHolder = DepositSignUpAccountHolder()

  override fun getDefaultLayout(): Int = R.layout.row_view_deposit_signup_by_accounts
}
