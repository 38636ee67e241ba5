/*
 * Declares blocking and RxJava storage operations for transfer accounts. One-shot reads return
 * Option, with no value when nothing matches, and the observe and pending queries return Flowable
 * streams. The deprecation steers use cases to TransferAccountLocalDataSource, which has a
 * counterpart for each operation here.
 */
package com.welnemex.android.transferaccount.persistence

import arrow.core.Option
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import io.reactivex.Flowable

@Deprecated(
    message = "This DAO will be replaced with Room, do not use TransferAccountDao directly in the " +
        "use cases, instead use the abstraction TransferAccountLocalDataSource",
    replaceWith = ReplaceWith(expression = "TransferAccountLocalDataSource")
)
internal interface TransferAccountDao {
  fun transferAccountsOrderedByType(): List<TransferAccount>

  /**
   * The flag is passed on its own, since the deserializer builds linked, transfer-only and
   * unrecognized accounts with isTransferToAccount set to false.
   */
  fun updateTransferAccount(transferAccount: TransferAccount, isTransferToAccount: Boolean)

  fun updateExternalTransferAccountName(
      transferAccountId: TransferAccountId,
      accountName: String
  )

  /**
   * Finds an account of any subtype by id; the matching local data source method is named
   * getTransferAccount.
   */
  fun readTransferAccount(transferAccountId: TransferAccountId): Option<TransferAccount>

  fun getLinkedTransferAccountByAccountId(accountId: AccountId): Option<LinkedTransferAccount>

  /**
   * Unlike getLinkedTransferAccountByAccountId, this keeps emitting, so an empty Option can later
   * be followed by a found account.
   */
  fun observeLinkedTransferAccountByAccountId(accountId: AccountId):
      Flowable<Option<LinkedTransferAccount>>

  fun getExternalTransferAccount(id: TransferAccountId): Option<ExternalTransferAccount>

  fun allExternalTransferAccounts(): List<ExternalTransferAccount>

  fun observeTransferAccounts(): Flowable<List<TransferAccount>>

  fun externalTransferAccountsWithPendingStatus(): Flowable<List<ExternalTransferAccount>>

  fun markExternalTransferAccountAsNotPending(transferAccountId: TransferAccountId, pendingTimestamp: Long)

  fun reconcileTransferAccounts(transferAccounts: List<TransferAccount>)

  fun deleteTransferAccount(transferAccountId: TransferAccountId)
}
