/*
 * Downloads one transaction image and stores its bytes through the image DAO, reporting only
 * SUCCESS or FAILURE. The request needs the owning account id, which run reads from the locally
 * stored transaction. The response body is then passed to updateBitmap as a stream, together with
 * whether the server gzip-encoded it.
 */
package com.welnemex.android.transaction.usecase

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.GetTransactionImageData
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transaction.persistence.TransactionImageDao
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetTransactionImageUseCase(
    private val userDao: UserDao,
    private val transactionDao: TransactionDao,
    private val api: TransactionApi,
    private val transactionImageDao: TransactionImageDao,
    dispatchers: DispatcherProvider,
) : SingleUseCase<GetTransactionImageData, GetTransactionImageResult>(
    dispatchers
) {
    override suspend fun run(params: GetTransactionImageData): GetTransactionImageResult {
        val userWelnemexId = userDao.requireCurrentUserWelnemexId()

        val accountId: AccountId

        // A transaction missing from the local store ends the call with FAILURE before any network
        // request is made.
        when (val transaction = transactionDao.readTransaction(params.transactionId)) {
            is None -> return GetTransactionImageResult.FAILURE

            is Some -> {
                accountId = transaction.value.accountId
            }
        }


        val getTransactionImageResponse = api.getTransactionImage(
            userWelnemexId,
            accountId.id,
            params.transactionId.id,
            params.transactionImageId.id
        ).await()

        // Only status 200 counts as success; any other code, including other 2xx codes, returns
        // FAILURE without writing to the DAO.
        return if(getTransactionImageResponse.code == UPDATED) {
            // Each Content-Encoding value is lowercased before matching, so "GZIP" and "gzip" both
            // set the flag.
            val gzipped = getTransactionImageResponse
                .headers.values(CONTENT_ENCODING).map {
                    it.lowercase()
                }.contains(GZIP)

            // The stream is handed over unread, so decoding it, or decompressing it when gzipped
            // is true, is left to updateBitmap.
            transactionImageDao.updateBitmap(
                params.transactionImageId.id,
                getTransactionImageResponse.bodyAsInputStream(),
                gzipped
            )
            GetTransactionImageResult.SUCCESS
        } else {
            GetTransactionImageResult.FAILURE
        }
    }

    private companion object {
        const val UPDATED = 200
        const val CONTENT_ENCODING = "Content-Encoding"
        const val GZIP = "gzip"
    }
}
