/*
 * Provides two ways to read a transaction's images. User images come from the local database as a
 * stream, and any image whose bitmap is null or empty triggers a GetTransactionImageEvent posted
 * on the bus to the main thread. Provider check images come from a single network call, and its
 * HTTP status is turned into either a domain list or a TransactionImageCheckError. The userId
 * supplier is called on every request, so each request uses the user id current at that moment.
 */
package com.welnemex.android.transaction.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionImageCheckError
import com.welnemex.android.transaction.model.UserImage
import com.welnemex.android.transaction.network.NetworkTransactionCheckImages
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.network.mappers.toDomain
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.persistence.TransactionImageDao
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.GripBus
import io.reactivex.Flowable

class TransactionService(
    val api: TransactionApi,
    val userId: () -> UserId,
    val transactionDao: TransactionDao,
    val transactionImageDao: TransactionImageDao,
    val bus: GripBus
) {

    /**
     * Observes the user images associated with the given transaction.
     */
    fun getTransactionUserImages(
        transactionId: TransactionId
    ): Flowable<List<UserImage>> =
        transactionImageDao.observeUserImagesForTransaction(transactionId)
            .doOnNext { imageList -> imageList.forEach { ensureImageData(transactionId, it) } }

    /**
     * If the user image does not have the image data loaded, posts an event to fetch the image data.
     */
    private fun ensureImageData(
        transactionId: TransactionId,
        image: UserImage
    ) {
        // Null and zero-length bitmaps both count as missing. The event is posted again on every
        // emission in which the image still lacks data.
        if (image.bitmap == null || image.bitmap.isEmpty())
            bus.postToMainThread(GetTransactionImageEvent(transactionId, image.id))
    }

    suspend fun getTransactionProviderImages(
        accountId: AccountId,
        transactionId: TransactionId
    ): Either<TransactionImageCheckError, List<ProviderImage>> {
        val userIdString = userId().id
        val networkResponse = api.getTransactionCheckImageIds(userIdString, accountId.id, transactionId.id).await()
        // After await, only 200 parses the body and 404 means TransactionNotFound; any other
        // status, such as 500 or 401, becomes GenericError.
        return when (networkResponse.code) {
            200 -> networkResponse.body(NetworkTransactionCheckImages::class.java).checkImages.toDomain(
                userIdString,
                accountId.id
            ).right()
            404 -> TransactionImageCheckError.TransactionNotFound.left()
            else -> TransactionImageCheckError.GenericError.left()
        }
    }

}
