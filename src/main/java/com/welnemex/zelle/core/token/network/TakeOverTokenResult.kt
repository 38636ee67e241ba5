/*
 * Outcomes of a token takeover: only Success carries data, the domain payment and request lists,
 * while every other case is a singleton that a when expression can match exhaustively.
 */
package com.welnemex.zelle.core.token.network

import com.welnemex.zelle.core.payment.model.Payment
import com.welnemex.zelle.core.request.model.Request

sealed class TakeOverTokenResult {
	data class Success(
		val pendingPayments: List<Payment>,
		val pendingRequests: List<Request>
	) : TakeOverTokenResult()

	object Blacklisted : TakeOverTokenResult()

	object RestrictedToken : TakeOverTokenResult()

	object TooManyTokens : TakeOverTokenResult()

	object TokenTakeoverExpired : TakeOverTokenResult()

	object Error : TakeOverTokenResult()

	object HandledError : TakeOverTokenResult()
}
