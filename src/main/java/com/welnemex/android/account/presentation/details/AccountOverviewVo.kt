package com.welnemex.android.account.presentation.details

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.DisplayBalance
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.RoutingNumber
import com.welnemex.android.utils.Logs

/**
 * Being a data class, equality and copy() cover every flag and link below, not just the account.
 */
data class AccountOverviewVo(
    val account: Account,
    val routingNumber: RoutingNumber?,

    val hasLowBalanceAlert: Boolean,
    val isManageAlertsEnabled: Boolean,
    val isPrimaryInstitution: Boolean,
    val hasCards: Boolean,
    val hasCardsWithAlertManagement: Boolean,
    val isTransferEnabled: Boolean,
    val isZelleEnabled: Boolean,
    val isRdcEnabled: Boolean,
    val isEnsentaRdcProvider: Boolean,
    val isPaymentCardManagementEnabled: Boolean,

    val cdRenewInstitutionLink: InstitutionLink?,
    val loanPaymentInstitutionLink: InstitutionLink?,
    val documentsInstitutionLink: InstitutionLink?,
    val documentsByAccountInstitutionLink: InstitutionLink?,
    val mortgageServicesInstitutionLink: InstitutionLink?,
    val checkReorderInstitutionLink: InstitutionLink?,
    val checkReorderByAccountInstitutionLink: InstitutionLink?,
    val cardControlsInstitutionLink: InstitutionLink?,
    val cuRewardsInstitutionLink: InstitutionLink?,
    val powerRewardsInstitutionLink: InstitutionLink?,
    val rewardsInstitutionLink: InstitutionLink?,
    val cardLocationManagementLink: InstitutionLink?,

    // Account Nouns: Flags and strings
    val isAccountNounAbilityEnabled: Boolean,
    val isAccountDocumentEnabled: Boolean,
    val isNativeEnrollmentToSSOEnabled: Boolean,
    val nativeDocumentsTitle: String?,

    val displayBalance: DisplayBalance,
    val advancedCardControlsEnabled: Boolean,
    val loanPayoffInstitutionLink: InstitutionLink?,
    val checkWithdrawalInstitutionLink: InstitutionLink?,
    val fullServiceCreditCardInstitutionLink: InstitutionLink?
) {
    // This runs on every construction, including each copy() of this data class, so each copy
    // queues another log message.
    init {
        if (isPrimaryInstitution)
            // The message records only whether the documents link is null, never the link itself,
            // so its contents stay out of the logs.
            Logs.pushMessageOnQueue(
                "docsissue",
                "Native Enrollment: $isNativeEnrollmentToSSOEnabled | Link: ${
                    if (null == documentsInstitutionLink) "Does not exists" else "Exists"
                }"
            )
    }
}
