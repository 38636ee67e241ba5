/*
 * Adapts showConversationDetails, which takes a ConversationId from the conversations package,
 * into a one-argument function bound to one fragment.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.conversations.conversation.model.ConversationId
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Each instance is tied to the fragment passed in and calls only that one.
 */
internal class ShowConversationDetailsReference(
    fragment: DashboardFragment,
) : FunctionReferenceImpl(
    1,
    fragment,
    DashboardFragment::class.java,
    "showConversationDetails",
    "showConversationDetails(Lcom/welnemex/conversations/conversation/model/ConversationId;)V",
    0,
), (ConversationId) -> Any? {
    override fun invoke(p1: ConversationId): Any? =
        (receiver as DashboardFragment).showConversationDetails(p1)
}
