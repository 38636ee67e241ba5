/*
 * Renders one ACH batch as a recycler row. The holder looks up the row's child views once, in
 * bindView. bind then copies the batch's text fields into those views, chooses the card section
 * styling and the divider, and sets a click listener that reports the batch id. Because this is a
 * data class, equality compares the section, the batch and the listener.
 */
package com.welnemex.grip.smallbusiness.achbatch

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.AccessibleTextView
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.grip.R

data class AchBatchModel(
    private val elevatedSection: CardBackground.Section,
    private val achBatch: RenderableAchBatchViewState,
    private val clickListener: (String) -> Unit
) : RecyclerModel<AchBatchModel.AchBatchListHolder>() {
    override fun createNewHolder() = AchBatchListHolder()

    override fun getDefaultLayout() = R.layout.row_ach_batch

    override fun bind(holder: AchBatchListHolder) {
        super.bind(holder)

        // Only MIDDLE and BOTTOM sections show the divider. For example, TOP gives GONE and MIDDLE
        // gives VISIBLE.
        val isDivided = elevatedSection == CardBackground.Section.BOTTOM || elevatedSection == CardBackground.Section.MIDDLE
        holder.divider.visibility = if (isDivided) View.VISIBLE else View.GONE
        holder.cardSection.setElevatedSection(elevatedSection)
        holder.name.text = achBatch.name
        holder.companyName.text = achBatch.companyName
        holder.code.text = achBatch.code
        holder.creditDebitAmount.text = achBatch.creditDebitAmount
        // The label is stored as a string provider and is resolved with the view's context at bind
        // time.
        holder.creditDebitLabel.text = achBatch.creditDebitLabel.provideString(holder.creditDebitLabel.context)
        // The listener is replaced on every bind, so a recycled row reports the batch it currently
        // shows.
        holder.itemView.setOnClickListener { clickListener(achBatch.id) }
    }

    class AchBatchListHolder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var cardSection: CardSectionView
        lateinit var name: AccessibleTextView
        lateinit var companyName: AccessibleTextView
        lateinit var code: AccessibleTextView
        lateinit var creditDebitAmount: AccessibleTextView
        lateinit var creditDebitLabel: AccessibleTextView
        lateinit var divider: View

        /**
         * Every lateinit field stays unset until this runs, and bind depends on it having run
         * first.
         */
        override fun bindView(itemView: View) {
            this.itemView = itemView
            cardSection = itemView.findViewById(R.id.card_section)
            name = itemView.findViewById(R.id.name)
            companyName = itemView.findViewById(R.id.company_name)
            code = itemView.findViewById(R.id.code)
            creditDebitAmount = itemView.findViewById(R.id.amount)
            creditDebitLabel = itemView.findViewById(R.id.label)
            divider = itemView.findViewById(R.id.divider)
        }
    }
}
