/*
 * Removes a pending external transfer account from local storage only, with no server request,
 * unlike the pending path in DeleteExternalTransferAccountUseCase, which deletes locally only
 * after the server returns 204.
 */
package com.welnemex.android.externaltransferaccount.ui.usecase

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource

class DeleteLocalPendingExternalTransferAccountUseCase(
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource
) {

    suspend fun run(params: PendingExternalTransferAccountId) {
        pendingExternalTransferAccountLocalDataSource.deleteAccount(params)
    }

}
