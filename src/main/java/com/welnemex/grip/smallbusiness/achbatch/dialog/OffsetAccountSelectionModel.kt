/*
 * Describes one row of the offset account list. bind fills the row with the account's pseudo name
 * and its truncated account number, shows a check mark only when the row is selected, and passes
 * the row's account to clickListener on a tap.
 */
package com.welnemex.grip.smallbusiness.achbatch.dialog

import android.view.View
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R
import com.welnemex.grip.account.AccountUtil

data class OffsetAccountSelectionModel(
    val offsetAccount: AchOffsetAccount,
    val isSelected: Boolean,
    val clickListener: (AchOffsetAccount) -> Unit
) : RecyclerModel<OffsetAccountSelectionHolder>() {

    override fun getDefaultLayout(): Int = R.layout.view_offset_account_selection_row

    override fun createNewHolder(): OffsetAccountSelectionHolder = OffsetAccountSelectionHolder()

    override fun bind(holder: OffsetAccountSelectionHolder) {
        super.bind(holder)
        holder.name.text = offsetAccount.pseudoName
        holder.numbers.text = AccountUtil.truncateWithSinglePaddingAndParens(offsetAccount.accountNumber)
        // INVISIBLE keeps the check mark's space, so selected and unselected rows line up.
        holder.checkMark.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        holder.row.setOnClickListener { clickListener(offsetAccount) }
    }
}
