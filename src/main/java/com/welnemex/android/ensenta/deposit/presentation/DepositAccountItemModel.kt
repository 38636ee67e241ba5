/*
 * Binds one deposit account row in a recycler list: it shows the account name and balance, marks
 * the row as checked when it is the selected account, and reports taps through the supplied
 * listener. The row never changes its own selection; the caller passes isSelected in when the
 * model is built.
 */
package com.welnemex.android.ensenta.deposit.presentation

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.ensenta.databinding.ViewEnsentaDepositAccountItemBinding

internal data class DepositAccountItemModel(
    private val displayDepositAccount: DisplayDepositAccount,
    private val isSelected: Boolean,
    private val itemSelectedListener: (DisplayDepositAccount) -> Unit
) : ViewBindingRecyclerModel<ViewEnsentaDepositAccountItemBinding>(ViewEnsentaDepositAccountItemBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ViewEnsentaDepositAccountItemBinding>) {
        super.bind(holder)
        holder.views.apply {
            accountName.text = displayDepositAccount.accountName
            accountBalance.text = displayDepositAccount.accountBalance
            // The container and the check icon read the same flag, so they always agree.
            depositAccountItemContainer.isChecked = isSelected
            checkIcon.isChecked = isSelected

            root.setOnNavigationClickListener {
                itemSelectedListener(displayDepositAccount)
            }
        }
    }
}
