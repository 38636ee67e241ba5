/*
 * Storage contract for transfer-only accounts: the sync use case saves mapped lists, and readers
 * fetch them back.
 */
package com.welnemex.android.transfer.account.persistence

import com.welnemex.android.transfer.account.model.TransferOnlyAccount

interface TransferOnlyAccountDao {
  fun getTransferOnlyAccounts(): List<TransferOnlyAccount>
  fun saveTransferOnlyAccounts(transferOnlyAccounts: List<TransferOnlyAccount>)
}
