/*
 * Collects UI formatting helpers: it passes the current clock time to TimestampLogic for date
 * header and message date strings, forwards noun binding to NounBinder, and loads an agent avatar
 * through a Glide RequestManager.
 */
package com.welnemex.conversations.common.format

import android.widget.ImageView
import android.widget.TextView
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.list.ConversationBinders
import com.welnemex.conversations.conversation.list.NounBinder
import com.welnemex.conversations.conversation.list.TimestampLogic
import com.welnemex.conversations.noun.model.NounInfo
import com.bumptech.glide.RequestManager
import com.example.conversations.R

object UiFormattingUtils {

    /**
     * The wall clock is read on each call, so the same timestamp can give different text as time
     * passes.
     */
    fun dateHeaderText(timestamp: Long): String = TimestampLogic.dateHeaderText(System.currentTimeMillis(), timestamp)

    fun messageDateText(
        timestamp: Long
    ): String = TimestampLogic.messageDateText(System.currentTimeMillis(), timestamp)

    // Uses the default binder implementations from ConversationBinders.
    object ConversationFormatter : ConversationBinders

    fun formatNoun(nounInfo: NounInfo, title: TextView, amount: TextView, details: TextView, description: TextView) =
        NounBinder.bindNoun(nounInfo, title, amount, details, description)

    fun loadAgentAvatarIntoImageView(
            requestManager: RequestManager,
            agent: Author,
            photoView: ImageView
    ) {
        val photoUrl = agent.photoUrl
        // Clearing first cancels any earlier load into this view, so an old avatar cannot appear
        // after a new image is set.
        requestManager.clear(photoView)

        if (photoUrl == null) {
            photoView.setImageResource(R.drawable.chat_avatar_placeholder)
        } else {
            // Using with makes ConversationFormatter the receiver, so the loadAgentAvatar
            // extension on RequestManager from ConversationBinders can be called.
            with(ConversationFormatter) { requestManager.loadAgentAvatar(photoUrl, photoView) }
        }
    }

}
