/*
 * Reads one payee by id from the local data source only, with no server call, and passes its
 * nullable result straight to the caller.
 */
package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.persistence.PayeeLocalDataSource

class GetPayeeUseCase(
    private val payeeLocalDataSource: PayeeLocalDataSource
) {

    suspend fun run(params: PayeeId): Payee? {
        return payeeLocalDataSource.getPayee(params)
    }
}
