/*
 * Shortcut that reads the author's user id string from a message.
 */
package com.welnemex.conversations.message.model

val Message.authorId: String
    get() = author.userId.id
