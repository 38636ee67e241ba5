/*
 * Binds one frequency row. A tap anywhere on the row reports its frequency, and the label is a
 * fixed string per frequency. Selection switches the text to the theme colour and shows the check
 * mark.
 */
package com.welnemex.grip.transfer.scheduled

import android.view.View
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class TransferFrequencyModel(
    private val displayFrequency: DisplayFrequency,
    private val isSelected: Boolean,
    private val clickListener: (DisplayFrequency) -> Unit
) : RecyclerModel<TransferFrequencyHolder>() {

    override fun createNewHolder(): TransferFrequencyHolder = TransferFrequencyHolder()

    override fun bind(holder: TransferFrequencyHolder) {
        super.bind(holder)
        val context = holder.text.context
        // The theme colour marks the selected row; every other row uses primary body text.
        val textColorAttr = if (isSelected) R.attr.body_text_theme_color else R.attr.body_text_primary_color

        holder.row.setOnClickListener { clickListener(displayFrequency) }
        holder.text.setText(getDisplayNameForFrequency(displayFrequency))
        holder.text.setTextColor(context.getColorIntFromAttr(textColorAttr))
        // INVISIBLE rather than GONE keeps the check mark's space, so selected and unselected rows
        // lay out alike.
        holder.checkMark.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }

    @StringRes
    private fun getDisplayNameForFrequency(frequency: DisplayFrequency): Int = when (frequency) {
        DisplayFrequency.ONCE -> R.string.once
        DisplayFrequency.WEEKLY -> R.string.weekly
        DisplayFrequency.EVERY_TWO_WEEKS -> R.string.every_two_weeks
        DisplayFrequency.TWICE_A_MONTH -> R.string.twice_a_month
        DisplayFrequency.MONTHLY -> R.string.monthly
    }

    override fun getDefaultLayout(): Int = R.layout.view_transfer_frequency
}
