/*
 * Supplies the two account types a user may pick when creating an external transfer account,
 * checking and savings, to a spinner. The closed view and the drop-down each inflate their own
 * layout and set a single text from a string resource chosen per type.
 */
package com.welnemex.grip.transfer.external

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.widget.BaseArrayAdapter
import com.welnemex.android.transferaccount.model.ExternalTransferAccountType
import com.welnemex.grip.R

class ExternalTransferAccountTypeSpinnerAdapter(context: Context) :
    BaseArrayAdapter<ExternalTransferAccountType>(
        context,
        0,
        listOf(
            ExternalTransferAccountType.CHECKING,
            ExternalTransferAccountType.SAVINGS
        )
    ) {

    /**
     * Drop-down rows fill the framework's standard text1 view inside spinner_dropdown.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getInflatedView<View>(convertView, R.layout.spinner_dropdown, parent).apply {
            findViewById<TextView>(android.R.id.text1)
                .setText(getItemText(position))
        }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        getInflatedView<View>(convertView, R.layout.external_transfer_account_type_row, parent)
            .apply {
                findViewById<TextView>(R.id.type).setText(getItemText(position))
            }

    /**
     * Looks up the item at position and returns its label resource.
     */
    @StringRes
    private fun getItemText(position: Int): Int {
        val item = getItem(position)
        return getText(item)
    }

    /**
     * Maps a type to its label; loan, unrecognized and null types throw, and the two items this
     * adapter holds never reach those branches.
     */
    @StringRes
    private fun getText(type: ExternalTransferAccountType?) =
        when (type) {
            ExternalTransferAccountType.CHECKING -> R.string.checking
            ExternalTransferAccountType.SAVINGS -> R.string.savings
            ExternalTransferAccountType.LOAN ->
                throw IllegalStateException("Loan type is invalid for creation")
            ExternalTransferAccountType.NOT_RECOGNIZED_BY_CLIENT ->
                throw IllegalStateException("Not recognized type is invalid")
            else -> throw IllegalStateException("Account type is required")
        }
}
