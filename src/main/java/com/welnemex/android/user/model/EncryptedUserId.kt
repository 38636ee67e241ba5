package com.welnemex.android.user.model

/**
 * The encrypted form of the user's id, as the server hands it out. Two are equal when their ids
 * match.
 */
data class EncryptedUserId(val id: String)
