/*
 * Describes one card row. The holder uses the layout's root view as the label. Binding writes the
 * card number into it and passes taps to the listener as the card's account id.
 */
package com.welnemex.grip.institution.cardselection

import android.view.View
import android.widget.TextView
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.institutionlink.model.InstitutionLinkCard
import com.welnemex.grip.R

data class InstitutionLinkCardRecyclerModel(
    val card: InstitutionLinkCard,
    val clickListener: (AccountId) -> Unit
) : RecyclerModel<InstitutionLinkCardRecyclerModel.Holder>() {

    override fun createNewHolder() = Holder()

    override fun bind(holder: Holder) {
        super.bind(holder)

        holder.label.apply {
            text = card.cardNumber
            setOnClickListener { clickListener(card.accountId) }
        }
    }

    override fun getDefaultLayout() = R.layout.view_institution_link_card_row

    class Holder : RecyclerHolder() {
        lateinit var label: TextView

        override fun bindView(itemView: View) {
            // The cast needs the row layout's root to be a TextView. Any other root throws
            // ClassCastException when the view is bound.
            label = itemView as TextView
        }
    }
}
