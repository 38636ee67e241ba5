/*
 * Seeds local storage with a fixed test account, an empty copy of it, and a batch of generated
 * cash transactions for that account. run builds params + 1 transactions dated within the last two
 * years and sorts them with transactionComparator. It then names each one by its sorted position
 * and saves the accounts before the transactions. Dates and sequences come from a fixed-seed
 * Random, so they repeat between runs, while pending status and memo come from Math.random and
 * UUID and so vary. testAccount in the companion is the shared account that every generated
 * transaction points at.
 */
package com.welnemex.android.settings.usecase

import arrow.core.getOrElse
import arrow.core.none
import arrow.core.some
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountAggregationStatus
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountStatus
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.model.RegDConfiguration
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionPendingStatus
import com.welnemex.android.transaction.model.TransactionType
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.math.BigDecimal
import java.util.UUID
import kotlin.comparisons.compareBy
import kotlin.random.Random
import org.joda.time.DateTime

class AddTransactionTestDataUseCase(
    private val accountLocalDataSource: AccountLocalDataSource,
    private val transactionDao: TransactionDao,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Int, Unit>(dispatchers) {
    /**
     * params is the highest index, not the count: 0..params is inclusive, so params = 3 yields
     * four transactions with amounts 0.00, 1.00, 2.00 and 3.00.
     */
    override suspend fun run(params: Int) {
        // Seed 0 makes the date and sequence draws the same on every call.
        val random = Random(0)

        val generatedDateRangeEnd = DateTime.now().millis
        // Dates fall between two years ago and now; nextLong excludes the upper bound, so no date
        // equals the current millis.
        val generatedDateRangeStart = DateTime.now().minusYears(2).millis

        val pendingTransactions =
            (0..params).map {
                val date =
                    random.nextLong(
                        from = generatedDateRangeStart,
                        until = generatedDateRangeEnd,
                    )
                val sequence = random.nextLong()

                randomTransaction(
                    id = TransactionId("TestTransactionGenerationIndex$it"),
                    accountId = testAccount.id,
                    amount = BigDecimal("$it.00"),
                    pendingStatus =
                        if (Math.random() > .9) {
                            // Chosen when Math.random exceeds 0.9, which is about one transaction
                            // in ten; this draw is not seeded, so which transactions are pending
                            // changes each run.
                            TransactionPendingStatus.INSTITUTION_PENDING
                        } else {
                            TransactionPendingStatus.RECONCILED
                        },
                    filteredMemo = UUID.randomUUID().toString(),
                    date = date,
                    sequence = sequence,
                )
            }

        // Display names are assigned after sorting, so "Transaction 0" is the first transaction in
        // comparator order, not the one generated at index 0.
        val transactions =
            pendingTransactions
                .sortedWith(transactionComparator)
                .mapIndexed { i, transaction -> transaction.copy(displayName = "Transaction $i".some()) }

        // Both accounts are written before the transactions that reference testAccount.id.
        accountLocalDataSource.updateAccount(testAccount)
        // This copy differs only in id and name and gets no transactions, which gives an account
        // with no activity.
        val emptyAccount =
            testAccount.copy(
                id = AccountId("LOCAL_ANDROID_TEST_ACCOUNT_EMPTY"),
                name = "EMPTY LOCAL ANDROID TEST ACCOUNT",
            )
        accountLocalDataSource.updateAccount(emptyAccount)
        transactionDao.updateTransactionsWhereNoSyncNeeded(transactions, emptyList())
    }

    /**
     * Builds a cash transaction with only the id, account, amount, memo, date, pending status and
     * sequence set; every other optional field is none and the lists are empty.
     */
    private fun randomTransaction(
        id: TransactionId,
        accountId: AccountId,
        amount: BigDecimal,
        pendingStatus: TransactionPendingStatus,
        filteredMemo: String,
        date: Long,
        sequence: Long,
    ): Transaction =
        Transaction(
            id = id,
            tags = emptyList(),
            amount = amount,
            memo = none(),
            type = TransactionType.CASH,
            checkNumber = none(),
            currency = none(),
            notes = none(),
            accountId = accountId,
            filteredMemo = filteredMemo.some(),
            displayName = none(),
            displayCity = none(),
            displayState = none(),
            date = date,
            pendingStatus = pendingStatus,
            merchant = none(),
            userImageWelnemexIds = emptyList(),
            runningBalance = none(),
            sequence = sequence.some(),
        )

    /**
     * Used as the first sort key, so institution- and welnemex-pending transactions (-1) come
     * ahead of reconciled and never-pending ones (1).
     */
    private fun toSortOrder(status: TransactionPendingStatus): Int =
        when (status) {
            TransactionPendingStatus.INSTITUTION_PENDING -> -1
            TransactionPendingStatus.WELNEMEX_PENDING -> -1
            TransactionPendingStatus.RECONCILED -> 1
            TransactionPendingStatus.NEVER_PENDING -> 1
        }

    /**
     * Keys are negated so that ascending comparison gives descending order, and a missing sequence
     * counts as 0. Pending transactions sort by highest sequence first, then by newest date, while
     * settled ones sort by newest date first, then by highest sequence. For example, pending
     * transactions with sequences 5 and 9 sort as 9 then 5, and both come ahead of every
     * reconciled one.
     */
    private val transactionComparator: Comparator<Transaction> =
        compareBy<Transaction> {
            toSortOrder(it.pendingStatus)
        }.thenBy {
            when (it.pendingStatus) {
                TransactionPendingStatus.INSTITUTION_PENDING,
                TransactionPendingStatus.WELNEMEX_PENDING,
                -> -it.sequence.getOrElse { 0 }

                else -> -it.date
            }
        }.thenBy {
            when (it.pendingStatus) {
                TransactionPendingStatus.INSTITUTION_PENDING,
                TransactionPendingStatus.WELNEMEX_PENDING,
                -> -it.date

                else -> -it.sequence.getOrElse { 0 }
            }
        }.thenBy {
            // This is the final tie-break, and an absent memo compares as an empty string.
            it.filteredMemo.getOrElse { "" }
        }

    companion object {
        /**
         * Fixed deposit account that run saves, along with a renamed copy; every generated
         * transaction carries its id.
         */
        val testAccount =
            Account(
                id = AccountId("LOCAL_ANDROID_TEST_ACCOUNT"),
                name = "LOCAL ANDROID TEST ACCOUNT",
                numbers = "1234",
                fetchedDate = 0L,
                aggregationStatus = AccountAggregationStatus.NORMAL,
                accountStatus = AccountStatus.NEW,
                availableUntilDate = none(),
                accountHolderName = none(),
                type = AccountType.DEPOSIT,
                subType = none(),
                canCreatePayments = false,
                canTransferFrom = true,
                hasRewards = false,
                institution =
                    Institution(
                        id = InstitutionId("LOCAL_ANDROID_TEST_INSTITUTION"),
                        name = "LOCAL ANDROID TEST INSTITUTION",
                    ),
                showInApp = true,
                showBalanceAndActivity = true,
                lowFundsAlertEnabled = false,
                lowFundsAlertThreshold = BigDecimal.ZERO,
                sortIndex = none(),
                favorite = false,
                regDConfiguration = RegDConfiguration(false, null),
                balance = BigDecimal.ZERO,
                availableBalance = BigDecimal.TEN.some(),
                availableCredit = none(),
                creditLimit = none(),
                paymentDueDate = none(),
                paymentDueAmount = none(),
                minimumPaymentDue = none(),
                interestRate = none(),
                originationDate = none(),
                principalAmount = none(),
                interestBalance = none(),
                payoffBalance = none(),
                formattedMetaData = "{}",
                holdAmount = none(),
                floatAmount = none(),
                accruedInterest = none(),
                availableSweepAmount = none(),
                overdraftProtectionAmount = none(),
                overdraftLimit = none(),
                bounceProtectionAmount = none(),
            )
    }
}
