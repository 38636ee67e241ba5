/*
 * Maps network card entries into the domain InstitutionLinkCard type.
 */
package com.welnemex.android.institutionlink.network.mappers

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institutionlink.model.InstitutionLinkCard
import com.welnemex.android.institutionlink.network.NetworkInstitutionLinkCard

/**
 * Wraps the raw account id string in AccountId; the card number passes through unchanged.
 */
fun NetworkInstitutionLinkCard.toDomain() = InstitutionLinkCard(
        AccountId(this.accountId),
        cardNumber,
)
