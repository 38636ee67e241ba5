/*
 * Binds one selectable card row in a travel notice card list. The row has a checkbox that reports
 * the card id to a toggle callback, the card name and account name, an optional disclaimer about
 * an international block with its own click callback, and an optional colored status line.
 * Selection, enabled and visibility flags come from the model, so a bind always sets the row from
 * that state and not from the checkbox's own state. The holder stores view references in bindView,
 * and bind relies on them already being set. The accessibility description is written last, from
 * the same data as the visible text.
 */
package com.welnemex.grip.travelnotice.creation.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setTextWithColoredSubtext
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardManagementUtil
import com.welnemex.grip.travelnotice.creation.presentation.TravelNoticeSelectableCardViewState

data class TravelNoticeCardSelectionModel(
    val viewState: TravelNoticeSelectableCardViewState,
    val toggleListener: (CardId) -> Unit,
    val internationallyBlockedClickListener: (CardId) -> Unit,
    val isSelected: Boolean,
    val shouldShowInternationalBlock: Boolean,
    val selectionEnabled: Boolean,
    val canShowCardStatus: Boolean
) : RecyclerModel<TravelNoticeCardSelectionModel.TravelNoticeCardSelectionHolder>() {
  override fun getDefaultLayout() = R.layout.row_travel_notice_card_selection
  override fun createNewHolder() = TravelNoticeCardSelectionHolder()

  override fun bind(holder: TravelNoticeCardSelectionHolder) {
    super.bind(holder)

    holder.checkBox.apply {
      // Clearing the listener before setting isChecked stops a recycled row's old listener from
      // firing. If it fired, the previous model's toggleListener would run with the previous
      // card's id.
      setOnCheckedChangeListener(null)
      isEnabled = selectionEnabled
      isChecked = isSelected

      // The listener ignores the new checked value and only reports the card id. The caller works
      // out the new selection, and a later bind sets isChecked from isSelected.
      setOnCheckedChangeListener { _, _ ->
        toggleListener(viewState.card.id)
      }
    }

    holder.cardTitle.text = CardManagementUtil.getFormattedCardNameAndNumber(viewState.card)
    holder.accountName.text = viewState.accountNameProvider.provideString(holder.itemView.context)

    holder.run {
      val resources = internationalBlock.resources

      // The link string is passed as the part to draw in the theme's link color. The click
      // listener is set on the whole view.
      internationalBlock.setTextWithColoredSubtext(
        fullText = resources.getString(R.string.travel_notices_blocked_internationally_disclaimer),
        subText = resources.getString(R.string.travel_notices_blocked_internationally_disclaimer_link),
        color = getColorIntFromAttr(
          itemView.context,
          R.attr.link_button_text_color
        )
      )
      // This follows selectionEnabled, like the checkbox, so the disclaimer's click is turned off
      // whenever selection is.
      internationalBlock.isEnabled = selectionEnabled
      internationalBlock.isVisible = shouldShowInternationalBlock
      internationalBlock.setOnClickListener {
        internationallyBlockedClickListener(viewState.card.id)
      }
    }

    val cardDisplay = viewState.card.display
    // Status shows only when the card has display data and the caller allows it. For example,
    // non-null display with canShowCardStatus false still hides the status.
    if (cardDisplay != null && canShowCardStatus) {
      holder.cardStatusContainer.isVisible = true
      holder.cardStatus.text = cardDisplay.displayFriendlyStatus
      holder.cardStatus.setTextColor(
        getColorIntFromAttr(
          holder.itemView.context,
          CardManagementUtil.getCardRowStatusColor(cardDisplay.cardState)
        )
      )
    } else {
      // Hiding the container here resets a recycled row that showed a status for an earlier card.
      holder.cardStatusContainer.isGone = true
    }

    bindContentDescription(holder)
  }

  private fun bindContentDescription(holder: TravelNoticeCardSelectionHolder) {
    holder.checkBox.contentDescription =
      if (canShowCardStatus && viewState.card.display?.displayFriendlyStatus != null) {
        holder.checkBox.resources.getString(
          R.string.travel_notices_creation_card_item_content_description_with_status,
          CardManagementUtil.getFormattedCardNameAndNumber(viewState.card),
          viewState.card.display?.displayFriendlyStatus,
          viewState.accountNameProvider.provideString(holder.itemView.context)
        )
      } else {
        holder.checkBox.resources.getString(
          R.string.travel_notices_creation_card_item_content_description,
          CardManagementUtil.getFormattedCardNameAndNumber(viewState.card),
          viewState.accountNameProvider.provideString(holder.itemView.context)
        )
      }
  }

  class TravelNoticeCardSelectionHolder : RecyclerHolder() {
    lateinit var itemView: View
    lateinit var checkBox: CheckBox
    lateinit var cardTitle: TextView
    lateinit var accountName: TextView
    lateinit var internationalBlock: TextView

    lateinit var cardStatusContainer: View
    lateinit var cardStatus: TextView

    /**
     * Each child is looked up once here, so bind can set the row's views without calling
     * findViewById again.
     */
    override fun bindView(itemView: View) {
      this.itemView = itemView

      checkBox = itemView.findViewById(R.id.cardCheck)
      cardTitle = itemView.findViewById(R.id.cardTitle)
      accountName = itemView.findViewById(R.id.accountName)
      internationalBlock = itemView.findViewById(R.id.internationalBlockDisclaimer)

      cardStatusContainer = itemView.findViewById(R.id.cardStatusContainer)
      cardStatus = itemView.findViewById(R.id.cardStatus)
    }
  }
}
