/*
 * Implements the account local data source as suspend functions and flows that delegate each call
 * to an AccountDao. Reads, updates and deletes pass straight through to the DAO. A few calls are
 * narrowed forms of a broader DAO call: single-account deletion goes through the list deletion,
 * and sort index updates go through the editable-fields update. The observe methods turn the DAO's
 * reactive streams into coroutine Flows.
 */
package com.welnemex.android.database.account

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountEnrichment
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountDao
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.model.InstitutionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.reactive.asFlow
import java.math.BigDecimal

class SqliteAccountLocalDataSource(
    private val accountDao: AccountDao
) : AccountLocalDataSource {

    override suspend fun getAccounts(): List<Account> {
        return accountDao.readAccounts()
    }

    override suspend fun getAccount(accountId: AccountId): Account {
        // The return type is a non-null Account; what happens when no row has this id is decided
        // by the DAO.
        return accountDao.readAccount(accountId)
    }

    override suspend fun getAccountsByIds(accountIds: List<AccountId>): List<Account> {
        return accountDao.readAccountsByIds(accountIds)
    }

    override suspend fun getInstitutionAccounts(institutionId: InstitutionId): List<Account> {
        return accountDao.readInstitutionAccounts(institutionId)
    }

    override suspend fun updateAccounts(accounts: List<Account>) {
        return accountDao.updateAccounts(accounts)
    }

    override suspend fun updateAccount(account: Account) {
        return accountDao.updateAccount(account)
    }

    override suspend fun updateName(accountId: AccountId, name: String) {
        return accountDao.updateName(accountId, name)
    }

    override suspend fun updateAggregationStatus(accountId: AccountId, status: AccountAggregationStatus) {
        return accountDao.updateAccountAggregationStatusById(accountId, status)
    }

    override suspend fun updateEditableFields(
        accountId: AccountId,
        lowFundsAlertEnabled: Boolean?,
        lowFundsAlertThreshold: BigDecimal?,
        showBalanceAndActivity: Boolean?,
        showInApp: Boolean?,
        sortIndex: Int?
    ) {
        // Every editable field is forwarded as given, including nulls; how a null affects its
        // column is decided by the DAO.
        accountDao.updateEditableAccountFields(
            accountId = accountId,
            lowFundsAlertEnabled = lowFundsAlertEnabled,
            lowFundsAlertThreshold = lowFundsAlertThreshold,
            showBalanceAndActivity = showBalanceAndActivity,
            showInApp = showInApp,
            sortIndex = sortIndex
        )
    }

    override suspend fun updateSortIndex(accountId: AccountId, sortIndex: Int?) {
        // Only sortIndex is named in this call, so every other editable field takes the DAO's
        // default parameter value.
        accountDao.updateEditableAccountFields(accountId = accountId, sortIndex = sortIndex)
    }

    override suspend fun updateEnrichment(accountId: AccountId, enrichment: AccountEnrichment) {
        // The accountId parameter is not forwarded; the DAO receives only the enrichment.
        return accountDao.enrichAccount(enrichment)
    }

    override suspend fun deleteAccountById(accountId: AccountId) {
        // Wraps the id in a one-element list so that single and bulk deletion share one DAO path.
        return deleteAccountsByIds(listOf(accountId))
    }

    override suspend fun deleteAccountsByIds(accountIds: List<AccountId>) {
        return accountDao.deleteAccountsById(accountIds)
    }

    override fun observeAccount(accountId: AccountId): Flow<Account> {
        // asFlow bridges the reactive stream to a Flow. Emissions with no account are skipped.
        return accountDao.observeAccount(accountId).asFlow().mapNotNull { it.orNull() }
    }

    override fun observeAccounts(): Flow<List<Account>> {
        // Unlike observeAccount, list emissions are passed through unfiltered, so an empty list is
        // still emitted.
        return accountDao.observeAccounts().asFlow()
    }

}
