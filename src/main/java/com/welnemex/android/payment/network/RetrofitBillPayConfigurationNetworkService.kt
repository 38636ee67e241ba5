/*
 * Fetches a user's bill pay configuration and turns the HTTP status into a
 * GetBillPayConfigurationResult. A 200 with a readable body becomes Success and 404 becomes
 * UserNotFound; any other code goes to the default error handler first and then becomes Error.
 */
package com.welnemex.android.payment.network

import arrow.core.Either

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.model.UserId

class RetrofitBillPayConfigurationNetworkService(
    private val paymentApi: PaymentApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : BillPayConfigurationNetworkService {
    override suspend fun getBillPayConfiguration(userId: UserId): GetBillPayConfigurationResult {
        val response = paymentApi.getBillPayConfiguration(userId.id).await()
        return when (response.code) {
            // A 200 whose body fails to deserialize still yields Error, because Either.catch turns
            // the thrown exception into the left branch.
            200 ->
                Either.catch { response.body(NetworkBillPayConfiguration.serializer()) }.fold(
                    { GetBillPayConfigurationResult.Error },
                    { GetBillPayConfigurationResult.Success(it.enrolled, it.ssoRequiredPostEnrollment) },
                )

            404 -> GetBillPayConfigurationResult.UserNotFound
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                GetBillPayConfigurationResult.Error
            }
        }
    }
}
