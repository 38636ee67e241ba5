/*
 * Declares read-only properties that give TaskEvent.process access to local stores, DAOs, sync
 * helpers and developer options through one parameter. Each event reads only the members it needs,
 * and an implementation of this interface decides which concrete objects are supplied.
 */
package com.welnemex.android.task.model

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.sync.usecase.SyncRunner
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.user.persistence.UserDao

/**
 * This is a collection of objects that should be passed to event processors so they can use the data in their
 * implementations.
 */
interface TaskEventDependencies {
    val accountLocalDataSource: AccountLocalDataSource
    val alertLocalDataSource: AlertLocalDataSource
    val depositLocalDataSource: DepositLocalDataSource
    /**
     * Read by TransactionEnriched for its transactionSyncV2Enabled flag, which decides whether an
     * enrichment is stored.
     */
    val developerOptionsManager: DeveloperOptionsManager
    val institutionLocalDataSource: InstitutionLocalDataSource
    val paymentDao: PaymentDao
    val syncRunner: SyncRunner
    val syncStatusModel: SyncStatusModel
    val syncTimingCoordinator: SyncTimingCoordinator
    /**
     * Used by TransactionEnriched to save an enrichment while transaction sync v2 is off.
     */
    val transactionDao: TransactionDao
    val transferAccountLocalDataSource: TransferAccountLocalDataSource
    /**
     * Used by the scheduled-transfer events to read, delete and update stored transfers.
     */
    val transferLocalDataSource: TransferLocalDataSource
    val userDao: UserDao
}
