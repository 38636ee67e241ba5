/*
 * Holds an account id paired with a card number as a plain value.
 */
package com.welnemex.android.institutionlink.model

import com.welnemex.android.account.model.AccountId

data class InstitutionLinkCard(
    val accountId: AccountId,
    val cardNumber: String
)
