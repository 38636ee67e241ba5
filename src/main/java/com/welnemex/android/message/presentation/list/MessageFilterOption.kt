/*
 * Holds the one MessageFilterType chosen to narrow the message list.
 */
package com.welnemex.android.message.presentation.list

data class MessageFilterOption(
    val filterMessagesBy: MessageFilterType,
)
