/*
 * Suspending merchant storage contract. Unlike MerchantDao.readMerchant, getMerchant may return
 * null.
 */
package com.welnemex.android.merchant.persistence

import com.welnemex.android.merchant.model.Merchant

interface MerchantLocalDataSource {
    suspend fun getMerchant(welnemexId: String): Merchant?
    suspend fun updateMerchant(merchant: Merchant)
    suspend fun updateTransactionMerchant(merchant: Merchant)
}
