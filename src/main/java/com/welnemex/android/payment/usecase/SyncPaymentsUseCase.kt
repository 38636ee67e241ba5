/*
 * Incrementally syncs the current user's payments using an etag and a stored "updated since"
 * timestamp. A 304 means nothing changed. It returns success with no ids and leaves the timestamp
 * unchanged. A 200 body is parsed, and its items and inactivated ids are written through
 * PaymentDao in one call. After that the timestamp moves forward. Any other code goes to the
 * shared error handler and returns Failure. The inactivated ids are returned so callers can react
 * to payments that went inactive.
 */
package com.welnemex.android.payment.usecase

import arrow.core.Either
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.network.NetworkGetPaymentsResponse
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.network.mappers.toDomain
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.user.persistence.UpdatedSinceLocalDataSource
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.failureReason
import java.time.Instant

class SyncPaymentsUseCase(
    private val api: PaymentApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val paymentDao: PaymentDao,
    private val userDao: UserDao,
    private val updatedSinceLocalDataSource: UpdatedSinceLocalDataSource,
    private val etagRepository: EtagRepository,
    dispatchers: DispatcherProvider
) : SingleUseCase<Unit, SyncPaymentsUseCase.Result>(dispatchers) {
    sealed class Result {
        data class Success(val inactivatedPaymentIds: List<PaymentId>) : Result()
        data class Failure(val failureReason: String) : Result()
    }

    override suspend fun run(params: Unit): Result {
        val currentUserWelnemexId = userDao.requireCurrentUser().welnemexId

        // The etag is looked up by the full payments URL, built from the base URL and the user's
        // id, so each user's payments resource has its own etag.
        val etag = etagRepository.getEtag("${ApiServiceVariables.welnemexUrl}users/$currentUserWelnemexId/payments")
        val updatedSince = updatedSinceLocalDataSource.getPaymentsUpdatedSince()
        // Captured before the request is sent. Server changes made while the request is in flight
        // then fall after the new mark and are fetched on the next sync.
        val newUpdatedSince = Instant.now()
        // With no stored timestamp, 0 is sent. On a first sync this asks for every payment updated
        // since the epoch.
        val response = api.getPayments(currentUserWelnemexId, updatedSince?.toEpochMilli() ?: 0, etag).await()

        val getPaymentsResponse = when (response.code) {
            200 -> {
                val parsed = Either.catch { response.body(NetworkGetPaymentsResponse.serializer()) }
                when (parsed) {
                    is Either.Right -> parsed.value
                    is Either.Left -> return Result.Failure(parsed.value.failureReason())
                }
            }

            // Nothing changed since the stored etag
            304 -> return Result.Success(emptyList())

            else -> {
                defaultApiErrorHandler.handleResponse(response)
                return Result.Failure(response.failureReason())
            }
        }

        // The destructuring depends on the component order of NetworkGetPaymentsResponse: the
        // items come first, then the inactivated id strings.
        val (items, inactivatedPaymentIds) = getPaymentsResponse
        val domainInactivePaymentIds = inactivatedPaymentIds.map { PaymentId(it) }

        paymentDao.updatePayments(
            items.map { it.toDomain() },
            domainInactivePaymentIds
        )
        // The mark moves forward only after updatePayments returns. If the database update throws,
        // the old timestamp stays, and the next run asks for the same range again.
        updatedSinceLocalDataSource.updatePaymentsUpdatedSince(newUpdatedSince)

        return Result.Success(domainInactivePaymentIds)
    }
}
