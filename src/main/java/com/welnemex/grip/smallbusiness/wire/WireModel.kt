/*
 * Binds one wire transfer's display state into a recycler row built from the row_wire layout. The
 * holder's bindView looks up each child view once and keeps it in a lateinit field, so bind must
 * run only after bindView has filled that holder, or reading a field throws. bind copies the name,
 * account and amount text, and shows the recurring label only for recurring wires. It also sends
 * row taps to the supplied callback with the wire's id.
 */
package com.welnemex.grip.smallbusiness.wire

import android.view.View
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.AccessibleTextView
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.android.common.ui.widget.CardSectionView
import com.welnemex.android.wire.model.WireId
import com.welnemex.grip.R

data class WireModel(
    private val wire: RenderableWireViewState,
    private val elevatedSection: CardBackground.Section,
    private val clickListener: (WireId) -> Unit
) : RecyclerModel<WireModel.WireListHolder>() {
    public override fun getDefaultLayout(): Int = R.layout.row_wire

    public override fun createNewHolder() = WireListHolder()

    override fun bind(holder: WireListHolder) {
        super.bind(holder)

        holder.cardSection.setElevatedSection(elevatedSection)
        holder.name.text = wire.name
        holder.debitAccountName.text = wire.debitAccountName
        holder.creditAccountNumber.text = wire.creditAccountNumber
        holder.amount.text = wire.amount
        // GONE rather than INVISIBLE, so a one-off wire's row reserves no space for the label.
        holder.recurringLabel.visibility = if (wire.recurring) View.VISIBLE else View.GONE

        // A MIDDLE or BOTTOM row shows its divider, while a TOP row or any other section value
        // hides it.
        val showDivider = elevatedSection == CardBackground.Section.BOTTOM ||
                elevatedSection == CardBackground.Section.MIDDLE
        holder.divider.visibility = if (showDivider) View.VISIBLE else View.GONE

        // Set on every bind, replacing the listener from the holder's previous model, so a reused
        // row reports the wire it currently shows.
        holder.itemView.setOnClickListener { clickListener(wire.id) }
    }

    class WireListHolder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var cardSection: CardSectionView
        lateinit var name: AccessibleTextView
        lateinit var debitAccountName: AccessibleTextView
        lateinit var creditAccountNumber: AccessibleTextView
        lateinit var amount: AccessibleTextView
        lateinit var recurringLabel: AccessibleTextView
        lateinit var divider: View

        override fun bindView(itemView: View) {
            this.itemView = itemView
            this.cardSection = itemView.findViewById(R.id.card_section)
            this.name = itemView.findViewById(R.id.name)
            this.debitAccountName = itemView.findViewById(R.id.debit_account_name)
            this.creditAccountNumber = itemView.findViewById(R.id.credit_account_number)
            this.amount = itemView.findViewById(R.id.amount)
            this.recurringLabel = itemView.findViewById(R.id.recurring_label)
            this.divider = itemView.findViewById(R.id.divider)
        }
    }
}
