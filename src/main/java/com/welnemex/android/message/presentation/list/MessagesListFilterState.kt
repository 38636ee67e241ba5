/*
 * Filter choices for the message list, each an Int paired with a MessageFilterType.
 */
package com.welnemex.android.message.presentation.list

import kotlin.Pair

data class MessagesListFilterState(
    val filterItems: List<Pair<Int, MessageFilterType>>
)
