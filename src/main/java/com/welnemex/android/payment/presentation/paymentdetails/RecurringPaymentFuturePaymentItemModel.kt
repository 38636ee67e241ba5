/*
 * Shows one tappable row with a date and an amount for a future payment, drawn as part of a
 * stacked card. The holder looks up its child views once in bindView, and bind then fills them
 * from the model. The first and last flags decide the card's corner shape and whether the divider
 * shows. unbind removes the click listener that bind set.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.FuturePaymentId

data class RecurringPaymentFuturePaymentItemModel(
    val futurePaymentId: FuturePaymentId,
    val date: StringProvider,
    val amount: StringProvider,
    val isFirstItem: Boolean,
    val isLastItem: Boolean,
    @AttrRes val textColor: Int,
    val clickListener: (FuturePaymentId) -> Unit
) : RecyclerModel<RecurringPaymentFuturePaymentItemModel.RecurringPaymentFuturePaymentItemViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.view_recurring_payment_future_payment_item

    override fun createNewHolder(): RecurringPaymentFuturePaymentItemViewHolder {
        return RecurringPaymentFuturePaymentItemViewHolder()
    }

    override fun bind(holder: RecurringPaymentFuturePaymentItemViewHolder) {
        super.bind(holder)

        with(holder) {
            // Date and amount share the same text color
            date.text = date.context.let { context -> this@RecurringPaymentFuturePaymentItemModel.date.provideString(context) }
            // textColor is a theme attribute, so it is resolved against this view's context rather
            // than used as a color value.
            date.setTextColor(date.context.getColorIntFromAttr(textColor))

            amount.text = amount.context.let { context -> this@RecurringPaymentFuturePaymentItemModel.amount.provideString(context) }
            amount.setTextColor(amount.context.getColorIntFromAttr(textColor))

            // The combined case must come first: a one-row list has both flags true and gets
            // ALL_SIDES, while in a three-row list the rows get TOP, MIDDLE and BOTTOM.
            val section = when {
                isFirstItem && isLastItem -> CardBackground.Section.ALL_SIDES
                isFirstItem -> CardBackground.Section.TOP
                isLastItem -> CardBackground.Section.BOTTOM
                else -> CardBackground.Section.MIDDLE
            }

            cardSection.setElevatedSection(section)

            // Hiding the divider on the first row leaves lines only between rows, never above the
            // top one.
            divider.isVisible = !isFirstItem

            itemView.setOnClickListener { clickListener(futurePaymentId) }
        }
    }

    override fun unbind(holder: RecurringPaymentFuturePaymentItemViewHolder) {
        super.unbind(holder)
        // Clearing the listener stops a recycled view from calling back with this model's id.
        holder.itemView.setOnClickListener(null)
    }

    inner class RecurringPaymentFuturePaymentItemViewHolder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var cardSection: CardSectionView
        lateinit var date: TextView
        lateinit var amount: TextView
        lateinit var divider: View

        /**
         * The views are looked up once per holder, and bind reads these lateinit fields, so bind
         * throws if it runs before this method.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView

            cardSection = itemView.findViewById(R.id.card_section)
            date = itemView.findViewById(R.id.date)
            amount = itemView.findViewById(R.id.amount)
            divider = itemView.findViewById(R.id.divider)
        }
    }
}
