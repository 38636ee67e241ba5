/*
 * Declares the Retrofit endpoints for a user's Zelle tokens, each under users/{userId}/zelle, with
 * Retrofit substituting the userId argument into the path.
 */
package com.welnemex.zelle.core.token.network

import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Every call returns Deferred<WelnemexResponse>, so callers must map status and body into the result
 * types.
 */
interface ZelleTokenApi {

	@POST("users/{userId}/zelle/token")
	fun createToken(
		@Path("userId") userId: String,
		@Body request: NetworkCreateTokenRequest
	): Deferred<WelnemexResponse>

	@PUT("users/{userId}/zelle/token")
	fun updateToken(
		@Path("userId") userId: String,
		@Body request: NetworkUpdateTokenRequest
	): Deferred<WelnemexResponse>

	/**
	 * Same verb and path as updateToken; the two calls differ only in the body they send,
	 * NetworkDeleteTokenRequest versus NetworkUpdateTokenRequest.
	 */
	@PUT("users/{userId}/zelle/token")
	fun deleteToken(
		@Path("userId") userId: String,
		@Body request: NetworkDeleteTokenRequest
	): Deferred<WelnemexResponse>

	@GET("users/{userId}/zelle/tokens")
	fun getUserTokens(@Path("userId") userId: String): Deferred<WelnemexResponse>

	/**
	 * Unlike verifyToken, the body is the bare NetworkToken with no answer wrapped around it.
	 */
	@POST("users/{userId}/zelle/token/takeover")
	fun takeOverToken(
		@Path("userId") userId: String,
		@Body request: NetworkToken
	): Deferred<WelnemexResponse>

	@POST("users/{userId}/zelle/token/verify")
	fun verifyToken(
		@Path("userId") userId: String,
		@Body request: NetworkVerifyTokenRequest
	): Deferred<WelnemexResponse>
}
