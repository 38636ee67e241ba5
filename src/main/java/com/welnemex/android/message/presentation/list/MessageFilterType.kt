/*
 * Filter choices: all entries, or messages, alerts or conversations.
 */
package com.welnemex.android.message.presentation.list

enum class MessageFilterType {
    ALL, MESSAGE, ALERT, CONVERSATION
}
