/*
 * Outcome of fetching a user's activity: Success carries both domain lists, and HandledError means
 * the fallback handler accepted the failed response.
 */
package com.welnemex.zelle.core.activity.network

import com.welnemex.zelle.core.payment.model.PaymentActivity
import com.welnemex.zelle.core.request.model.RequestActivity

sealed class GetActivityResult {
    data class Success(val payments: List<PaymentActivity>, val requests: List<RequestActivity>) : GetActivityResult()
    object Error : GetActivityResult()
    object HandledError : GetActivityResult()
}
