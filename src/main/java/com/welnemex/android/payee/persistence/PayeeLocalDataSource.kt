/*
 * Coroutine counterpart of PayeeDao: one-shot reads and writes are suspend functions, observation
 * returns a Flow, and an absent payee is null rather than an empty Option.
 */
package com.welnemex.android.payee.persistence

import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId

import kotlinx.coroutines.flow.Flow

interface PayeeLocalDataSource {
    suspend fun readPayees(): List<Payee>
    fun observePayees(): Flow<List<Payee>>
    suspend fun getPayee(payeeId: PayeeId): Payee?
    fun observePayee(payeeId: PayeeId): Flow<Payee?>

    suspend fun updatePayees(payees: List<Payee>)
    suspend fun updatePayee(payee: Payee)

    suspend fun deletePayee(payeeId: PayeeId)
}
