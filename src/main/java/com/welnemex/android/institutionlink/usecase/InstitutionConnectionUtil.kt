/*
 * Decides from an institution's abilities and its links whether the UI can offer a way to add a
 * connection. hasAddConnectionOptions checks four ability flags and otherwise falls back to
 * hasOpenAccountInstitutionLinks, which can also be called on its own.
 */
package com.welnemex.android.institutionlink.usecase

import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType

object InstitutionConnectionUtil {
    /**
     * True when any way of adding a connection is available: external accounts or transfers,
     * user switching, or an account-opening institution link.
     */
    fun hasAddConnectionOptions(abilities: InstitutionAbilitiesVo, links: List<InstitutionLink>): Boolean {
        // Evaluation short-circuits, so the links list is scanned only when all four flags are
        // false.
        return abilities.externalAccountsEnabled ||
            abilities.externalTransferInbound ||
            abilities.externalTransferOutbound ||
            abilities.switchUserEnabled ||
            hasOpenAccountInstitutionLinks(links)
    }

    /**
     * Only the three account-opening-style link types match. Any other type, or an empty list,
     * gives false.
     */
    fun hasOpenAccountInstitutionLinks(links: List<InstitutionLink>): Boolean =
        links.any {
            when (it.type) {
                InstitutionLinkType.ACCOUNT_OPENING,
                InstitutionLinkType.LOAN_ACCOUNT_OPENING,
                InstitutionLinkType.POWER_LOAN_APPLICATION -> true
                else -> false
            }
        }
}
