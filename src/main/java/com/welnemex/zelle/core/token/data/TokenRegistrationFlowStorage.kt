/*
 * Declares suspending storage for the token registration flow that is written one step at a time
 * and read back as a single state snapshot.
 */
package com.welnemex.zelle.core.token.data

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.payment.model.Payment
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.token.model.Token

interface TokenRegistrationFlowStorage {
    suspend fun updateToken(value: Token)
    suspend fun updateAccountId(value: AccountId)
    suspend fun updateConfirmationData(pendingPayments: List<Payment>, pendingRequests: List<Request>)
    /**
     * GetPendingPaymentsUseCase and GetPendingRequestsUseCase read this snapshot and throw when
     * their list is null.
     */
    suspend fun getCurrentState(): TokenRegistrationFlowState
}
