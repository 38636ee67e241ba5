/*
 * Snapshots the token registration flow: the chosen token and account plus the pending payments
 * and requests.
 */
package com.welnemex.zelle.core.token.data

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.payment.model.Payment
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.token.model.Token

/**
 * A null list and an empty list differ here: the pending-item use cases throw on null but return
 * an empty list normally.
 */
data class TokenRegistrationFlowState(val selectedToken: Token?, val selectedAccountId: AccountId?, val pendingPayments: List<Payment>?, val pendingRequests: List<Request>?)
