package com.welnemex.android.transaction.model

/**
 * Server id of a photo the user attached to a transaction; equal when the id strings match.
 */
data class UserImageId(val id: String)
