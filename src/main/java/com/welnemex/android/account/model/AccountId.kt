package com.welnemex.android.account.model

/**
 * Server id of an account. Data class, so two AccountIds are equal when their ids match.
 */
data class AccountId(val id: String)
