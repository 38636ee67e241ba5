/*
 * Function type whose only argument is a URL string; it returns Unit.
 */
package com.welnemex.conversations.conversation.list.listener

typealias ChooseNounClickListener = (url: String) -> Unit
