/*
 * Declares a blocking contract for reading, observing and writing stored accounts. Reads return
 * lists or a single account directly, and observation emits through RxJava Flowable streams.
 * Writes replace whole accounts or change one aspect of an account, such as its name, enrichment,
 * aggregation status or editable settings.
 */
package com.welnemex.android.account.persistence

import arrow.core.Option
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountEnrichment
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.institution.model.InstitutionId
import io.reactivex.Flowable
import java.math.BigDecimal

@Deprecated("Use AccountLocalDataSource.kt instead")
interface AccountDao {

    fun readAccounts(): List<Account>

    fun readAccountsByIds(accountIds: List<AccountId>): List<Account>

    fun observeAccounts(): Flowable<List<Account>>

    fun readAccount(id: AccountId): Account

    /**
     * Absence of the account is expressed as an empty Option on the stream rather than as an
     * error.
     */
    fun observeAccount(accountId: AccountId): Flowable<Option<Account>>

    fun readInstitutionAccounts(institutionId: InstitutionId): List<Account>

    fun updateAccounts(accounts: List<Account>)

    fun updateAccount(account: Account)

    fun deleteAccountsById(accountIds: List<AccountId>)

    fun updateName(accountId: AccountId, name: String)

    fun enrichAccount(enrichmentData: AccountEnrichment)

    fun updateAccountAggregationStatusById(accountId: AccountId, status: AccountAggregationStatus)

    /**
     * Each nullable parameter lets a caller pass null for a field; the Boolean result is defined
     * by implementations.
     */
    fun updateEditableAccountFields(
        accountId: AccountId,
        lowFundsAlertEnabled: Boolean?,
        lowFundsAlertThreshold: BigDecimal?,
        showBalanceAndActivity: Boolean?,
        showInApp: Boolean?,
        sortIndex: Int?,
    ): Boolean

    /**
     * Narrow overload that takes only the sort index out of the editable fields.
     */
    fun updateEditableAccountFields(
        accountId: AccountId,
        sortIndex: Int?,
    ): Boolean
}
