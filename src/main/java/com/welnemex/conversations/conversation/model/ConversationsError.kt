/*
 * Single stateless error value that carries no detail about what failed.
 */
package com.welnemex.conversations.conversation.model

object ConversationsError
