/*
 * Deletes an institution together with its accounts, their transactions and each transaction's
 * tags, working from the leaves up. For each account, it reads all of that account's transactions
 * with no limit and removes each transaction's tags and then the transaction. It then deletes the
 * account, and deletes the institution last.
 */
package com.welnemex.android.database.institution

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.persistence.RemoveInstitutionAndAssociatedInformationUseCase
import com.welnemex.android.transaction.persistence.TagLocalDataSource
import com.welnemex.android.transaction.persistence.TransactionDao

/**
 * The user is removing an institution in its entirety. This means that they are actively removing
 * access to this bank, and any information they have associated with it.
 */
class DatabaseRemoveInstitutionAndAssociatedInformationUseCase(
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val accountLocalDataSource: AccountLocalDataSource,
    private val transactionDao: TransactionDao,
    private val tagLocalDataSource: TagLocalDataSource,
) : RemoveInstitutionAndAssociatedInformationUseCase {
    override suspend fun run(institutionId: InstitutionId) {
        // Accounts
        val accounts = accountLocalDataSource.getInstitutionAccounts(institutionId)
        accounts.forEach { account ->
            // Transactions
            transactionDao.readTransactionsForAccountOrderedByDateWithLimit(account.id, TransactionDao.NO_LIMIT)
                .forEach { transaction ->
                    // Tags
                    tagLocalDataSource.deleteTags(transaction.id)
                    // A transaction's tags are removed before the transaction itself.
                    transactionDao.deleteTransaction(transaction.id)
                }

            // An account is deleted only after every transaction read for it has been handled.
            accountLocalDataSource.deleteAccountById(account.id)
        }
        // If the institution has no accounts, this deletion is the only one that runs.
        institutionLocalDataSource.deleteInstitutionById(institutionId)
    }
}
