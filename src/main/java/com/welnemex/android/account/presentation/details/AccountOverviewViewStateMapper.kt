/*
 * Builds the AccountOverviewVo for one account from its primary institution, entitlements,
 * document settings, conversation abilities, institution links, cards and linked transfer account.
 * Most feature flags and institution-wide links are granted only when the account's institution id
 * equals the primary institution's id. Per-account links come from accountInstitutionLinks, and
 * institution-wide links come from primaryInstitution.institutionLinks. Private helpers pick links
 * by type, test account types and decide documents, Zelle and transfer availability.
 * buildAccountOverview calls each helper once, and the helpers share no state.
 */
package com.welnemex.android.account.presentation.details

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountEntitlements
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.institution.model.BalanceType
import com.welnemex.android.institution.model.ConversationsAbilities
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.paymentcard.model.Card
import com.welnemex.android.transferaccount.model.LinkedTransferAccount

/**
 * Map domain models to [AccountOverviewVo].
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
internal fun buildAccountOverview(
    account: Account,
    primaryInstitution: PrimaryInstitution,
    allEntitlements: List<AccountEntitlements>,
    institutionDocumentSettings: Option<InstitutionDocumentsSettings>,
    accountDocumentSettings: Option<DocumentsSettings>,
    conversationsAbilities: ConversationsAbilities,
    accountInstitutionLinks: List<InstitutionLink>,
    paymentCardsForAccountSortedByName: List<Card>,
    linkedTransferAccount: Option<LinkedTransferAccount>,
): AccountOverviewVo {
    // This is the same Option as institutionDocumentSettings. It feeds isDocumentsEnabled and
    // supplies nativeDocumentsTitle, which is null when the Option is empty.
    val maybeDocumentsSettings = institutionDocumentSettings
    // This is null when no entitlements entry has this account's id, and isZelleEnabled then
    // treats Zelle as off.
    val entitlements = allEntitlements.find { it.accountId == account.id }
    val isPrimaryInstitution = account.institution.id == primaryInstitution.id
    // Balance settings whose type the client does not recognise are dropped before the display
    // balance is computed.
    val balanceSettings = primaryInstitution.balanceSettings.filter { it.type != BalanceType.NOT_RECOGNIZED_BY_CLIENT }
    val alertsEnabled = primaryInstitution.abilities.alertsEnabled
    val advancedCardControlsEnabled = primaryInstitution.abilities.advancedCardControls
    val institutionLinks = primaryInstitution.institutionLinks
    // The result is read once because it fills rewardsInstitutionLink and also decides whether
    // cuRewardsInstitutionLink is looked up at all.
    val rewardsLink = accountInstitutionLinks.accountInstitutionLink(InstitutionLinkType.REWARDS)

    val displayBalance = AccountFormatting.getDisplayBalance(isPrimaryInstitution, account, balanceSettings)
    // The routing number is exposed only for accounts of the primary institution.
    val displayRoutingNumber = if (isPrimaryInstitution) primaryInstitution.routingNumber else null
    // The local alert shows only when institution alerts are off, the account's low-funds alert is
    // on and the balance is strictly below the threshold. For example, with a threshold of 100, a
    // balance of 80 gives true and a balance of 100 gives false. A balance of 80 with
    // alertsEnabled true also gives false.
    val showLowBalanceAlert = !alertsEnabled && account.lowFundsAlertEnabled && displayBalance.balance < account.lowFundsAlertThreshold
    return AccountOverviewVo(
            account = account,
            routingNumber = displayRoutingNumber,
            hasLowBalanceAlert = showLowBalanceAlert,
            isManageAlertsEnabled = alertsEnabled && isPrimaryInstitution,
            isPrimaryInstitution = isPrimaryInstitution,
            hasCards = paymentCardsForAccountSortedByName.isNotEmpty(),
            hasCardsWithAlertManagement = paymentCardsForAccountSortedByName.any { it.availableCardActions.canManageAlertsAndProtections },
            isTransferEnabled = isTransfersEnabled(
                primaryInstitution,
                isPrimaryInstitution,
                linkedTransferAccount
            ),
            isZelleEnabled = isZelleEnabled(primaryInstitution, entitlements),
            isRdcEnabled = isPrimaryInstitution &&
                primaryInstitution.abilities.rdcEnabled &&
                account.isTypeOf(AccountType.DEPOSIT),
            isEnsentaRdcProvider = primaryInstitution.abilities.rdcProvider == RdcProvider.ENSENTA,
            isPaymentCardManagementEnabled = isPrimaryInstitution &&
                primaryInstitution.abilities.paymentCardManagement,
            cdRenewInstitutionLink = accountInstitutionLinks.accountInstitutionLink(InstitutionLinkType.POWER_CD_RENEW),
            loanPaymentInstitutionLink = accountInstitutionLinks.accountInstitutionLink(InstitutionLinkType.LOAN_PAYMENT),
            documentsInstitutionLink = institutionLinks
                .institutionLink(isPrimaryInstitution, InstitutionLinkType.DOCUMENTS),
            documentsByAccountInstitutionLink = accountInstitutionLinks
                .accountInstitutionLink(InstitutionLinkType.DOCUMENTS_BY_ACCOUNT),
            mortgageServicesInstitutionLink = accountInstitutionLinks
                .accountInstitutionLink(InstitutionLinkType.MORTGAGE_SERVICES),
            checkReorderInstitutionLink = institutionLinks.institutionLink(
                isPrimaryInstitution && account.isTypeOf(
                    AccountType.DEPOSIT,
                    AccountType.LINE_OF_CREDIT,
                    AccountType.UNKNOWN
                ),
                InstitutionLinkType.CHECK_REORDERING
            ),
            checkReorderByAccountInstitutionLink = accountInstitutionLinks
                .accountInstitutionLink(InstitutionLinkType.CHECK_REORDERING_BY_ACCOUNT),
            cardControlsInstitutionLink = accountInstitutionLinks
                .accountInstitutionLink(InstitutionLinkType.CREDIT_CARD_CONTROLS),
            cuRewardsInstitutionLink = if (rewardsLink == null) {
                // The credit-union rewards link comes from the institution-wide list. It is used
                // only for primary-institution accounts of type DEPOSIT, LINE_OF_CREDIT or
                // UNKNOWN.
                institutionLinks.institutionLink(
                    isPrimaryInstitution && account.isTypeOf(
                        AccountType.DEPOSIT,
                        AccountType.LINE_OF_CREDIT,
                        AccountType.UNKNOWN
                    ),
                    InstitutionLinkType.CU_REWARDS
                )
            } else {
                // Null whenever an account REWARDS link exists, so rewardsInstitutionLink and
                // cuRewardsInstitutionLink are never both set.
                null
            },
            powerRewardsInstitutionLink = accountInstitutionLinks
                .accountInstitutionLink(InstitutionLinkType.POWER_REWARDS),
            rewardsInstitutionLink = rewardsLink,
            cardLocationManagementLink = accountInstitutionLinks
                .accountInstitutionLink(InstitutionLinkType.POWER_CARD_LOCATION_MANAGEMENT),
            isAccountNounAbilityEnabled = primaryInstitution.abilities.conversationsEnabled &&
                conversationsAbilities.accountNounsEnabled,
            isAccountDocumentEnabled =
                isDocumentsEnabled(
                    primaryInstitution,
                    isPrimaryInstitution,
                    maybeDocumentsSettings,
                    accountDocumentSettings
                ),
            isNativeEnrollmentToSSOEnabled =
                institutionDocumentSettings.fold({ false }, { it.documentsNativeEnrollmentSSO && isPrimaryInstitution }),
            nativeDocumentsTitle = maybeDocumentsSettings.orNull()?.documentsTitle,
            displayBalance = displayBalance,
            advancedCardControlsEnabled = advancedCardControlsEnabled,
            loanPayoffInstitutionLink = accountInstitutionLinks
                .accountInstitutionLink(InstitutionLinkType.POWER_LOAN),
            checkWithdrawalInstitutionLink = accountInstitutionLinks
                .accountInstitutionLink(InstitutionLinkType.POWER_WITHDRAW_CHECK),
            fullServiceCreditCardInstitutionLink = accountInstitutionLinks
                .accountInstitutionLink(InstitutionLinkType.FULL_SERVICE_CREDIT_CARD_PAYMENT)
    )
}

/**
 * Per-account links are always eligible, so this reduces to a plain search of the account's own
 * link list by type.
 */
private fun List<InstitutionLink>.accountInstitutionLink(type: InstitutionLinkType): InstitutionLink? {
    return institutionLink(true, type)
}

/**
 * Returns the first link of the given type, or null when includeLink is false or no link matches.
 * When duplicates exist, the earliest in the list wins.
 */
private fun List<InstitutionLink>.institutionLink(
    includeLink: Boolean,
    type: InstitutionLinkType
): InstitutionLink? {
    return if (includeLink) {
        find { it.type == type }
    } else {
        null
    }
}

/**
 * True when the account's type is one of the listed types; an empty argument list yields false.
 */
private fun Account.isTypeOf(vararg accountTypes: AccountType): Boolean {
    return accountTypes.contains(type)
}

/**
 * Documents require a primary-institution account with electronicDocumentsEnabled. When the
 * institution settings report enrollment enabled, account-level document settings must also be
 * present. For example, a primary account with electronic documents on, enrollment on and no
 * account settings gives false; with enrollment off, the same inputs give true.
 */
private fun isDocumentsEnabled(
    primaryInstitution: PrimaryInstitution,
    isPrimaryAccount: Boolean,
    maybeDocumentsSettings: Option<InstitutionDocumentsSettings>,
    accountDocumentsEnabled: Option<DocumentsSettings>,
): Boolean {
    val isInstitutionDocumentEnrollmentEnabled = isPrimaryAccount && primaryInstitution.abilities.electronicDocumentsEnabled
    return if (maybeDocumentsSettings.isEnrollmentEnabled()) {
        isInstitutionDocumentEnrollmentEnabled && accountDocumentsEnabled.isDefined()
    } else {
        isInstitutionDocumentEnrollmentEnabled
    }
}

private fun isZelleEnabled(
    primaryInstitution: PrimaryInstitution,
    entitlements: AccountEntitlements?
): Boolean {
    // The Elvis operator binds tighter than &&, so a missing entitlements entry, or a
    // null-resulting access, counts as false rather than failing.
    return primaryInstitution.abilities.zelle.isEnabled() &&
        entitlements?.zelle ?: false
}

private fun isTransfersEnabled(
    primaryInstitution: PrimaryInstitution,
    isPrimaryAccount: Boolean,
    linkedTransferAccount: Option<LinkedTransferAccount>,
): Boolean {
    // The branches are checked in order, so the schedulable-transfers case decides the result
    // whenever it applies, even if accountToAccountEnabled is also on. For example, a primary
    // account with both abilities on and no linked transfer account gives false.
    return when {
        isPrimaryAccount && primaryInstitution.abilities.schedulableTransfers -> {
            // With a linked account present, transfers are enabled if it accepts transfers to
            // itself or lists at least one target account.
            when (linkedTransferAccount) {
                is None -> false
                is Some -> linkedTransferAccount.value.isTransferToAccount ||
                    linkedTransferAccount.value.transferToAccounts.isNotEmpty()
            }
        }

        // This is reached only when schedulable transfers are off for a primary account.
        // Non-primary accounts never get transfers.
        isPrimaryAccount && primaryInstitution.abilities.accountToAccountEnabled -> true
        else -> false
    }
}
