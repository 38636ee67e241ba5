/*
 * Maps ChooseNoun models to ChooseNounViewState items. Only the list mapper is public and the
 * single-item mapper is private. The elementId becomes chooseNounId, and both group flags stay
 * false.
 */
package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.choosenoun.model.ChooseNoun
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState

fun List<ChooseNoun>.toViewState(): List<ConversationDetailsItemViewState.ChooseNounViewState> = map { it.toViewState() }

private fun ChooseNoun.toViewState() =
    ConversationDetailsItemViewState.ChooseNounViewState(
        chooseNounId = elementId,
        date = timestamp,
        source = source,
        type = type,
        author = author.toViewState(),
        firstInGroup = false,
        lastInGroup = false,
    )
