package com.welnemex.android.ensenta.persistence

import com.welnemex.android.ensenta.model.Batch

/**
 * Each batch maintains a "current batch item id" for new [AddBatchItemUseCaseParams] that should be
 * sent up with the current item id for the associated batch and then incremented only when the
 * batch item is successfully added.
 *
 * There is only ever one "current batch item id" for any given batch, which can be peeked or popped.
 *
 * Every batch initially starts with an arbitrary "current batch item id" of 1 upon its first item
 * being added.
 *
 * Once an item is successfully added, the "current batch item id" for that batch is then
 * incremented.
 */
interface BatchItemIdRepository {
    /**
     * Returns the id the next item of this batch should be sent with, without advancing it.
     */
    fun peekCurrentItemId(batch: Batch): Int
    /**
     * Advances the batch's id by one. Call this only after the item sent with the peeked id was
     * accepted.
     */
    fun popCurrentItemId(batch: Batch)
}
