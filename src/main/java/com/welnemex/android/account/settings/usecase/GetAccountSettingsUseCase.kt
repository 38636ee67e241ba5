/*
 * Builds the settings screen data for one account by combining the primary institution, the
 * account, the account's institution, stored document settings, account institution links and user
 * preferences. `run` reads the primary institution, then the account, and passes both to
 * `getAccountSettings` and `getInstitutionLevelSettings`. Inside the `nullable` block, a null from
 * either bound lookup ends the block, and `run` returns null. Most flags come from the primary
 * institution's abilities. They are gated on whether the account's institution id equals the
 * primary institution's id.
 */
package com.welnemex.android.account.settings.usecase

import arrow.core.computations.nullable
import arrow.core.getOrElse
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.settings.model.AccountAlertFeature
import com.welnemex.android.account.settings.model.AccountDocumentsStatus
import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.settings.model.DocumentsSettingsLink
import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings
import com.welnemex.android.account.settings.model.RunningBalanceSetting
import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.model.isEnrolled
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.model.InstitutionAbilitiesVo
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.model.RunningBalanceType
import com.welnemex.android.institution.usecase.GetInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource

class GetAccountSettingsUseCase(
    private val getAccountUseCase: GetAccountUseCase,
    private val getInstitutionUseCase: GetInstitutionUseCase,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
    private val userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
) {
    /**
     * Pairs the per-institution settings with the per-account settings, so callers receive both
     * or, from `run`, nothing.
     */
    data class Result(
        val institutionLevelAccountSettings: InstitutionLevelAccountSettings,
        val accountSettings: AccountSettings,
    )

    // Returns null when the account or its institution cannot be found.
    suspend fun run(params: AccountId): Result? = nullable {
        /**
         * This result is not bound, so it is not one of the null exits of the block.
         */
        val primaryInstitution = requirePrimaryInstitutionUseCase.run()
        val account = getAccountUseCase.run(params).bind()
        /**
         * Account settings are built before the institution lookup, so their data-source reads
         * still happen when the institution later turns out to be missing.
         */
        val accountSettings = getAccountSettings(account, primaryInstitution)
        val institutionLevelAccountSettings =
            getInstitutionLevelSettings(account.institution.id, primaryInstitution).bind()
        Result(institutionLevelAccountSettings, accountSettings)
    }

    internal suspend fun getInstitutionLevelSettings(
        institutionId: InstitutionId,
        primaryInstitution: PrimaryInstitution,
    ): InstitutionLevelAccountSettings? {
        // A missing institution yields null, which `run` turns into a null result through `bind`.
        val institution = getInstitutionUseCase.run(institutionId) ?: return null
        val isPrimaryInstitution = institutionId == primaryInstitution.id
        val ab = primaryInstitution.abilities
        // Running balance is offered only for the primary institution. For example, a primary
        // institution with ability `ALL` gives `Available(pref)`, while a non-primary one or
        // `DISABLED` gives `NotAvailable`.
        val runningBalance = if (!isPrimaryInstitution) {
            RunningBalanceSetting.NotAvailable
        } else {
            when (primaryInstitution.abilities.runningBalance) {
                RunningBalanceType.POSTED,
                RunningBalanceType.ALL,
                -> {
                    val userPreferences = userPreferencesLocalDataSource.getUserPreferences()
                    // Missing user preferences count as disabled, giving `Available(false)`.
                    RunningBalanceSetting.Available(userPreferences?.runningBalanceEnabled ?: false)
                }

                RunningBalanceType.DISABLED,
                RunningBalanceType.NOT_RECOGNIZED_BY_CLIENT,
                -> RunningBalanceSetting.NotAvailable
            }
        }
        return InstitutionLevelAccountSettings(
            name = institution.name,
            isPrimaryInstitution = isPrimaryInstitution,
            requireUserProfile = primaryInstitution.abilities.requiresUserProfile,
            runningBalanceSetting = runningBalance,
            addExternalTransferAccountsEnabled = !isPrimaryInstitution && (ab.externalTransferInbound || ab.externalTransferOutbound),
            accountCharacterLimit = primaryInstitution.accountNameCharLimit.getOrElse { 0 },
        )
    }

    internal suspend fun getAccountSettings(
        account: Account,
        primaryInstitution: PrimaryInstitution,
    ): AccountSettings {
        // Read once and shared by the documents link text and the documents status below.
        val documentSettingsForInstitution = documentSettingsLocalDataSource.getInstitutionDocumentSettings()
        val isPrimaryAccount = account.institution.id == primaryInstitution.id
        val abilities = primaryInstitution.abilities
        // Only the presence of a `DOCUMENTS` link matters here. It feeds the SSO check in
        // `getAccountDocumentsStatus`.
        val hasDocumentsInstitutionLink = primaryInstitution.institutionLinks.any { it.type == InstitutionLinkType.DOCUMENTS }
        val documentsSettingsInstitutionLink =
            primaryInstitution.institutionLinks
                .find { it.type == InstitutionLinkType.DOCUMENTS_SETTINGS }
        val documentsSettingsLink =
            if (isPrimaryAccount) {
                // The first `DOCUMENTS_SETTINGS` link is used. Its text prefers the institution's
                // documents title and falls back to the link's own title when no institution
                // document settings are stored.
                documentsSettingsInstitutionLink?.let { link ->
                    DocumentsSettingsLink(
                        link = link,
                        text = documentSettingsForInstitution?.documentsTitle ?: link.title,
                    )
                }
            } else {
                null
            }
        // The link lookup runs for every account, but `takeIf` discards the first
        // `POWER_OVERDRAFT` link unless the account belongs to the primary institution.
        val accountOverdraftInstitutionLink =
            institutionLinkLocalDataSource
                .getAccountInstitutionLinksBy(account.id)
                .find { it.type == InstitutionLinkType.POWER_OVERDRAFT }
                .takeIf { isPrimaryAccount }
        return AccountSettings(
            accountId = account.id,
            accountName = account.name,
            accountNumber = account.numbers,
            accountType = account.type,
            showAccountInApp = account.showInApp,
            showAccountBalanceAndActivity = account.showBalanceAndActivity,
            alertFeature = getAccountAlertFeature(account, abilities),
            documentsStatus =
                getAccountDocumentsStatus(
                    account.id,
                    isPrimaryAccount,
                    abilities,
                    documentSettingsForInstitution,
                    hasDocumentsInstitutionLink,
                ),
            canRenameAccount = canRenameAccount(account, isPrimaryAccount, abilities),
            documentsLink = documentsSettingsLink,
            overdraftProtectionLink = accountOverdraftInstitutionLink,
        )
    }

    private fun getAccountAlertFeature(
        account: Account,
        abilities: InstitutionAbilitiesVo,
    ): AccountAlertFeature =
        if (abilities.alertsEnabled) {
            AccountAlertFeature.AlertManagement
        } else {
            AccountAlertFeature.LowFundsAlert(
                lowFundsAlertEnabled = account.lowFundsAlertEnabled,
                lowFundsAlertThreshold = account.lowFundsAlertThreshold.toString(),
            )
        }

    /**
     * Documents are available only when every gate passes: primary account, electronic documents
     * ability, stored institution settings with enrollment enabled, and not native SSO enrollment
     * without a `DOCUMENTS` link. For example, SSO enrollment with no `DOCUMENTS` link gives
     * `NotAvailable` before any per-account read.
     */
    private suspend fun getAccountDocumentsStatus(
        accountId: AccountId,
        isPrimaryAccount: Boolean,
        abilities: InstitutionAbilitiesVo,
        institutionDocumentsSettings: InstitutionDocumentsSettings?,
        hasDocumentsInstitutionLink: Boolean,
    ): AccountDocumentsStatus =
        if (
            !isPrimaryAccount ||
            !abilities.electronicDocumentsEnabled ||
            institutionDocumentsSettings == null ||
            !institutionDocumentsSettings.isEnrollmentEnabled() ||
            (!hasDocumentsInstitutionLink && institutionDocumentsSettings.documentsNativeEnrollmentSSO)
        ) {
            AccountDocumentsStatus.NotAvailable
        } else {
            val accountDocumentSettings = documentSettingsLocalDataSource.getDocumentSettingsForAccount(accountId)
            // Missing per-account document settings produce null, which the trailing elvis maps to
            // `NotAvailable`.
            if (accountDocumentSettings == null) {
                null
            } else if (accountDocumentSettings.isEnrolled()) {
                // Both enrolled and not-enrolled states carry the institution's documents title
                // for display.
                AccountDocumentsStatus.Enrolled(institutionDocumentsSettings.documentsTitle)
            } else {
                AccountDocumentsStatus.NotEnrolled(institutionDocumentsSettings.documentsTitle)
            }
        } ?: AccountDocumentsStatus.NotAvailable

    /**
     * Renaming needs four things together: a primary account, the change-name ability, an empty
     * account holder name, and a debt, deposit or investment type. A deposit account with any
     * holder name set cannot be renamed.
     */
    private fun canRenameAccount(
        account: Account,
        isPrimaryAccount: Boolean,
        abilities: InstitutionAbilitiesVo,
    ) = isPrimaryAccount &&
        abilities.changeAccountName &&
        account.accountHolderName.isEmpty() &&
        setOf(
            AccountType.DEBT,
            AccountType.DEPOSIT,
            AccountType.INVESTMENT,
        ).contains(account.type)
}
