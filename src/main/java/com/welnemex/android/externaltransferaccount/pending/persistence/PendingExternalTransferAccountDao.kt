/*
 * Declares RxJava-based storage for pending external transfer accounts. Each read comes in two
 * forms: a Flowable stream and a one-off call. When a single account is absent, this is expressed
 * as an Arrow Option rather than as null.
 */
package com.welnemex.android.externaltransferaccount.pending.persistence

import arrow.core.Option
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import io.reactivex.Flowable

@Deprecated(message = "This DAO will be replaced with Room, do not use PendingExternalTransferAccountDao directly in the use cases, instead use the abstraction PendingExternalTransferAccountLocalDataSource", replaceWith = ReplaceWith("PendingExternalTransferAccountLocalDataSource"))
interface PendingExternalTransferAccountDao {

    /**
     * Each emission is an Option, so the stream can report that no account with this id is stored,
     * where a plain value stream could not.
     */
    fun observeAccount(id: PendingExternalTransferAccountId): Flowable<Option<PendingExternalTransferAccount>>

    fun observeAccounts(): Flowable<List<PendingExternalTransferAccount>>

    fun getAccount(id: PendingExternalTransferAccountId): Option<PendingExternalTransferAccount>

    fun getAccounts(): List<PendingExternalTransferAccount>

    fun saveAccount(account: PendingExternalTransferAccount)

    fun saveAccounts(accounts: List<PendingExternalTransferAccount>)

    fun deleteAccount(accountId: PendingExternalTransferAccountId)
}
