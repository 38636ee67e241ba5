/*
 * Renders a twice-a-month frequency picker row. bind wires the three buttons to caller callbacks,
 * sets the label and other-choice text, then styles each button from the flags in
 * TwiceAMonthOptions. As a data class, its equality covers the options and the listener lambdas.
 */
package com.welnemex.grip.transfer.scheduled

import android.widget.TextView

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

/**
 * The label defaults to the frequency-days string resource, and callers can pass another provider.
 */
data class TwiceAMonthOptionsModel(private val twiceAMonthOptions: TwiceAMonthOptions,
                                   private val firstAndFifteenthClickListener: () -> Unit,
                                   private val fifteenthAndLastClickListener: () -> Unit,
                                   private val otherClickListener: () -> Unit,
                                   private val label: StringProvider = StringProvider.stringProviderForResource(R.string.select_transfer_frequency_days))
    : RecyclerModel<TwiceAMonthOptionsHolder>() {

    override fun createNewHolder() = TwiceAMonthOptionsHolder()

    override fun bind(holder: TwiceAMonthOptionsHolder) {
        super.bind(holder)
        // All views in the holder share this context, which resolves the strings and theme colors
        // below.
        val context = holder.otherButton.context

        //setup click listeners
        holder.firstAndFifteenthButton.setOnClickListener { firstAndFifteenthClickListener.invoke() }
        holder.fifteenthAndLastButton.setOnClickListener { fifteenthAndLastClickListener.invoke() }
        holder.otherButton.setOnClickListener { otherClickListener.invoke() }

        //populate label and buttons
        holder.otherButton.text = twiceAMonthOptions.otherText.provideString(context)
        holder.label.text = label.provideString(context)

        // Each flag is applied on its own, so zero, one or several buttons may show as
        // highlighted.
        populateButtonHighlighted(holder.firstAndFifteenthButton, twiceAMonthOptions.is1stAnd15thHighlighted)
        populateButtonHighlighted(holder.fifteenthAndLastButton, twiceAMonthOptions.is15thAndLastDayHighlighted)
        populateButtonHighlighted(holder.otherButton, twiceAMonthOptions.isOtherHighlighted)
    }

    private fun populateButtonHighlighted(button: TextView, isHighlighted: Boolean) {
        // Highlighted buttons get the theme-colored text and the highlighted drawable, and the
        // rest get primary body text and the plain drawable.
        val textColor = if(isHighlighted) R.attr.body_text_theme_color else R.attr.body_text_primary_color
        val background = if(isHighlighted) R.drawable.twice_a_month_highlighted else R.drawable.twice_a_month_not_highlighted
        button.setTextColor(button.context.getColorIntFromAttr(textColor))
        button.setBackgroundResource(background)
    }


    /**
     * This layout is inflated for the holder and must contain the ids that bindView looks up.
     */
    override fun getDefaultLayout(): Int {
        return R.layout.view_twice_a_month_options
    }
}
