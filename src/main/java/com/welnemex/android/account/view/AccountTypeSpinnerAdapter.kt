/*
 * Supplies the floating-label spinner that filters accounts by type. None means no filter, and
 * Some wraps one DisplayAccountType. The base adapter receives the two item layouts, and this
 * class only decides the shown text and the spoken text for each item. Both methods map an option
 * to a string resource, and they differ only for None.
 */
package com.welnemex.android.account.view

import android.content.Context
import android.widget.TextView
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.account.R
import com.welnemex.android.account.model.DisplayAccountType
import com.welnemex.android.common.ui.widget.FloatingLabelSpinnerAdapter

internal class AccountTypeSpinnerAdapter(context: Context,
                                         objects: List<Option<DisplayAccountType>>)
    : FloatingLabelSpinnerAdapter<Option<DisplayAccountType>>(context, objects, R.layout.spinner_item, R.layout.spinner_item_checked) {

    override fun getAccessibilityText(position: Int): String {
        // This cast is unchecked because getItem returns the base adapter's item type. position
        // must be inside the objects list.
        val item = getItem(position) as Option<DisplayAccountType>
        // This when has no else branch. A new DisplayAccountType value makes both whens fail to
        // compile until it is mapped.
        val innerStringRes: Int = when (item) {
            None -> R.string.all
            is Some -> when (item.value) {
                DisplayAccountType.CASH -> R.string.cash
                DisplayAccountType.CREDIT -> R.string.credit
                DisplayAccountType.BORROWED -> R.string.borrowed
                DisplayAccountType.INVESTMENTS -> R.string.investments
            }
        }
        // The inner label is formatted into the filter phrase. For example, Some(CREDIT) gives
        // filter_accounts_by with the credit string as its argument.
        return context.getString(R.string.filter_accounts_by, context.getString(innerStringRes))
    }

    override fun populateText(item: Option<DisplayAccountType>, textView: TextView) {
        val textId = when (item) {
            // None shows all_accounts in the spinner, but the accessibility phrase uses the
            // shorter all string.
            None -> R.string.all_accounts
            is Some -> when (item.value) {
                DisplayAccountType.CASH -> R.string.cash
                DisplayAccountType.CREDIT -> R.string.credit
                DisplayAccountType.BORROWED -> R.string.borrowed
                DisplayAccountType.INVESTMENTS -> R.string.investments
            }
        }
        textView.setText(textId)
    }
}
