package com.welnemex.android.account.persistence

import com.welnemex.android.account.model.AccountEntitlements
import io.reactivex.Flowable

/**
 * Entitlements are written only as a whole collection through reconcileEntitlements. There is no
 * per-item update.
 */
interface AccountEntitlementsDao {

    fun observeEntitlements(): Flowable<List<AccountEntitlements>>

    fun readEntitlements(): List<AccountEntitlements>

    /**
     * Reconcile a new collection of entitlements with whatever is in the database
     */
    fun reconcileEntitlements(entitlements: List<AccountEntitlements>)
}
