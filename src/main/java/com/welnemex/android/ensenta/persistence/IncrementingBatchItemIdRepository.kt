/*
 * Keeps each batch's current item id in an in-memory map, starting at 1 on first use and rising by
 * one with each pop.
 */
package com.welnemex.android.ensenta.persistence

import com.welnemex.android.ensenta.model.Batch

private const val ITEM_START_ID = 1

class IncrementingBatchItemIdRepository : BatchItemIdRepository {

    private val batchToItemIdMap = mutableMapOf<Batch, Int>()

    override fun peekCurrentItemId(batch: Batch): Int {
        return batchToItemIdMap[batch] ?: addBatchToMapAndReturnFirstId(batch)
    }

    override fun popCurrentItemId(batch: Batch) {
        // Peeking first means popping a batch never seen before stores 1 and then 2, so its next
        // peek returns 2.
        val currentId = peekCurrentItemId(batch)
        batchToItemIdMap[batch] = currentId + 1
    }

    private fun addBatchToMapAndReturnFirstId(batch: Batch): Int {
        batchToItemIdMap[batch] = ITEM_START_ID
        return ITEM_START_ID
    }
}
