/*
 * Combines per-account settings with institution-level settings for one institution into a single
 * Result. The primary institution is fetched once and passed to both settings lookups. Accounts
 * come from the local data source, and the whole result is dropped when there are no
 * institution-level settings.
 */
package com.welnemex.android.account.settings.usecase

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.settings.model.AccountSettings
import com.welnemex.android.account.settings.model.InstitutionLevelAccountSettings
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase

/**
 * Get the institutions level account settings as well as each of the account settings for the
 * provided [InstitutionId]
 */
class GetInstitutionAccountsSettingsUseCase(
    private val accountLocalDataSource: AccountLocalDataSource,
    private val getAccountSettingsUseCase: GetAccountSettingsUseCase,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase
) {

    /**
     * Returns null when institution-level settings are missing, even if accounts were found;
     * per-account settings are still computed before that check.
     */
    suspend fun run(institutionId: InstitutionId): Result? {
        val primaryInstitution = requirePrimaryInstitutionUseCase.run()
        val accounts = accountLocalDataSource.getInstitutionAccounts(institutionId)
        val accountSettings = accounts.map { account ->
            getAccountSettingsUseCase.getAccountSettings(account, primaryInstitution)
        }
        return getAccountSettingsUseCase.getInstitutionLevelSettings(
            institutionId,
            primaryInstitution
        )?.let { institutionSettings ->
            Result(
                institutionSettings,
                accountSettings
            )
        }
    }

    /**
     * accountSettings keeps the order in which the local data source returned the accounts.
     */
    data class Result(
        val institutionLevelAccountSettings: InstitutionLevelAccountSettings,
        val accountSettings: List<AccountSettings>
    )
}
