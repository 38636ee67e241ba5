/*
 * Binds one row of a selectable payment list. The model holds a payment, its selected flag and a
 * click callback. bind fills the holder's views from the payment and passes that same payment back
 * to the callback on tap. The selected flag drives both the check mark and the row background.
 */
package com.welnemex.android.conversations.noun.payment

import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setThemedIcon
import com.welnemex.android.common.ui.setThemedText
import com.welnemex.android.conversations.R

data class PaymentNounModel(
    private val clickListener: (DisplayPaymentNoun) -> Unit,
    private val displayPayment: DisplayPaymentNoun,
    private val isSelected: Boolean
) : RecyclerModel<PaymentNounHolder>() {

    override fun getDefaultLayout() = R.layout.item_payment_noun

    override fun createNewHolder() = PaymentNounHolder()

    override fun bind(holder: PaymentNounHolder) {
        super.bind(holder)

        holder.clickableView.setOnClickListener { clickListener(displayPayment) }

        holder.title.text = displayPayment.title()

        holder.amount.text = displayPayment.formattedAmount()

        holder.icon.setThemedIcon(displayPayment.statusIcon())

        // The private plus operator below copies the themed text with a comma appended and keeps
        // its other fields, so a status string "X" is shown as "X,".
        holder.status.setThemedText(displayPayment.statusText() + ",")

        // formattedDate returns a provider rather than a string, so it is resolved here against
        // the row's own context.
        holder.date.text = displayPayment.formattedDate().provideString(holder.itemView.context)

        holder.accountName.text = displayPayment.accountName()

        holder.checkedIcon.isChecked = isSelected

        // Both branches set a color on every bind, so a reused holder never keeps the background
        // from its previous selected state.
        holder.itemView.setBackgroundColor(
            getColorIntFromAttr(
                holder.itemView.context,
                if (isSelected) R.attr.secondary_content_background_color else R.attr.primary_content_background_color
            )
        )
    }

    private operator fun ThemedText.plus(append: String): ThemedText =
        this.copy(string = string + append)
}
