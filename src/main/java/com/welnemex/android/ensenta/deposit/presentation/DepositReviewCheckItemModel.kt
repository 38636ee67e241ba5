/*
 * Binds one check row on the deposit review list: it shows the check amount formatted as currency
 * and hands the whole check to the supplied listener when the edit button is tapped.
 */
package com.welnemex.android.ensenta.deposit.presentation

import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.ensenta.databinding.ViewEnsentaReviewCheckItemBinding
import com.welnemex.android.ensenta.deposit.common.presentation.Check
import com.welnemex.android.utils.formatAsCurrency

internal data class DepositReviewCheckItemModel(
    private val check: Check,
    private val itemEditSelectedListener: (Check) -> Unit
) : ViewBindingRecyclerModel<ViewEnsentaReviewCheckItemBinding>(ViewEnsentaReviewCheckItemBinding::inflate) {
    override fun bind(holder: ViewBindingRecyclerHolder<ViewEnsentaReviewCheckItemBinding>) {
        super.bind(holder)
        holder.views.apply {
            // checkAmount is a string parsed as BigDecimal, so "12.50" is formatted, while text
            // that is not a number, such as "abc", parses to null and the amount text is set to
            // null.
            depositAmount.text = check.checkAmount.toBigDecimalOrNull()?.formatAsCurrency()
            editCheckButton.setOnNavigationClickListener {
                itemEditSelectedListener(check)
            }
        }
    }
}
