package com.welnemex.android.message.presentation.list

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.fold
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.CustomViewBindingRecyclerModel
import com.welnemex.android.common.ui.ThemedIcon
import com.welnemex.android.common.ui.ThemedText
import com.welnemex.android.common.ui.getDrawableFromAttr
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setThemedIcon
import com.welnemex.android.common.ui.setThemedText
import com.welnemex.android.message.databinding.RowMessageListItemBinding
import com.welnemex.android.message.model.MessageId
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.common.format.UiFormattingUtils
import com.welnemex.conversations.conversation.model.ConversationId

data class MessageListRecyclerModel(
    val id: Coproduct3<MessageId, AlertId, ConversationId>,
    val clickListener: (Coproduct3<MessageId, AlertId, ConversationId>) -> Unit,
    val longClickListener: ((Coproduct3<MessageId, AlertId, ConversationId>) -> Unit)?,
    val isSelected: Boolean,
    val titleText: ThemedText,
    val bodyText: ThemedText,
    val unreadCountText: String?,
    @ColorInt val iconColor: Int?,
    val iconSize: Float,
    val icon: Coproduct3<Int, ThemedIcon, Author>,
    val additionalAgent: Author?,
    val dateText: ThemedText
) : CustomViewBindingRecyclerModel<RowMessageListItemBinding, MessageListRecyclerHolder>(
        RowMessageListItemBinding::inflate
    ) {

    override fun createNewHolder(): MessageListRecyclerHolder = MessageListRecyclerHolder()

    override fun bind(holder: MessageListRecyclerHolder) {
        super.bind(holder)

        // Runs before any new image load is started, so a request left over from this holder's
        // earlier row cannot land in the reused views.
        holder.clearRequests()

        with(holder.views) {
            selectedIndicator.isVisible = isSelected
            messageListRow.setSelectedBackground(isSelected)
            messageListRow.setOnSingleClickListener {
                clickListener(id)
            }
            longClickListener?.let { longClick ->
                messageListRow.setOnLongClickListener {
                    longClick(id)
                    // Returning true consumes the long press, so the single-click listener does
                    // not also fire.
                    true
                }
            }
            messageTitle.setThemedText(titleText)
            messageBody.setThemedText(bodyText)
            messageDate.setThemedText(dateText)
            messageCount.isVisible = unreadCountText != null
            messageCount.text = unreadCountText
            // The overlay stays hidden while the row is selected, even if an additional agent is
            // set.
            additionalAvatarContainer.isVisible = additionalAgent != null && !isSelected
            // A null color leaves whatever tint the view already had.
            iconColor?.let { color ->
                messageIcon.imageTintList = ColorStateList.valueOf(color)
            }
            messageIcon.setSize(iconSize)
            icon.fold(
                {
                    // Cancel any earlier load into this view so it cannot overwrite the new
                    // drawable.
                    holder.agentRequestManager.clear(messageIcon)
                    holder.agentRequestManager
                        .load(messageIcon.context.getDrawableFromAttr(it))
                        .circleCrop()
                        .into(messageIcon)
                    // Cleared after the load, so any iconColor tint set above is dropped for
                    // drawables resolved from an attribute.
                    messageIcon.imageTintList = null
                },
                {
                    messageIcon.setThemedIcon(it)
                },
                {
                    // Remove any tint so the loaded agent avatar is shown as is.
                    messageIcon.imageTintList = null
                    UiFormattingUtils.loadAgentAvatarIntoImageView(holder.agentRequestManager, it, messageIcon)
                }
            )
            additionalAgent?.let {
                UiFormattingUtils.loadAgentAvatarIntoImageView(holder.additionalAgentRequestManager, it, additionalOverlayIcon)
            }
        }
    }

    override fun unbind(holder: MessageListRecyclerHolder) {
        super.unbind(holder)
        // Stops pending loads once the row is unbound so they cannot complete into a view bound to
        // another model.
        holder.clearRequests()
    }
}
