/*
 * Converts possibly-null network user details into a domain Author whose id always comes from the
 * caller, not the details.
 */
package com.welnemex.conversations.author.network

import arrow.core.toOption
import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId

/**
 * A null receiver yields Author(authorId) with no name, photo, bio or location passed.
 */
internal fun NetworkUserDetails?.toDomain(authorId: UserId): Author =
    this.toOption().fold(
        { Author(authorId) },
        { Author(
            authorId,
            it.firstName,
            it.lastName,
            it.photoUrl,
            it.bio,
            it.location
        ) }
    )
