/*
 * Identifies a user by its kind, consumer or enterprise, together with its ID string.
 */
package com.welnemex.conversations.author.network

data class NetworkUserId(val userType: NetworkUserType, val id: String)
