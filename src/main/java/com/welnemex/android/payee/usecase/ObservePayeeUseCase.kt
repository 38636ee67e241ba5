/*
 * Returns the local data source's Flow for one payee unchanged, so collectors get the stored
 * payee, or null, as the source emits it.
 */
package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import kotlinx.coroutines.flow.Flow

class ObservePayeeUseCase(val payeeLocalDataSource: PayeeLocalDataSource) {

    fun observe(payeeId: PayeeId): Flow<Payee?> {
        return payeeLocalDataSource.observePayee(payeeId)
    }
}
