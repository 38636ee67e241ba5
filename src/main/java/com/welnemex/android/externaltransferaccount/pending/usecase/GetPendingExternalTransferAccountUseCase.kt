/*
 * Reads one pending account by id from the local data source only; the network is not called.
 */
package com.welnemex.android.externaltransferaccount.pending.usecase

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource

class GetPendingExternalTransferAccountUseCase(
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource
) {

    /**
     * Passes the id straight to getAccount and catches nothing, so any failure for an unknown id
     * reaches the caller.
     */
    suspend fun run(params: PendingExternalTransferAccountId): PendingExternalTransferAccount {
        return pendingExternalTransferAccountLocalDataSource.getAccount(params)
    }
}
