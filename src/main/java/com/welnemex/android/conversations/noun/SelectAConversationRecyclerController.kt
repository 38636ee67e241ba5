/*
 * Turns a list of conversations into one row model each for a selectable conversation list, and
 * reports only the tapped conversation's id to the listener passed in. The conversations property
 * starts empty and is delegated to RebuildProperty. createModels reads it and maps each entry, in
 * list order, to a MessageStandardRecyclerModel whose id is that conversation's id.
 */
package com.welnemex.android.conversations.noun

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.core.toOption
import arrow.generic.coproduct8.select
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.conversations.MessageStandardItem
import com.welnemex.android.conversations.MessageStandardRecyclerModel
import com.welnemex.android.message.ConversationsUtil
import com.welnemex.android.message.MessageUtil
import com.welnemex.android.message.asMessageItemId
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.orderingDate

class SelectAConversationRecyclerController(private val conversationClickListener: (ConversationId) -> Unit) : RecyclerController() {
    var conversations by RebuildProperty<List<Conversation>>(listOf())

    override fun createModels(): List<RecyclerModel<*>> = conversations.map { conversation ->
        val listener: (MessageStandardItem) -> Unit = { conversationClickListener(conversation.conversationId) }
        MessageStandardRecyclerModel(
            listener,
            MessageStandardItem(
                conversation.conversationId.asMessageItemId(),
                ConversationsUtil.getConversationTitle(conversation.agents, conversation.agentJoinTimes),
                ConversationsUtil.getConversationPreview(conversation.mostRecentElement, conversation.draftMessage),
                conversation.unreadCount == 0,
                conversation.orderingDate.time,
                conversation.unreadCount.toOption().filter { it > 0 },
                MessageUtil.getDisplayAgents(conversation.agents, conversation.agentJoinTimes),
                conversation.mostRecentElement.map {
                    // select returns Some when the element's coproduct holds the Option<*>
                    // alternative, so only such an element gives true. When there is no most
                    // recent element, the map is skipped and getOrElse gives false.
                    when (it.select<Option<*>>()) {
                        is Some<*> -> true
                        is None -> false
                    }
                }.getOrElse { false }
            )
        ).id(conversation.conversationId.id)
    }
}
