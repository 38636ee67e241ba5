/*
 * Plain user profile built by UserDetailsDeserializer, with the optional fields left null when not
 * sent.
 */
package com.welnemex.conversations.author.network

data class NetworkUserDetails(
    val firstName: String,
    val lastName: String,
    val photoUrl: String? = null,
    val bio: String? = null,
    val location: String? = null
)
