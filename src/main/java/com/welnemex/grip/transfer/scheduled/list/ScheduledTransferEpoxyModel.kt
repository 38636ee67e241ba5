/*
 * Binds one scheduled transfer into a card row: the holder's views get a section style, a
 * single-click callback carrying this row's data, an amount-and-destination line, a
 * frequency-dependent source line, and divider visibility.
 */
package com.welnemex.grip.transfer.scheduled.list

import android.content.Context
import androidx.core.view.isGone
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.common.ui.OnSingleClickListener
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.widget.CardBackground
import com.welnemex.grip.R
import java.text.DecimalFormat

data class ScheduledTransferEpoxyModel(
  val scheduledTransferData: ScheduledTransferListData,
  val scheduledTransferClickListener: (ScheduledTransferListData) -> Unit,
  val elevatedSection: CardBackground.Section,
  val showDivider: Boolean
): RecyclerModel<ScheduledTransferHolder>() {

  override fun getDefaultLayout(): Int = R.layout.view_scheduled_transfer_row

  override fun createNewHolder(): ScheduledTransferHolder = ScheduledTransferHolder()

  override fun bind(holder: ScheduledTransferHolder) {
    super.bind(holder)
    holder.itemView.setElevatedSection(elevatedSection)
    holder.itemView.setOnClickListener(
      OnSingleClickListener.onSingleClick {
        scheduledTransferClickListener(scheduledTransferData)
      }
    )
    val ctx: Context = holder.itemView.context
    holder.transferAmountTo.text =
      ctx.getString(R.string.transfer_amount_to_message,
        currencyFormat.format(scheduledTransferData.transfer.amount),
        scheduledTransferData.toAccountName.provideString(ctx))
    // The frequency's accept picks a describing function from the shared visitor, so each
    // frequency type gets its own wording, and that function then receives the context and the
    // whole row data.
    holder.transferFromOnDate.text =
      scheduledTransferData.transfer.frequency
        .accept(fromDescriptionVisitor)
        .invoke(ctx, scheduledTransferData)
    // isGone set to true makes the divider GONE, so a hidden divider takes no layout space.
    holder.divider.isGone = !showDivider
  }

  /**
   * These are shared by every instance of this model rather than built on each bind.
   */
  companion object {
    private val fromDescriptionVisitor = FromDescriptionVisitor()
    private val currencyFormat: DecimalFormat = DecimalFormatUtil.getCurrencyFormatter()
  }
}
