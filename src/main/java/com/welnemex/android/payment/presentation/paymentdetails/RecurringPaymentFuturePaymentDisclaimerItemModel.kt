/*
 * Row model for the future-payment disclaimer, drawn as one section of a card. bind picks the
 * section shape from the first and last flags, hides the divider on a first row, and sets the text
 * resolved with the view's context. The holder fills its lateinit views in bindView, and bind
 * relies on those fields being set.
 */
package com.welnemex.android.payment.presentation.paymentdetails

import android.view.View
import android.widget.TextView
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.android.payment.R

data class RecurringPaymentFuturePaymentDisclaimerItemModel(
    val disclaimer: StringProvider,
    val isFirstItem: Boolean,
    val isLastItem: Boolean
) : RecyclerModel<RecurringPaymentFuturePaymentDisclaimerItemModel.RecurringPaymentFuturePaymentDisclaimerItemViewHolder>() {

    override fun getDefaultLayout() = R.layout.view_recurring_payment_future_payment_disclaimer_item

    override fun createNewHolder() = RecurringPaymentFuturePaymentDisclaimerItemViewHolder()

    override fun bind(viewHolder: RecurringPaymentFuturePaymentDisclaimerItemViewHolder) {
        super.bind(viewHolder)

        // With no payments above it, both flags are true and the result is ALL_SIDES. Below
        // payments, only isLastItem holds, so the result is BOTTOM.
        viewHolder.cardSection.setElevatedSection(when {
            isFirstItem && isLastItem -> CardBackground.Section.ALL_SIDES
            isFirstItem -> CardBackground.Section.TOP
            isLastItem -> CardBackground.Section.BOTTOM
            else -> CardBackground.Section.MIDDLE
        })
        // A first row has nothing above it in the card to separate, so the divider is hidden.
        viewHolder.divider.visibility = if (isFirstItem) View.GONE else View.VISIBLE
        viewHolder.disclaimer.text = disclaimer.provideString(viewHolder.disclaimer.context)
    }

    inner class RecurringPaymentFuturePaymentDisclaimerItemViewHolder : RecyclerHolder() {
        lateinit var cardSection: CardSectionView
        lateinit var divider: View
        lateinit var disclaimer: TextView

        /**
         * The lateinit fields are set only here, so reading them in bind before this runs would
         * throw.
         */
        override fun bindView(itemView: View) {
            cardSection = itemView.findViewById(R.id.card_section)
            divider = itemView.findViewById(R.id.divider)
            disclaimer = itemView.findViewById(R.id.disclaimer)
        }
    }
}
