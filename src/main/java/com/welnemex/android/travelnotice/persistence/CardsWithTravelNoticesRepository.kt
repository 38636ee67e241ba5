/*
 * Keeps cards with optional travel notices in an in-memory store backed by a database store. Reads
 * use a memory-first policy: memory is returned if it is non-empty, and otherwise the database
 * contents are loaded and copied into memory. Successful create, update and delete results are
 * written to both stores. Failed creations go only to memory, and failed updates are dropped.
 */
package com.welnemex.android.travelnotice.persistence

import arrow.core.Option
import arrow.core.toOption
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.travelnotice.model.CardWithOptionalTravelNotice
import com.welnemex.android.travelnotice.model.CardWithTravelNotice
import com.welnemex.android.travelnotice.model.CardWithTravelNoticeStatus
import com.welnemex.android.travelnotice.model.CardWithoutTravelNotice
import com.welnemex.android.travelnotice.model.CreateTravelNoticesResult
import com.welnemex.android.travelnotice.model.DeleteTravelNoticesResult
import com.welnemex.android.travelnotice.model.UpdateTravelNoticeResult
import com.welnemex.android.travelnotice.model.mapper.toCardsWithTravelNotice
import com.welnemex.android.travelnotice.model.mapper.toCardsWithoutTravelNotice
import com.welnemex.android.travelnotice.persistence.database.CardsWithOptionalTravelNoticesDatabaseStorage
import com.welnemex.android.travelnotice.persistence.memory.CardsWithOptionalTravelNoticesMemoryStorage

class CardsWithTravelNoticesRepository internal constructor(
    private val memoryStorage: CardsWithOptionalTravelNoticesMemoryStorage,
    private val databaseStorage: CardsWithOptionalTravelNoticesDatabaseStorage
) {

    /**
     * An empty memory result counts as a cache miss, so if the database is empty too, every call
     * queries the database again.
     */
    private suspend fun getCardsWithCachingPolicyMemoryFirst(): List<CardWithOptionalTravelNotice> {
        val results = memoryStorage.getCardsWithOptionalTravelNotice()
        if (results.isNotEmpty()) {
            return results
        } else {
            val cacheResults = databaseStorage.getCardsWithOptionalTravelNotices()
            // Copying the rows into memory lets the next read be answered from memory whenever the
            // database returned any rows.
            memoryStorage.storeCardsWithOptionalTravelNotice(cacheResults)
            return cacheResults
        }
    }

    /**
     * Looks through the list from getCardsWithTravelNotices for the first card whose id equals
     * cardId, and returns None when nothing matches.
     */
    suspend fun getCardWithTravelNotice(cardId: CardId): Option<CardWithTravelNotice> {
        return getCardsWithTravelNotices().find { it.card.id == cardId }.toOption()
    }

    /**
     * This method and getCardsWithoutTravelNotices read the same memory-first list and differ only
     * in the mapper applied to it.
     */
    suspend fun getCardsWithTravelNotices(): List<CardWithTravelNotice> {
        val allResults = getCardsWithCachingPolicyMemoryFirst()
        return allResults.toCardsWithTravelNotice()
    }

    suspend fun getCardsWithoutTravelNotices(): List<CardWithoutTravelNotice> {
        val allResults = getCardsWithCachingPolicyMemoryFirst()
        return allResults.toCardsWithoutTravelNotice()
    }

    suspend fun storeCreationResults(results: CreateTravelNoticesResult) {
        results.successes.forEach { success ->
            val cardWithOptionalTravelNotice = CardWithOptionalTravelNotice(
                success.card,
                success.associatedAccounts,
                success.travelNotice,
                CardWithTravelNoticeStatus.NORMAL
            )

            // Each success is stored with status NORMAL in both stores, so it is visible in memory
            // at once and is also kept in the database.
            memoryStorage.storeCardWithOptionalTravelNotice(cardWithOptionalTravelNotice)
            databaseStorage.storeCardWithOptionalTravelNotice(cardWithOptionalTravelNotice)
        }

        // Failures keep their card and notice but are marked FAILED_CREATION. Because they never
        // reach the database, a reload after memory is empty will not bring them back.
        results.failures.forEach { failure ->
            val cardWithOptionalTravelNotice = CardWithOptionalTravelNotice(
                failure.card,
                failure.associatedAccounts,
                failure.travelNotice,
                CardWithTravelNoticeStatus.FAILED_CREATION
            )

            // Failed creations are kept in memory only
            memoryStorage.storeCardWithOptionalTravelNotice(cardWithOptionalTravelNotice)
        }
    }

    suspend fun storeUpdateResult(result: UpdateTravelNoticeResult) {
        when(result) {
            is UpdateTravelNoticeResult.Failure -> {
                // error states aren't stored or overwritten
            }
            is UpdateTravelNoticeResult.Success -> {
                // A successful update is stored with status NORMAL in both stores, the same way as
                // a successful creation.
                val cardWithOptionalTravelNotice = CardWithOptionalTravelNotice(
                    result.data.card,
                    result.data.associatedAccounts,
                    result.data.travelNotice,
                    CardWithTravelNoticeStatus.NORMAL
                )

                memoryStorage.storeCardWithOptionalTravelNotice(cardWithOptionalTravelNotice)
                databaseStorage.storeCardWithOptionalTravelNotice(cardWithOptionalTravelNotice)
            }
        }
    }

    /**
     * Only ids in successCardIds are touched, each removed from memory first and then from the
     * database. Stored state for other cards is left as it was.
     */
    suspend fun storeDeletionResults(results: DeleteTravelNoticesResult) {
        results.successCardIds.forEach { success ->
            memoryStorage.deleteTravelNotice(success)
            databaseStorage.deleteTravelNotice(success)
        }
    }

}
