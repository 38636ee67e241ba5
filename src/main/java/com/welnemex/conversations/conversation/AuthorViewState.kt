package com.welnemex.conversations.conversation

import com.welnemex.conversations.author.model.UserId

/**
 * The author of a conversation row as the list shows it; every profile field may be missing.
 */
data class AuthorViewState(
    val userId: UserId,
    val firstName: String?,
    val lastName: String?,
    val photoUrl: String?
)
