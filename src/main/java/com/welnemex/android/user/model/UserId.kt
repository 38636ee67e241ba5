package com.welnemex.android.user.model

/**
 * The user's Welnemex id. Data class, so two UserIds are equal when their ids match.
 */
data class UserId(val id: String)
