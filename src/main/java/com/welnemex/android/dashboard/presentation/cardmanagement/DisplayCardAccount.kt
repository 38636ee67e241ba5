package com.welnemex.android.dashboard.presentation.cardmanagement

import com.welnemex.android.account.model.AccountId

/**
 * An account a card draws on, as the card management list names it.
 */
data class DisplayCardAccount(
    val id: AccountId,
    val name: String,
)
