/*
 * Body for ZelleTokenApi.verifyToken, pairing a token with its answer string.
 */
package com.welnemex.zelle.core.token.network

data class NetworkVerifyTokenRequest(
	val token: NetworkToken,
	val answer: String
)
