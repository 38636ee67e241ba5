/*
 * Turns Message models into MessageViewState items and marks runs of messages in a row by the same
 * author. It finds each message's neighbours with indexOf in the list passed in and compares their
 * authorIds. It also defines Author.toViewState, which copies the id, names and photo URL.
 */
package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.AuthorViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.authorId

/**
 * Callers may override firstInGroup, but lastInGroup is always computed from messages.
 */
fun Message.toViewState(
    messages: List<Message>,
    firstInGroup: Boolean = messages.isFirstInGroup(this),
) = ConversationDetailsItemViewState.MessageViewState(
    messageId = messageId,
    author = author.toViewState(),
    date = date,
    direction = direction,
    text = text,
    status = status,
    firstInGroup = firstInGroup,
    wasEdited = edited,
    lastInGroup = messages.isLastInGroup(this),
)

fun Author.toViewState() =
    AuthorViewState(
        userId = userId,
        firstName = firstName,
        lastName = lastName,
        photoUrl = photoUrl,
    )

/**
 * The whole list is passed so that neighbours can be found. Each lookup is a linear indexOf, so
 * mapping n messages takes on the order of n² comparisons.
 */
fun List<Message>.toViewState(): List<ConversationDetailsItemViewState.MessageViewState> = map { it.toViewState(this) }

private fun List<Message>.isFirstInGroup(domainMessage: Message): Boolean {
    // indexOf matches by equality, so equal messages all get the position of the first match.
    val currentMessageIndex = indexOf(domainMessage)
    // Index 0, or -1 when the message is absent, starts a group. Otherwise a group starts when the
    // previous message has a different authorId. For authors A, A, B this gives true, false, true.
    return currentMessageIndex <= 0 || this[currentMessageIndex - 1].authorId != domainMessage.authorId
}

private fun List<Message>.isLastInGroup(domainMessage: Message): Boolean {
    val currentMessageIndex = indexOf(domainMessage)
    // The final index ends a group, and so does a next message with a different authorId. For
    // authors A, A, B this gives false, true, true.
    return currentMessageIndex >= size - 1 || domainMessage.authorId != this[currentMessageIndex + 1].authorId
}
