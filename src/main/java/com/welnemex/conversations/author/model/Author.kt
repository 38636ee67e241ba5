/*
 * Describes an author: a required user id plus optional profile fields, each defaulting to null.
 */
package com.welnemex.conversations.author.model

data class Author(
    val userId: UserId,
    val firstName: String? = null,
    val lastName: String? = null,
    val photoUrl: String? = null,
    val bio: String? = null,
    val location: String? = null
)
