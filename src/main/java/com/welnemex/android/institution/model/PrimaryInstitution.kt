/*
 * Holds an institution's configuration as an immutable data class and derives card permissions
 * from it. Each public card check passes only when the private gate canOperateOnCards passes and
 * cardAbilities contains that check's own InstitutionCardAbility value.
 */
package com.welnemex.android.institution.model

import arrow.core.Option
import java.math.BigDecimal

data class PrimaryInstitution(
    val id: InstitutionId,
    val name: String,
    val phoneNumber: String,
    val contactHtml: Option<String>,
    val supportEmail: String,
    val availableTransferFrequencies: List<AvailableTransferFrequency>,
    val abilities: InstitutionAbilitiesVo,
    val externalTransferSettings: ExternalTransferSettings,
    val messages: InstitutionMessagesVo,
    val balanceSettings: List<InstitutionBalanceSettings>,
    val accountTypes: List<String>,
    val cardAbilities: List<InstitutionCardAbility>,
    val contactEmail: String,
    val institutionLinks: List<InstitutionLink>,
    val institutionStaticLinks: List<InstitutionStaticLink>,
    val minimumVersion: Option<Int>,
    val transferFee: Option<BigDecimal>,
    val billPayFee: Option<BigDecimal>,
    val billPayP2PFee: Option<BigDecimal>,
    val smallBusinessSettings: SmallBusinessSettings,
    val accountNameCharLimit: Option<Int>,
    val regDSettings: RegDSettings,
    val privacyPolicyUrl: Option<String>,
    val transferMemoSettings: TransferMemoSettings,
    val travelNoticeCharLimit: Int,
    val routingNumber: RoutingNumber?,
) {
    /**
     * For example, with paymentCardManagement on and cardAbilities holding only LOST, this returns
     * true while the other three card checks return false.
     */
    fun canReportCardLost(): Boolean =
        canOperateOnCards() && cardAbilities.contains(InstitutionCardAbility.LOST)

    fun canReportCardStolen(): Boolean =
        canOperateOnCards() && cardAbilities.contains(InstitutionCardAbility.STOLEN)

    fun canReorderCards(): Boolean =
        canOperateOnCards() && cardAbilities.contains(InstitutionCardAbility.REORDER)

    fun canActivateCards(): Boolean =
        canOperateOnCards() && cardAbilities.contains(InstitutionCardAbility.ACTIVATE)

    /**
     * Empty cardAbilities makes every card check false even when paymentCardManagement is on, and
     * paymentCardManagement off does the same whatever the list holds.
     */
    private fun canOperateOnCards(): Boolean {
        return cardAbilities.isNotEmpty() && abilities.paymentCardManagement
    }
}
