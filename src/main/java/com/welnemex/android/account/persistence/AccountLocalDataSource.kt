/*
 * Declares the coroutine-based counterpart to the account store. One-shot reads and all writes are
 * suspend functions, and observation returns Flow streams that callers collect. A single-account
 * delete is built on the bulk delete, so implementations provide only the list version.
 */
package com.welnemex.android.account.persistence

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountEnrichment
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionId
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal

interface AccountLocalDataSource {
    suspend fun getAccounts(): List<Account>
    suspend fun getAccountsByIds(accountIds: List<AccountId>): List<Account>
    /**
     * Not suspend, because building a Flow does no work until it is collected.
     */
    fun observeAccounts(): Flow<List<Account>>
    suspend fun getAccount(accountId: AccountId): Account
    /**
     * Unlike the Rx version, this stream carries a non-null Account, with no Option wrapper for
     * absence.
     */
    fun observeAccount(accountId: AccountId): Flow<Account>
    suspend fun getInstitutionAccounts(institutionId: InstitutionId): List<Account>

    suspend fun updateAccounts(accounts: List<Account>)
    suspend fun updateAccount(account: Account)
    suspend fun deleteAccountsByIds(accountIds: List<AccountId>)
    /**
     * Default implementation wraps the id in a one-element list, so overriding the bulk delete
     * also changes this method.
     */
    suspend fun deleteAccountById(accountId: AccountId) = deleteAccountsByIds(listOf(accountId))
    suspend fun updateName(accountId: AccountId, name: String)
    suspend fun updateAggregationStatus(accountId: AccountId, status: AccountAggregationStatus)
    suspend fun updateEnrichment(accountId: AccountId, enrichment: AccountEnrichment)
    suspend fun updateSortIndex(accountId: AccountId, sortIndex: Int?)
    /**
     * Unlike the Dao variant, this returns nothing, so callers get no success flag back.
     */
    suspend fun updateEditableFields(
        accountId: AccountId,
        lowFundsAlertEnabled: Boolean?,
        lowFundsAlertThreshold: BigDecimal?,
        showBalanceAndActivity: Boolean?,
        showInApp: Boolean?,
        sortIndex: Int?,
    )

}
