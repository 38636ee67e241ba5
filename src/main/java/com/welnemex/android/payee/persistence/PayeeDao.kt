/*
 * Declares blocking reads and writes of stored Payee records, plus RxJava Flowable streams for
 * watching them; an absent payee comes back as an empty Option.
 */
package com.welnemex.android.payee.persistence

import arrow.core.Option

import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId

import io.reactivex.Flowable

@Deprecated("use com.welnemex.android.payee.persistence.PayeeLocalDataSource for all local Payee retrieval")
interface PayeeDao {
    fun readPayees(): List<Payee>

    /**
     * Unlike readPayees, the Flowable can keep emitting fresh lists over time instead of returning
     * one snapshot.
     */
    fun observePayees(): Flowable<List<Payee>>

    fun readPayee(payeeId: PayeeId): Option<Payee>

    fun observePayee(payeeId: PayeeId): Flowable<Option<Payee>>


    fun updatePayees(payees: List<Payee>)

    fun updatePayee(payee: Payee)

    fun deletePayee(payeeId: PayeeId)
}
