package com.welnemex.android.depositaccount.persistence

import com.welnemex.android.depositaccount.model.DepositAccount

/**
 * Abstraction to avoid using the DepositAccountDao directly in the UseCases
 */
internal interface DepositAccountLocalDataSource {
    /**
     * Suspending, so implementations may move the write off the calling thread.
     */
    suspend fun updateDepositAccount(depositAccount: DepositAccount)
}
