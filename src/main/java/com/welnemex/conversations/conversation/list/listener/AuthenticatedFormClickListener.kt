/*
 * Function type that takes an AuthenticatedFormViewState list item and returns Unit.
 */
package com.welnemex.conversations.conversation.list.listener

import com.welnemex.conversations.conversation.ConversationDetailsItemViewState

typealias AuthenticatedFormClickListener = (item: ConversationDetailsItemViewState.AuthenticatedFormViewState) -> Unit
