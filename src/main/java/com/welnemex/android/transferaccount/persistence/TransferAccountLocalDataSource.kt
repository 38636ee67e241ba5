/*
 * Coroutine form of the transfer-account storage operations, with one member for each
 * TransferAccountDao operation. Streams are Flow instead of Flowable, one-shot calls are suspend
 * functions, and a missing account is null instead of an empty Option.
 */
package com.welnemex.android.transferaccount.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transferaccount.model.ExternalTransferAccount
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import com.welnemex.android.transferaccount.model.TransferAccount
import com.welnemex.android.transferaccount.model.TransferAccountId
import kotlinx.coroutines.flow.Flow

interface TransferAccountLocalDataSource {
  /**
   * Emits null while no linked account is stored for the given AccountId.
   */
  fun observeLinkedTransferAccountByAccountId(accountId: AccountId): Flow<LinkedTransferAccount?>
  fun observeTransferAccounts(): Flow<List<TransferAccount>>
  fun externalTransferAccountsWithPendingStatus(): Flow<List<ExternalTransferAccount>>

  suspend fun transferAccountsOrderedByType(): List<TransferAccount>
  suspend fun updateTransferAccount(transferAccount: TransferAccount, isTransferToAccount: Boolean)
  suspend fun updateExternalTransferAccountName(
    transferAccountId: TransferAccountId,
    accountName: String
  )
  /**
   * Counterpart of the DAO's readTransferAccount; returns null when no account has this id.
   */
  suspend fun getTransferAccount(transferAccountId: TransferAccountId): TransferAccount?
  suspend fun getLinkedTransferAccountByAccountId(accountId: AccountId): LinkedTransferAccount?
  suspend fun getExternalTransferAccount(id: TransferAccountId): ExternalTransferAccount?
  suspend fun allExternalTransferAccounts(): List<ExternalTransferAccount>
  suspend fun markExternalTransferAccountAsNotPending(
    transferAccountId: TransferAccountId,
    pendingTimestamp: Long
  )
  suspend fun deleteTransferAccount(transferAccountId: TransferAccountId)
  suspend fun reconcileTransferAccounts(transferAccounts: List<TransferAccount>)
}
