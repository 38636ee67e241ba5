/*
 * Fetches the check images for one transaction from the network and maps them to domain images. It
 * records the outcome in the images cache before returning it. The current user's id is read first
 * because both the request and the mapping need it. A 200 response whose body cannot be read is
 * reported as GenericError, the same as any status other than 200 or 404.
 */
package com.welnemex.android.transaction.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.network.body
import com.welnemex.android.transaction.model.ProviderImage
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.TransactionImageCheckError
import com.welnemex.android.transaction.network.NetworkTransactionCheckImages
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.network.mappers.toDomain
import com.welnemex.android.transaction.persistence.TransactionImagesCache
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetProviderCheckImagesUseCase(
    private val api: TransactionApi,
    private val userDao: UserDao,
    private val transactionImagesCache: TransactionImagesCache,
    dispatchers: DispatcherProvider,
) : SingleUseCase<GetProviderCheckImagesUseCase.Params, Either<TransactionImageCheckError, List<ProviderImage>>>(
    dispatchers
) {
    data class Params(val accountId: AccountId, val transactionId: TransactionId)

    /**
     * A missing current user is handled by requireCurrentUserWelnemexId, before any request is
     * sent.
     */
    override suspend fun run(params: Params): Either<TransactionImageCheckError, List<ProviderImage>> {
        val userWelnemexId = userDao.requireCurrentUserWelnemexId()

        val response = api.getTransactionCheckImageIds(userWelnemexId, params.accountId.id, params.transactionId.id).await()

        val result = when (response.code) {
            // Either.catch turns an exception from reading or parsing the body into a Left.
            // mapLeft then collapses it to GenericError, so parse failures are not told apart from
            // server errors.
            200 -> Either.catch { response.body<NetworkTransactionCheckImages>() }
                .map { it.checkImages.toDomain(userWelnemexId, params.accountId.id) }
                .mapLeft { TransactionImageCheckError.GenericError }

            // 404 is the only status mapped to TransactionNotFound; a 500, for example, falls
            // through to GenericError.
            404 -> Either.Left(TransactionImageCheckError.TransactionNotFound)

            else -> Either.Left(TransactionImageCheckError.GenericError)
        }

        // The cache is updated on failure too, with null images
        transactionImagesCache.updateImages(params.transactionId, result.orNull())

        /**
         * The caller gets the same Either that was just written to the cache.
         */
        return result
    }
}
