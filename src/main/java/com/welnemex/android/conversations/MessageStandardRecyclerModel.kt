/*
 * Renders one recent-message row from a MessageStandardItem into a MessageStandardViewHolder and
 * sends row clicks to the supplied listener. bind fills the title, accessibility text, typeface
 * and date, shows the main icon in one of three ways, and shows or hides the author overlay.
 * unbind removes the click listener and cancels both holders' Glide requests, so a recycled row
 * keeps no stale image or callback.
 */
package com.welnemex.android.conversations

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import arrow.generic.coproduct3.fold
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.getDrawableFromAttr
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.common.ui.setThemedText
import com.welnemex.conversations.common.format.UiFormattingUtils

data class MessageStandardRecyclerModel(
        val clickListener: (MessageStandardItem) -> Unit,
        val item: MessageStandardItem
) : RecyclerModel<MessageStandardViewHolder>() {
    override fun getDefaultLayout() = R.layout.view_recent_message_standard_list_row

    override fun createNewHolder() = MessageStandardViewHolder()

    override fun bind(holder: MessageStandardViewHolder) {
        super.bind(holder)
        val context = holder.itemView.context
        holder.messageTitle.text = item.title.provideString(context)
        holder.messageTitle.contentDescription = item.accessibleText.provideString(context)
        holder.messageTitle.typeface = item.titleTypeFace
        holder.messageDate.setThemedText(item.dateText)

        // The lambda captures this model's item, and each bind replaces the listener, so a
        // recycled row reports only the item it now shows.
        holder.itemView.setOnClickListener { clickListener.invoke(item) }

        // Clearing both request managers first cancels any image still loading for the item this
        // holder showed before, so that image cannot land on the new row.
        holder.run {
            iconRequestManager.clear(messageIcon)
            additionalIconRequestManager.clear(additionalIcon)
            // The branches, in order, handle a theme attribute resolved to a drawable that Glide
            // circle-crops with the tint removed, a drawable resource tinted with the item's
            // iconColor attribute, or an agent avatar loaded through UiFormattingUtils.
            item.icon.fold(
                    {
                        iconRequestManager.clear(messageIcon)
                        iconRequestManager.load(messageIcon.context.getDrawableFromAttr(it)).circleCrop().into(messageIcon)
                        messageIcon.clearImageColor()
                    },
                    {
                        messageIcon.setImageResource(it)
                        messageIcon.setImageColor(ColorStateList.valueOf(context.getColorIntFromAttr(item.iconColor)))
                    },
                    {
                        messageIcon.clearImageColor()
                        UiFormattingUtils.loadAgentAvatarIntoImageView(iconRequestManager, it, messageIcon)
                    }
            )
        }
        // The layout, icon and border share one visibility, so the overlay appears whole only when
        // an additional author is present.
        holder.additionalIconLayout.isVisible = item.additionalIcon.isDefined()
        holder.additionalIcon.isVisible = item.additionalIcon.isDefined()
        holder.additionalIconBorder.isVisible = item.additionalIcon.isDefined()
        // An empty additionalIcon loads nothing here, because the earlier clear already cancelled
        // the previous request.
        item.additionalIcon.fold({}) {author ->
            UiFormattingUtils.loadAgentAvatarIntoImageView(holder.additionalIconRequestManager, author, holder.additionalIcon)
        }

    }

    override fun unbind(holder: MessageStandardViewHolder) {
        super.unbind(holder)
        holder.itemView.setOnClickListener(null)
        holder.iconRequestManager.clear(holder.messageIcon)
        holder.additionalIconRequestManager.clear(holder.additionalIcon)
    }
}
