/*
 * Fills one travel-notice row in a recycler list with its destination, date range, card name,
 * account name, edit button, international-block disclaimer, optional card status, inline
 * creation-failure state and an accessibility description. The framework gets a TravelNoticeHolder
 * from createNewHolder and fills its view fields in bindView. bind then writes the shared fields
 * before running bindStatus, bindInlineError and bindNoticeContentDescription. User taps go back
 * out through the three callbacks as the notice card's id, and the model keeps no state of its own
 * beyond its constructor values.
 */
package com.welnemex.grip.travelnotice.list.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerHolder
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setTextWithColoredSubtext
import com.welnemex.android.common.ui.widget.ProgressBar
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.cardmanagement.CardManagementUtil
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeViewState
import com.welnemex.grip.travelnotice.list.presentation.TravelNoticeViewStatus

/**
 * The two flags decide whether the card-status row and the international-block disclaimer appear.
 * Each callback receives the id of the notice's card, not the notice itself.
 */
data class TravelNoticeListModel(
    val notice: TravelNoticeViewState,
    val canShowCardStatus: Boolean,
    val shouldShowInternationalBlock: Boolean,
    val editCallback: (cardId: CardId) -> Unit,
    val retryCallback: (cardId: CardId) -> Unit,
    val internationalBlockCallback: (cardId: CardId) -> Unit
) : RecyclerModel<TravelNoticeListModel.TravelNoticeHolder>() {

    override fun bind(holder: TravelNoticeHolder) {
        super.bind(holder)
        with(holder) {
            destinationText.setText(notice.destination)
            // The row shows the dates as one formatted range, while the content description passes
            // startDate and endDate to the string resource unformatted.
            dateRangeText.setText(DateFormatUtil.getRangeDateFormat(notice.startDate, notice.endDate))
            cardTitle.setText(CardManagementUtil.getFormattedCardNameAndNumber(notice.card))
            accountName.setText(notice.accountNameProvider.provideString(itemView.context))
            // The listener is attached even when the button is set to GONE below, so visibility
            // alone decides whether editing is reachable.
            editButton.setOnClickListener { editCallback(notice.card.id) }
            editButton.setVisibility(
                when (notice.isEditable) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            )
            // The disclaimer text is built on every bind whether or not it is shown. Only the link
            // subtext is tinted, using a colour resolved from the theme attribute.
            internationalBlock.setTextWithColoredSubtext(
                internationalBlock.resources.getString(R.string.travel_notices_blocked_internationally_disclaimer),
                internationalBlock.resources.getString(R.string.travel_notices_blocked_internationally_disclaimer_link),
                itemView.context.getColorIntFromAttr(R.attr.link_button_text_color)
            )
            internationalBlock.setVisibility(
                when (shouldShowInternationalBlock) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            )
            // The click handler sits on the whole disclaimer view, not just on the coloured link
            // subtext.
            internationalBlock.setOnClickListener {
                internationalBlockCallback(notice.card.id)
            }
            bindStatus()
            bindInlineError()
            bindNoticeContentDescription()
        }
    }

    /**
     * The status row appears only when the card has display data and the model allows status. Its
     * text colour comes from a theme attribute chosen by cardState.
     */
    private fun TravelNoticeHolder.bindStatus() {
        val cardDisplay = notice.card.display
        if (cardDisplay != null && canShowCardStatus) {
            cardStatusContainer.setVisibility(View.VISIBLE)
            cardStatus.setText(cardDisplay.displayFriendlyStatus)
            cardStatus.setTextColor(
                itemView.context.getColorIntFromAttr(
                    CardManagementUtil.getCardRowStatusColor(cardDisplay.cardState)
                )
            )
        } else {
            cardStatusContainer.setVisibility(View.GONE)
        }
    }

    /**
     * NORMAL hides the message, retry button and loader. FAILED_CREATION shows the message and
     * retry button. RETRYING_CREATION shows the message with the loader and hides retry. For any
     * other status these views keep whatever state they already had.
     */
    private fun TravelNoticeHolder.bindInlineError() {
        when (notice.status) {
            TravelNoticeViewStatus.NORMAL -> {
                failureMessage.setVisibility(View.GONE)
                retryButton.setVisibility(View.GONE)
                progressLoader.setVisibility(View.GONE)
                // The empty listener replaces a retry handler that an earlier bind may have set on
                // this same button.
                retryButton.setOnClickListener { }
            }
            TravelNoticeViewStatus.FAILED_CREATION -> {
                failureMessage.setText(R.string.travel_notices_failed_creation_inline_text)
                failureMessage.setVisibility(View.VISIBLE)
                progressLoader.setVisibility(View.GONE)
                retryButton.setVisibility(View.VISIBLE)
                retryButton.setOnClickListener {
                    retryCallback(
                        notice.card.id
                    )
                }
            }
            TravelNoticeViewStatus.RETRYING_CREATION -> {
                failureMessage.setText(R.string.travel_notices_failed_creation_inline_text)
                failureMessage.setVisibility(View.VISIBLE)
                progressLoader.setVisibility(View.VISIBLE)
                retryButton.setVisibility(View.GONE)
                // Retry is cleared while a retry is already running, so a second tap cannot start
                // another one.
                retryButton.setOnClickListener { }
            }
            else -> {
                // nothing to do!
            }
        }
    }

    /**
     * This test differs from bindStatus: a card with display data but a null displayFriendlyStatus
     * still shows the status row, yet gets the description without status.
     */
    private fun TravelNoticeHolder.bindNoticeContentDescription() {
        itemView.setContentDescription(
            when {
                canShowCardStatus && notice.card.display?.displayFriendlyStatus != null -> {
                    bindNoticeContentDescriptionWithStatus()
                }
                else -> {
                    bindNoticeContentDescriptionWithoutStatus()
                }
            }
        )
        // The retry button gets its own description on every bind, even while it is hidden.
        retryButton.setContentDescription(
            itemView.resources.getString(
                R.string.travel_notices_list_retry_creation_content_description
            )
        )
    }

    /**
     * Only FAILED_CREATION picks the error wording, so RETRYING_CREATION reads like a normal
     * notice here. The argument order must match the placeholders in both resources: destination,
     * start, end, card, account.
     */
    private fun TravelNoticeHolder.bindNoticeContentDescriptionWithoutStatus(): String {
        val resource =
            if (notice.status == TravelNoticeViewStatus.FAILED_CREATION) {
                R.string.travel_notices_list_item_content_description_error
            } else {
                R.string.travel_notices_list_item_content_description
            }
        return itemView.resources.getString(
            resource,
            notice.destination,
            notice.startDate,
            notice.endDate,
            CardManagementUtil.getFormattedCardNameAndNumber(notice.card),
            notice.accountNameProvider.provideString(itemView.context)
        )
    }

    /**
     * Same as the version without status, but the friendly status is inserted as the fifth
     * argument, before the account name.
     */
    private fun TravelNoticeHolder.bindNoticeContentDescriptionWithStatus(): String {
        val resource =
            if (notice.status == TravelNoticeViewStatus.FAILED_CREATION) {
                R.string.travel_notices_list_item_content_description_error_with_status
            } else {
                R.string.travel_notices_list_item_content_description_with_status
            }
        return itemView.resources.getString(
            resource,
            notice.destination,
            notice.startDate,
            notice.endDate,
            CardManagementUtil.getFormattedCardNameAndNumber(notice.card),
            notice.card.display?.displayFriendlyStatus,
            notice.accountNameProvider.provideString(itemView.context)
        )
    }

    /**
     * This layout must contain every id that TravelNoticeHolder.bindView looks up.
     */
    override fun getDefaultLayout(): Int {
        return R.layout.row_travel_notice
    }

    override fun createNewHolder(): TravelNoticeHolder {
        return TravelNoticeHolder()
    }

    /**
     * Every field is lateinit, so reading one before bindView has run throws
     * UninitializedPropertyAccessException.
     */
    class TravelNoticeHolder : RecyclerHolder() {
        lateinit var itemView: View
        lateinit var destinationText: TextView
        lateinit var dateRangeText: TextView
        lateinit var cardTitle: TextView
        lateinit var accountName: TextView
        lateinit var cardStatusContainer: View
        lateinit var cardStatus: TextView
        lateinit var internationalBlock: TextView
        lateinit var editButton: Button
        lateinit var failureMessage: TextView
        lateinit var retryButton: Button
        lateinit var progressLoader: ProgressBar

        /**
         * Keeps the root view so bind can reach its context and resources. Each findViewById
         * result is typed by the field it is assigned to.
         */
        public override fun bindView(itemView: View) {
            this.itemView = itemView
            destinationText = itemView.findViewById(R.id.destinationText)
            dateRangeText = itemView.findViewById(R.id.dateRangeText)
            cardTitle = itemView.findViewById(R.id.cardTitle)
            accountName = itemView.findViewById(R.id.accountName)
            cardStatusContainer = itemView.findViewById(R.id.cardStatusContainer)
            cardStatus = itemView.findViewById(R.id.cardStatus)
            internationalBlock = itemView.findViewById(R.id.internationalBlockDisclaimer)
            editButton = itemView.findViewById(R.id.editButton)
            failureMessage = itemView.findViewById(R.id.failureMessage)
            retryButton = itemView.findViewById(R.id.retryButton)
            progressLoader = itemView.findViewById(R.id.progressLoader)
        }
    }
}
