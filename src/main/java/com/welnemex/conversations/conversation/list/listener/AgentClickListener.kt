/*
 * Function type that takes a UserId and returns Unit; it serves as a click callback.
 */
package com.welnemex.conversations.conversation.list.listener

import com.welnemex.conversations.author.model.UserId

typealias AgentClickListener = (userId: UserId) -> Unit
