/*
 * Declares the deprecated, blocking, RxJava-based store for deposits, which callers should reach
 * through DepositLocalDataSource instead. It replaces the stored list, observes or reads the last
 * 30 days, reads a date-ordered list with a limit, and reads or updates one deposit by id.
 */
package com.welnemex.android.deposit.persistence

import arrow.core.Option
import com.welnemex.android.deposit.model.Deposit
import com.welnemex.android.deposit.model.DepositId
import io.reactivex.Flowable

@Deprecated(
    message = "This DAO will be replaced with Room, do not use DepositDao directly in the use cases, instead use the abstraction DepositLocalDataSource",
    replaceWith = ReplaceWith("DepositLocalDataSource")
)
interface DepositDao {
    fun setDeposits(deposits: List<Deposit>)
    fun observeDepositsFromPast30Days(): Flowable<List<Deposit>>
    fun readDepositsFromPast30Days(): List<Deposit>
    fun readDepositsOrderedByDateWithLimit(limit: Int): List<Deposit>
    /**
     * The Option is empty when no stored deposit matches the id.
     */
    fun readDeposit(depositId: DepositId): Option<Deposit>
    fun updateDeposit(deposit: Deposit)

    companion object {
        // Value that callers can pass as the limit to readDepositsOrderedByDateWithLimit.
        const val NO_LIMIT = -1
    }
}
