/*
 * Suspending operations that mirror the Retrofit interface but take typed user and payee ids and
 * domain models, and return a distinct response type for each call instead of one untyped
 * response.
 */
package com.welnemex.android.payee

import com.welnemex.android.payee.model.PayeeEditData
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.usecase.PayeeCreationData
import com.welnemex.android.user.model.UserId

interface PayeeApiService {
    suspend fun getPayees(userId: UserId): GetPayeesResponse

    suspend fun editPayee(
        userId: UserId,
        payeeId: PayeeId,
        payee: PayeeEditData,
    ): EditPayeeResponse

    /**
     * The flag here matches the force query parameter on the network delete call.
     */
    suspend fun deletePayee(
        userId: UserId,
        payeeId: PayeeId,
        deletePendingPayments: Boolean,
    ): DeletePayeeResponse

    suspend fun createPayee(
        userId: UserId,
        data: PayeeCreationData,
    ): CreatePayeeResponse

    suspend fun billPayFetch(userId: UserId): BillPayFetchResponse
}
