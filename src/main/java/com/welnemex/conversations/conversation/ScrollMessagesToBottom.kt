package com.welnemex.conversations.conversation

import kotlinx.coroutines.delay

// Waits, then scrolls the message list to its last item.
internal suspend fun scrollMessagesToBottom(delayMs: Long, fragment: ConversationFragment) {
    // Delay is cancellable: if the job is cancelled while waiting, neither the scroll nor the
    // scrollJob reset runs.
    delay(delayMs)
    fragment.views.messages.smoothScrollToPosition(fragment.messagesRecyclerController.lastPosition())
    fragment.scrollJob = null
}
