/*
 * Outcome of loading an institution link's cards: the card list on success, or a Failure with no
 * details.
 */
package com.welnemex.android.institutionlink.usecase

import com.welnemex.android.institutionlink.model.InstitutionLinkCard

sealed class InstitutionLinkCardResult {
    object Failure: InstitutionLinkCardResult()
    data class Success(val cards: List<InstitutionLinkCard>): InstitutionLinkCardResult()
}
