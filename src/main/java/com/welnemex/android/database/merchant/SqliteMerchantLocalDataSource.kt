/*
 * Adapts the synchronous MerchantDao to the suspending MerchantLocalDataSource interface, passing
 * writes straight through and mapping a missing merchant to null; no dispatcher is switched here,
 * so DAO work runs on the caller's coroutine context.
 */
package com.welnemex.android.database.merchant

import com.welnemex.android.merchant.model.Merchant
import com.welnemex.android.merchant.persistence.MerchantDao
import com.welnemex.android.merchant.persistence.MerchantLocalDataSource

class SqliteMerchantLocalDataSource(private val merchantDao: MerchantDao) : MerchantLocalDataSource {

    override suspend fun getMerchant(welnemexId: String): Merchant? {
        // The DAO throws for a missing merchant; here that is null.
        return try {
            merchantDao.readMerchant(welnemexId)
        } catch (e: NoSuchElementException) {
            null
        }
    }

    override suspend fun updateMerchant(merchant: Merchant) {
        merchantDao.updateMerchant(merchant)
    }

    override suspend fun updateTransactionMerchant(merchant: Merchant) {
        merchantDao.updateTransactionMerchant(merchant)
    }
}
