/*
 * Function type with no arguments; its result type is the nullable Unit?.
 */
package com.welnemex.conversations.conversation.list.listener

typealias InlinedImageClickListener = () -> Unit?
