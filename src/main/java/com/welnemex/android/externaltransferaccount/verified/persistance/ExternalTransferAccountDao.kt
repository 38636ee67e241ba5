/*
 * Declares blocking reads and writes for verified external transfer accounts, keyed by
 * ExternalTransferAccountId. RxJava Flowable streams observe one account or the whole list.
 */
package com.welnemex.android.externaltransferaccount.verified.persistance

import arrow.core.Option

import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId

import io.reactivex.Flowable

interface ExternalTransferAccountDao {
    /**
     * Absence is returned as an Option value rather than as null.
     */
    fun getAccount(id: ExternalTransferAccountId): Option<ExternalTransferAccount>

    /**
     * Option lets the stream signal a missing account, since RxJava streams cannot emit null.
     */
    fun observeAccount(id: ExternalTransferAccountId): Flowable<Option<ExternalTransferAccount>>

    fun getAccounts(): List<ExternalTransferAccount>

    fun observeAccounts(): Flowable<List<ExternalTransferAccount>>

    fun saveAccount(account: ExternalTransferAccount)

    fun saveAccounts(accounts: List<ExternalTransferAccount>)

    fun deleteAccount(verifiedAccountId: ExternalTransferAccountId)
}
