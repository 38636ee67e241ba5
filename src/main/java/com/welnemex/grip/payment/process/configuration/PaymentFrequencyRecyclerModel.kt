/*
 * Shows the payment frequency row. bind writes the resolved frequency text and shows the details
 * line only when details exist. showFrequencyAsDisabled picks the frequency text color and also
 * decides whether the info icon shows. Clicks still reach frequencyClickListener when the row is
 * shown as disabled.
 */
package com.welnemex.grip.payment.process.configuration

import androidx.core.view.isVisible
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.grip.R

data class PaymentFrequencyRecyclerModel(
    val frequency: StringProvider,
    val frequencyDetails: StringProvider?,
    val frequencyClickListener: () -> Unit,
    val showFrequencyAsDisabled: Boolean,
) : RecyclerModel<PaymentFrequencyRecyclerHolder>() {

    override fun getDefaultLayout(): Int = R.layout.view_payment_frequency_recycler_model

    override fun createNewHolder() = PaymentFrequencyRecyclerHolder()

    override fun bind(holder: PaymentFrequencyRecyclerHolder) {
        super.bind(holder)
        with(holder) {
            val context = itemView.context
            // For example, true picks the secondary body color attribute and makes infoIcon
            // visible, while false picks the theme body color and hides it. The attribute is
            // resolved against the context's theme further down.
            val textColorAttr = if (showFrequencyAsDisabled) R.attr.body_text_secondary_color else R.attr.body_text_theme_color
            frequency.text = this@PaymentFrequencyRecyclerModel.frequency.provideString(context)
            frequencyDetails.isVisible = this@PaymentFrequencyRecyclerModel.frequencyDetails != null
            frequencyDetails.text = this@PaymentFrequencyRecyclerModel.frequencyDetails?.provideString(context)
            infoIcon.isVisible = showFrequencyAsDisabled
            frequency.setTextColor(getColorIntFromAttr(context, textColorAttr))

            itemView.setOnClickListener {
                frequencyClickListener()
            }
        }
    }
}
