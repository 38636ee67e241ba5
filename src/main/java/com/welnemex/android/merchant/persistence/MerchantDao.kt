/*
 * Declares a deprecated blocking contract for reading a merchant by id and for writing it through
 * two update methods. The suspending MerchantLocalDataSource is its named replacement.
 */
package com.welnemex.android.merchant.persistence

import com.welnemex.android.merchant.model.Merchant

@Deprecated(
    "This DAO will be replaced with Room, do not use MerchantDao directly in the use cases, " +
            "instead use the abstraction MerchantLocalDataSource",
    ReplaceWith("MerchantLocalDataSource")
)
interface MerchantDao {
    fun readMerchant(welnemexId: String): Merchant
    fun updateMerchant(merchant: Merchant)
    fun updateTransactionMerchant(merchant: Merchant)
}
