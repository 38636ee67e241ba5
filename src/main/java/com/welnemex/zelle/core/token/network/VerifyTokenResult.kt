/*
 * Outcomes of verifying a token: Success carries domain payments and requests,
 * TokenAlreadyEnrolled carries an institution name, and the rest are data-free singletons.
 */
package com.welnemex.zelle.core.token.network

import com.welnemex.zelle.core.payment.model.Payment
import com.welnemex.zelle.core.request.model.Request

sealed class VerifyTokenResult {
	data class Success(
		val pendingPayments: List<Payment>,
		val pendingRequests: List<Request>
	) : VerifyTokenResult()

	/**
	 * Holds the same field as NetworkVerifyToken202Response.
	 */
	data class TokenAlreadyEnrolled(
		val enrolledInstitutionName: String
	) : VerifyTokenResult()

	object InvalidVerification : VerifyTokenResult()

	object Blacklisted : VerifyTokenResult()

	object RestrictedToken : VerifyTokenResult()

	object TooManyTokens : VerifyTokenResult()

	object Error : VerifyTokenResult()

	object HandledError : VerifyTokenResult()
}
