/*
 * Exposes deposit-account saving as a suspend call by forwarding each DepositAccount to the DAO's
 * non-suspending update.
 */
package com.welnemex.android.database.deposit

import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.persistence.DepositAccountDao
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource

class SqliteDepositAccountLocalDataSource internal constructor(
    private val depositAccountDao: DepositAccountDao,
) : DepositAccountLocalDataSource {

    override suspend fun updateDepositAccount(depositAccount: DepositAccount) {
        // Runs on the caller's coroutine context, because no dispatcher switch happens here.
        depositAccountDao.updateDepositAccount(depositAccount)
    }
}
