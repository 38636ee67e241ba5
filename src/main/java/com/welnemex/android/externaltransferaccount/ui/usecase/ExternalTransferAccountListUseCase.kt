/*
 * Exposes the pending and verified external transfer accounts held locally as one stream of pairs,
 * pending list first, so a single collector receives both lists together and sees a fresh pair
 * whenever either stored list changes.
 */
package com.welnemex.android.externaltransferaccount.ui.usecase

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ExternalTransferAccountListUseCase(
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
    private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
) {

    /**
     * combine emits nothing until both sources have emitted once, then pairs the latest value of
     * each whenever either one emits.
     */
    fun observe(): Flow<Pair<List<PendingExternalTransferAccount>, List<ExternalTransferAccount>>> = combine(
        pendingExternalTransferAccountLocalDataSource.observeAccounts(),
        externalTransferAccountLocalDataSource.observeAccounts()
    ) { pending, verified ->
        pending to verified
    }

}
