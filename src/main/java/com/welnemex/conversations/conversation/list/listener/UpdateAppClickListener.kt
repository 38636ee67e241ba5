/*
 * Function type with no arguments, returning Unit, used as a click callback.
 */
package com.welnemex.conversations.conversation.list.listener

typealias UpdateAppClickListener = () -> Unit
