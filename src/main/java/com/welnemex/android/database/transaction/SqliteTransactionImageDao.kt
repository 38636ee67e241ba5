/*
 * Stores transaction images in one SQLite table, where each row holds a transaction id, a welnemex
 * id and the bitmap bytes. Every read builds a query, wraps the result in a
 * TransactionImageCursor, and copies the rows into a new list before use closes the cursor. Writes
 * go straight to insert, update, delete or updateOrInsertByWelnemexId on the database.
 * observeUserImagesForTransaction runs the same per-transaction query inside observingRead on the
 * table. The companion's temp-id helpers decide whether getUserTransactionImages files a row as
 * new or existing.
 */
package com.welnemex.android.database.transaction

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.DaoUtils
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionImage
import com.welnemex.android.transaction.model.TransactionImages
import com.welnemex.android.transaction.model.UserImage
import com.welnemex.android.transaction.model.UserImageId
import com.welnemex.android.transaction.persistence.TransactionImageDao

import io.reactivex.Flowable

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.UUID
import java.util.zip.GZIPInputStream

/**
 * Transaction images are keyed by their welnemex id rather than by row id. Ids built by
 * generateTempId are treated as new images, and all other ids as existing ones.
 */
internal class SqliteTransactionImageDao(
    private val databaseManager: AndroidDatabaseManager,
    private val transactionImageTable: TransactionImageTable,
) : TransactionImageDao {

    /**
     * The database is looked up from the manager on every access and is not cached, so each call
     * uses whatever database the manager returns at that moment.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    override fun readTransactionImageByWelnemexId(welnemexId: String): TransactionImage? {
        // use closes the cursor even though the result is returned from inside the block.
        TransactionImageCursor.forTable(
            database.query(
                transactionImageTable.name,
                transactionImageTable.columns,
                "${TransactionImageTable.WELNEMEX_ID} = ?",
                arrayOf(welnemexId),
                null,
                null,
                null,
            )
        ).use {
            var transactionImage: TransactionImage? = null
            // If several rows share the welnemex id, the last row the cursor returns wins. Returns
            // null when no row matches.
            if (it.moveToFirst()) {
                do {
                    transactionImage = it.transactionImage()
                } while (it.moveToNext())
            }

            return transactionImage
        }
    }

    override fun createUserTransactionImage(
        transactionId: TransactionId,
        welnemexId: String,
        bitmapData: ByteArray,
    ) {
        // An existing row with this welnemex id is left untouched, so its transaction id and bitmap
        // are not overwritten.
        if (!doesTransactionImageExistWithId(welnemexId)) {
            // Insert
            val cv = DatabaseColumnContentValues()
            cv.put(TransactionImageTable.TRANSACTION_ID, transactionId.id)
            cv.put(TransactionImageTable.WELNEMEX_ID, welnemexId)
            cv.put(TransactionImageTable.BITMAP, bitmapData)
            database.insert(
                transactionImageTable.name,
                null,
                cv,
            )
        }
    }

    /**
     * Returns an empty list when the transaction has no rows. toList hands back a copy, so callers
     * never hold the list that was filled here.
     */
    override fun readAllImagesForTransaction(transactionId: TransactionId): List<TransactionImage> {
        TransactionImageCursor.forTable(
            database.query(
                transactionImageTable.name,
                transactionImageTable.columns,
                "${TransactionImageTable.TRANSACTION_ID} =?",
                arrayOf(transactionId.id),
                null,
                null,
                null,
            )
        ).use {
            val transactionImages = mutableListOf<TransactionImage>()
            if (it.moveToFirst()) {
                do {
                    transactionImages.add(it.transactionImage())
                } while (it.moveToNext())
            }

            return transactionImages.toList()
        }
    }

    /**
     * Each time observingRead runs this block, a fresh list is built. Each row becomes a
     * UserImage, with its welnemex id wrapped in UserImageId and its image taken from the cursor.
     */
    override fun observeUserImagesForTransaction(
        transactionId: TransactionId,
    ): Flowable<List<UserImage>> = transactionImageTable.observingRead {
        val transactionImages = mutableListOf<UserImage>()
        queryUserImagesForTransaction(transactionId).use {
            if (it.moveToFirst()) {
                do {
                    transactionImages.add(UserImage(UserImageId(it.welnemexId), it.image))
                } while (it.moveToNext())
            }
        }
        return@observingRead transactionImages.toList()
    }

    /**
     * This returns the same rows as readAllImagesForTransaction, because
     * queryUserImagesForTransaction adds no filter beyond the transaction id.
     */
    override fun readAllUserImagesForTransaction(transactionId: TransactionId): List<TransactionImage> {
        val transactionImages = mutableListOf<TransactionImage>()
        queryUserImagesForTransaction(transactionId).use {
            if (it.moveToFirst()) {
                do {
                    transactionImages.add(it.transactionImage())
                } while (it.moveToNext())
            }
        }
        return transactionImages.toList()
    }

    /**
     * The selection matches every image of the transaction, so both temp and non-temp ids are
     * returned.
     */
    override fun readAllUserImageIdsForTransaction(transactionId: TransactionId): List<String> {
        // Only the two columns needed are projected. extractWelnemexIds closes the cursor when it
        // finishes.
        return TransactionImageCursor.forTable(
            database.query(
                transactionImageTable.name,
                arrayOf(TransactionImageTable.WELNEMEX_ID, TransactionImageTable.TRANSACTION_ID),
                "${TransactionImageTable.TRANSACTION_ID} = ?",
                arrayOf(transactionId.id),
                null,
                null,
                null,
            )
        ).extractWelnemexIds()
    }

    override fun retainTransactionImagesIn(
        transactionId: TransactionId,
        imageIds: List<String>,
    ) {
        // Going by its use below, the pair holds an IN clause fragment first and its bound
        // arguments second. The identity lambda passes each id through unchanged. For example,
        // with imageIds ["a", "b"] the arguments become [transactionId.id, "a", "b"].
        val inArgument = DaoUtils.inArgumentConstructor(imageIds) { id -> id }

        // This deletes this transaction's rows whose welnemex id is not in imageIds. The transaction
        // id must come first in the arguments because its placeholder precedes those from
        // inArgument.
        database.delete(
            transactionImageTable.name,
            "${TransactionImageTable.TRANSACTION_ID} = ? AND ${TransactionImageTable.WELNEMEX_ID} NOT ${inArgument.first}",
            arrayOf(transactionId.id) + inArgument.second,
        )
    }

    override fun updateWelnemexId(oldWelnemexId: String, newWelnemexId: String) {
        val cv = DatabaseColumnContentValues()
        cv.put(TransactionImageTable.WELNEMEX_ID, newWelnemexId)

        // Every row carrying oldWelnemexId is re-keyed. If no row matches, nothing changes.
        database.update(
            transactionImageTable.name,
            cv,
            "${TransactionImageTable.WELNEMEX_ID} = ?",
            arrayOf(oldWelnemexId),
        )
    }

    /**
     * Gzipped or plain image bytes are decoded into a Bitmap, re-encoded as PNG, and stored under
     * the welnemex id. If the stream cannot be decoded, decodeStream returns null and the method
     * returns without writing anything.
     */
    override fun updateBitmap(welnemexId: String, bitmapData: InputStream, useGzipEncoding: Boolean) {
        // When gzip is on, the bytes are decompressed on the fly as decodeStream reads them.
        val data = if (useGzipEncoding) GZIPInputStream(bitmapData) else bitmapData
        val stream = ByteArrayOutputStream()
        val bitmap: Bitmap = BitmapFactory.decodeStream(data) ?: return
        // PNG is lossless, so Android ignores the quality value of 90 for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)
        val byteArray = stream.toByteArray()
        val cv = DatabaseColumnContentValues()
        cv.put(TransactionImageTable.BITMAP, byteArray)
        // Only the bitmap column is set here. Unlike createUserTransactionImage, no transaction id
        // is written.
        database.updateOrInsertByWelnemexId(
            transactionImageTable.name,
            cv,
            welnemexId,
            TransactionImageTable.WELNEMEX_ID.columnName,
        )
    }

    @Suppress("ComplexMethod")
    override fun getUserTransactionImages(transactionId: TransactionId): TransactionImages {
        // Every row for the transaction lands in exactly one of the two lists, and an empty result
        // gives a TransactionImages with neither list filled.
        val userTransactionImages = TransactionImages()
        queryUserImagesForTransaction(transactionId).use {
            if (it.moveToFirst()) {
                do {
                    // A row counts as new or existing only by the form of its welnemex id, not by any
                    // stored flag.
                    if (isTempId(it.welnemexId)) {
                        userTransactionImages.addNewImage(it.transactionImage())
                    } else {
                        userTransactionImages.addExistingImage(it.transactionImage())
                    }
                } while (it.moveToNext())
            }
        }
        return userTransactionImages
    }

    /**
     * Removes every row with this welnemex id, whatever transaction it belongs to. If no row
     * matches, nothing is deleted.
     */
    override fun deleteTransactionImage(imageId: String) {
        database.delete(
            transactionImageTable.name,
            "${TransactionImageTable.WELNEMEX_ID} = ?",
            arrayOf(imageId),
        )
    }

    /**
     * Removes all images of the transaction in one statement, temp and existing alike.
     */
    override fun deleteTransactionImages(transactionId: TransactionId) {
        database.delete(
            transactionImageTable.name,
            "${TransactionImageTable.TRANSACTION_ID} = ?",
            arrayOf(transactionId.id),
        )
    }

    /**
     * This is a plain alias for queryImages. It selects the same rows and columns.
     */
    @Suppress("FunctionNaming")
    private fun queryUserImagesForTransaction(
        transactionId: TransactionId,
    ): TransactionImageCursor = queryImages(transactionId)

    /**
     * Projects all table columns for rows whose transaction id matches. The caller owns the
     * returned cursor and must close it.
     */
    private fun queryImages(
        transactionId: TransactionId,
    ): TransactionImageCursor = TransactionImageCursor.forTable(
        database.query(
            transactionImageTable.name,
            transactionImageTable.columns,
            "${TransactionImageTable.TRANSACTION_ID} = ?",
            arrayOf(transactionId.id),
            null,
            null,
            null,
        )
    )

    /**
     * Consumes and closes the receiver cursor. Inside the use block, it refers to the same cursor,
     * so the welnemex id is read from the current row.
     */
    private fun TransactionImageCursor.extractWelnemexIds(): List<String> {
        val imageWelnemexIds = mutableListOf<String>()
        use {
            if (moveToFirst()) {
                do {
                    imageWelnemexIds.add(it.welnemexId)
                } while (moveToNext())
            }
        }
        return imageWelnemexIds.toList()
    }

    /**
     * Only the welnemex id column is projected, since only row presence matters. moveToFirst is
     * true when at least one row matches, and use closes the cursor as the result is returned.
     */
    private fun doesTransactionImageExistWithId(id: String): Boolean {
        database.query(
            transactionImageTable.name,
            arrayOf(TransactionImageTable.WELNEMEX_ID),
            "${TransactionImageTable.WELNEMEX_ID} = ?",
            arrayOf(id),
            null,
            null,
            null,
        ).use { cursor -> return cursor.moveToFirst() }
    }

    companion object {
        private const val TEMP_IDENTIFIER = "receipt"

        /**
         * The id is the marker followed by a random UUID string. For example, with the
         * 36-character UUID form the id is the marker's length plus 36 characters long.
         */
        internal fun generateTempId(): String = TEMP_IDENTIFIER + UUID.randomUUID()

        /**
         * The check uses contains, not startsWith, so an id holding the marker anywhere, even one
         * not built by generateTempId, counts as temporary.
         */
        internal fun isTempId(imageId: String): Boolean = imageId.contains(TEMP_IDENTIFIER)
    }
}
