package com.welnemex.android.transaction.model

/**
 * Server id of a check image from the account's provider; equal when the id strings match.
 */
data class ProviderImageId(val id: String)
