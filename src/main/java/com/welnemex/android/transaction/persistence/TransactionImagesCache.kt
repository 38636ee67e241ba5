/*
 * Holds provider images per transaction in an in-memory map; a stored null and a never-cached id
 * both read back as null.
 */
package com.welnemex.android.transaction.persistence

import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.TransactionId

class TransactionImagesCache {
    private val data: MutableMap<TransactionId, List<ProviderImage>?> = mutableMapOf()

    fun getImageResult(id: TransactionId): List<ProviderImage>? = data[id]

    fun updateImages(id: TransactionId, result: List<ProviderImage>?) {
        data[id] = result
    }
}
