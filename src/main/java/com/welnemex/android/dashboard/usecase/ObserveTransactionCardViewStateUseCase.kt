/*
 * Combines four local streams into the transactions dashboard card state. The streams are the
 * account list, the six most recent transactions the DAO returns, and the withdrawal and deposit
 * counts for the past two days. A new value from any stream rebuilds a Transactions state, which
 * joins each transaction to its account's name, id and type.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.dashboard.presentation.DashboardCardViewState.Transactions
import com.welnemex.android.dashboard.presentation.transaction.DisplayTransaction
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.utils.ObservingUseCase
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.Flowable.combineLatest
import io.reactivex.functions.Function4
import kotlinx.coroutines.rx2.asFlowable

class ObserveTransactionCardViewStateUseCase
internal constructor(
  private val accountLocalDataSource: AccountLocalDataSource,
  private val transactionDao: TransactionDao,
  schedulers: SchedulerProvider
) :
  ObservingUseCase<UserDashboardCardConfiguration, Transactions>(schedulers) {

  override fun buildFlowable(input: UserDashboardCardConfiguration): Flowable<Transactions> {
    // combineLatest emits nothing until all four sources have emitted at least once. Both
    // currentTimeMillis calls run only here, so the two-day window is fixed to when the flowable
    // is built, not to later emissions.
    return combineLatest(
      accountLocalDataSource.observeAccounts().asFlowable(),
      transactionDao.observeAllActiveAccountsTransactionsByDateWithLimit(6),
      transactionDao.observeWithdrawalCountFromPastDays(
        now = System.currentTimeMillis(),
        numberOfDays = 2
      ),
      transactionDao.observeDepositCountFromPastDays(
        now = System.currentTimeMillis(),
        numberOfDays = 2
      ),
      mapToViewState(input)
    )
  }

  private fun mapToViewState(
    cardConfiguration: UserDashboardCardConfiguration
  ): Function4<List<Account>, List<Transaction>, Int, Int, Transactions> {
    // The parameter order must match the source order in buildFlowable. Both counts are Int, so
    // swapping the last two sources would silently swap withdrawals and deposits.
    return io.reactivex.functions.Function4 { accounts, transactions, withdrawalCount, depositCount
      ->
      val accountsMap = accounts.associateBy { it.id }
      // Transactions whose account is not among the observed accounts are dropped.
      val displayTransactions =
        transactions.mapNotNull { trx ->
          accountsMap[trx.accountId]?.let { account ->
            DisplayTransaction(
              transaction = trx,
              accountName = account.name,
              accountId = account.id,
              accountType = account.type
            )
          }
        }
      Transactions(
        config = cardConfiguration,
        transactions = displayTransactions,
        depositCount = depositCount,
        withdrawalCount = withdrawalCount
      )
    }
  }
}
