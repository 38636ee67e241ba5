/*
 * Converts enterprise user details from the network into the domain Author. Every empty string
 * becomes null, so a blank field reads the same as a missing one.
 */
package com.welnemex.conversations.author.network

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.author.model.UserId

fun NetworkEnterpriseUserDetails.toDomain() = Author(
    userId = UserId(userId.id),
    firstName = firstName.ifEmpty { null },
    lastName = lastName.ifEmpty { null },
    photoUrl = photoUrl?.value?.ifEmpty { null },
    bio = bio?.value?.ifEmpty { null },
    location = location?.value?.ifEmpty { null }
)
