package com.welnemex.android.depositaccount.persistence

import com.welnemex.android.depositaccount.model.DepositAccount

/**
 * This DAO will be replaced with Room, do not use DepositAccountDao directly in the use cases, instead use the abstraction DepositAccountLocalDataSource
 */
@Deprecated(
        "This DAO will be replaced with Room, do not use DepositAccountDao directly in the use cases, instead use the abstraction DepositAccountLocalDataSource",
        ReplaceWith("DepositAccountLocalDataSource")
)
/**
 * Unlike DepositAccountLocalDataSource, updateDepositAccount here is not suspending, so it runs on
 * the caller's thread.
 */
internal interface DepositAccountDao {

    fun updateDepositAccount(depositAccount: DepositAccount)

}
