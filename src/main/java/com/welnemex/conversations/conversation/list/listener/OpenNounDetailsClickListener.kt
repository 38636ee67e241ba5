/*
 * Function type that takes a NounViewState list item and returns Unit.
 */
package com.welnemex.conversations.conversation.list.listener

import com.welnemex.conversations.conversation.ConversationDetailsItemViewState

typealias OpenNounDetailsClickListener = (viewState: ConversationDetailsItemViewState.NounViewState) -> Unit
