package com.welnemex.grip.institution.cardselection

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institutionlink.model.InstitutionLinkCard
import com.welnemex.android.institutionlink.navigation.ParcelableInstitutionLinkCard

/*
 * Converts the given [InstitutionLinkCard] to a [ParcelableInstitutionLinkCard] object.
 */
fun InstitutionLinkCard.toParcelable() = ParcelableInstitutionLinkCard(
    accountId = accountId.id,
    cardNumber = cardNumber,
)

/*
 * Converts the given [ParcelableInstitutionLinkCard] to an [InstitutionLinkCard] object.
 */
fun ParcelableInstitutionLinkCard.toDomain() = InstitutionLinkCard(
    accountId = AccountId(accountId),
    cardNumber = cardNumber,
)
