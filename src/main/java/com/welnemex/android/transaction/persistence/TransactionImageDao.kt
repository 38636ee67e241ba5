/*
 * Declares storage for transaction images, grouped by TransactionId and addressed by a welnemexId
 * string. User images are created from raw bytes, their bitmap can be replaced later from a
 * stream, and retainTransactionImagesIn prunes a transaction's images down to a given id list.
 */
package com.welnemex.android.transaction.persistence

import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionImage
import com.welnemex.android.transaction.model.TransactionImages
import com.welnemex.android.transaction.model.UserImage
import io.reactivex.Flowable
import java.io.InputStream

interface TransactionImageDao {
    fun createUserTransactionImage(
        transactionId: TransactionId,
        welnemexId: String,
        bitmapData: ByteArray,
    )

    fun getUserTransactionImages(transactionId: TransactionId): TransactionImages

    /**
     * Removes one image by its id string, whereas deleteTransactionImages clears every image of a
     * transaction.
     */
    fun deleteTransactionImage(imageId: String)

    /**
     * The welnemexId is also the multipart field name when images are uploaded, so renaming changes
     * how later uploads are keyed.
     */
    fun updateWelnemexId(
        oldWelnemexId: String,
        newWelnemexId: String,
    )

    /**
     * The replacement bitmap arrives as an InputStream rather than bytes, with a flag for gzip
     * encoding.
     */
    fun updateBitmap(
        welnemexId: String,
        bitmapData: InputStream,
        useGzipEncoding: Boolean,
    )

    fun deleteTransactionImages(transactionId: TransactionId)

    /**
     * Returns null when no stored image has that welnemexId.
     */
    fun readTransactionImageByWelnemexId(welnemexId: String): TransactionImage?

    fun readAllImagesForTransaction(transactionId: TransactionId): List<TransactionImage>

    /**
     * Same signature as readAllImagesForTransaction; readAllUserImageIdsForTransaction returns
     * only the id strings.
     */
    fun readAllUserImagesForTransaction(transactionId: TransactionId): List<TransactionImage>

    fun readAllUserImageIdsForTransaction(transactionId: TransactionId): List<String>

    fun observeUserImagesForTransaction(transactionId: TransactionId): Flowable<List<UserImage>>

    fun retainTransactionImagesIn(
        transactionId: TransactionId,
        imageIds: List<String>,
    )
}
