/*
 * Builds the Zelle account list from locally stored accounts. getAll first reads the Zelle
 * entitlement flags and keeps only the accounts that have one. It then loads the primary
 * institution and that institution's balance settings. Each kept account is mapped to the Zelle
 * model, using getAccountBalance for its balance.
 */
package com.welnemex.grip.zelle.persistence

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.persistence.AccountEntitlementsDao
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.model.InstitutionBalanceSettings
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.grip.account.AccountUtil
import com.welnemex.grip.loader.dataprovider.InstitutionBalanceSettingsDataProvider
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.data.AccountDataSource
import com.welnemex.zelle.core.token.data.GetAccountsResult

import java.math.BigDecimal

class SqliteAccountDataSource(
    private val accountLocalDataSource: AccountLocalDataSource,
    private val accountEntitlementsDao: AccountEntitlementsDao,
    private val accountUtil: AccountUtil,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val balanceSettingsDataProvider: InstitutionBalanceSettingsDataProvider,
) : AccountDataSource {
    override suspend fun getAll(userId: String): GetAccountsResult {
        // This maps account id to the Zelle flag. If an id appears twice, the last entry wins. An
        // account with no entry gets null from the lookup, so it is dropped just like one whose
        // flag is false.
        val accountEntitlements =
            accountEntitlementsDao
                .readEntitlements()
                .associate { it.accountId to it.zelle }
        // Only accounts entitled for Zelle are exposed
        val accounts = accountLocalDataSource.getAccounts().filter { accountEntitlements[it.id] == true }
        // If no primary institution exists, this throws IllegalStateException instead of returning
        // an error result. It fails this way even when no account is entitled.
        val primaryInstitution = checkNotNull(institutionLocalDataSource.getPrimaryInstitution()) { "No primary institution found" }
        // The settings are fetched once and shared by every account in the mapping below.
        val balanceSettings = balanceSettingsDataProvider.provideData(primaryInstitution)
        return GetAccountsResult.Success(
            accounts.map { account ->
                com.welnemex.zelle.core.common.model.Account(
                    id = AccountId(account.id.id),
                    name = account.name,
                    numbers = account.numbers,
                    balance = getAccountBalance(account, primaryInstitution.id, balanceSettings),
                    isRegD = account.regDConfiguration.restricted,
                )
            },
        )
    }

    /**
     * The balance comes from AccountUtil's display balance. isPrimaryInstitution is true only when
     * the account's institution id equals the primary id, so accounts from other institutions are
     * treated as non-primary.
     */
    private fun getAccountBalance(
        account: Account,
        primaryInstitutionId: InstitutionId,
        balanceSettings: List<InstitutionBalanceSettings>,
    ): BigDecimal =
        accountUtil.getDisplayBalance(
            isPrimaryInstitution = account.institution.id == primaryInstitutionId,
            account = account,
            balanceSettings = balanceSettings,
        ).balance
}
