/*
 * Declares the Retrofit endpoints for a user's external transfer accounts: listing, creating,
 * renaming, reading account numbers, micro-deposit verification and deletion, plus an institution
 * lookup by routing number. Retrofit builds the implementation from the annotations, putting each
 * @Path argument into its URL template and sending each @Body object as the request body. Pending
 * accounts are addressed under an extra /pending/ segment, and verified accounts sit directly
 * under /external, so each id must go to the method for its own state.
 */
package com.welnemex.android.externaltransferaccount.shared.network

import com.welnemex.android.externaltransferaccount.pending.usecase.NetworkCreateExternalAccountRequest
import com.welnemex.android.externaltransferaccount.pending.usecase.NetworkMicroDepositVerificationRequest
import com.welnemex.android.externaltransferaccount.shared.usecase.NetworkExternalTransferAccountRenameRequest
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ExternalTransferAccountsApi {

  /**
   * Supplies the conversion setup for this API; both lists are empty, so it registers no custom
   * JSON node serializers or deserializers.
   */
  companion object : NetworkConversionProvider {
    override val serializers: List<JsonNodeSerializer<*>> = emptyList()
    override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
  }

  /**
   * Every call returns an untyped WelnemexResponse, which the caller must decode.
   */
  @GET("/v0/users/{userId}/transfers/accounts/external")
  fun getExternalTransferAccounts(@Path("userId") userWelnemexId: String): Deferred<WelnemexResponse>

  /**
   * Reads a verified account's number; the pending counterpart,
   * getPendingExternalTransferAccountNumber, adds /pending/ to the path.
   */
  @GET("/v0/users/{userId}/transfers/accounts/external/{externalTransferAccountId}/number")
  fun getExternalTransferAccountNumber(
    @Path("userId") userWelnemexId: String,
    @Path("externalTransferAccountId") verifiedAccountId: String,
  ): Deferred<WelnemexResponse>

  /**
   * Uses the same path as the list call but with POST, so only the HTTP method tells creating
   * apart from listing.
   */
  @POST("/v0/users/{userId}/transfers/accounts/external")
  fun createPendingExternalTransferAccount(
    @Path("userId") userWelnemexId: String,
    @Body updateAccount: NetworkCreateExternalAccountRequest,
  ): Deferred<WelnemexResponse>

  /**
   * The path is not under /v0/users, so no user id is sent. The routing number goes in the query
   * string as routingNumber=value, and the leading slash makes Retrofit resolve the path from the
   * host root.
   */
  @GET("/institutions")
  fun getInstitutionNameFromRoutingNumber(@Query("routingNumber") routingNumber: String): Deferred<WelnemexResponse>
  
  @PUT("/v0/users/{userId}/transfers/accounts/external/pending/{pendingExternalTransferAccountId}/name")
  fun updatePendingExternalTransferAccountName(
    @Path("userId") userWelnemexId: String,
    @Path("pendingExternalTransferAccountId") pendingAccountId: String,
    @Body body: NetworkExternalTransferAccountRenameRequest,
  ): Deferred<WelnemexResponse>

  @PUT("/v0/users/{userId}/transfers/accounts/external/{externalTransferAccountId}/name")
  fun updateExternalTransferAccountName(
    @Path("userId") userWelnemexId: String,
    @Path("externalTransferAccountId") verifiedAccountId: String,
    @Body body: NetworkExternalTransferAccountRenameRequest,
  ): Deferred<WelnemexResponse>

  @GET("/v0/users/{userId}/transfers/accounts/external/pending/{pendingExternalTransferAccountId}/number")
  fun getPendingExternalTransferAccountNumber(
    @Path("userId") userWelnemexId: String,
    @Path("pendingExternalTransferAccountId") pendingAccountId: String,
  ): Deferred<WelnemexResponse>

  /**
   * Sends only the two ids and no body, and the id must be a pending one because the path includes
   * /pending/.
   */
  @POST("/v0/users/{userId}/transfers/accounts/external/pending/{pendingExternalTransferAccountId}/verifications")
  fun initiateMicroDeposits(
    @Path("userId") userWelnemexId: String,
    @Path("pendingExternalTransferAccountId") pendingAccountId: String,
  ): Deferred<WelnemexResponse>

  /**
   * Uses PUT on the pending account's own path, with the verification guesses as the body.
   */
  @PUT("/v0/users/{userId}/transfers/accounts/external/pending/{pendingExternalTransferAccountId}")
  fun putMicroDepositVerification(
    @Path("userId") userWelnemexId: String,
    @Path("pendingExternalTransferAccountId") pendingAccountId: String,
    @Body guesses: NetworkMicroDepositVerificationRequest,
  ): Deferred<WelnemexResponse>

  /**
   * Deletes through the pending path, while verified accounts go through
   * deleteExternalTransferAccount instead.
   */
  @DELETE("/v0/users/{userId}/transfers/accounts/external/pending/{pendingExternalTransferAccountId}")
  fun deletePendingExternalTransferAccount(
    @Path("userId") userWelnemexId: String,
    @Path("pendingExternalTransferAccountId") pendingAccountId: String,
  ): Deferred<WelnemexResponse>

  @DELETE("/v0/users/{userId}/transfers/accounts/external/{externalTransferAccountId}")
  fun deleteExternalTransferAccount(
    @Path("userId") userWelnemexId: String,
    @Path("externalTransferAccountId") verifiedAccountId: String,
  ): Deferred<WelnemexResponse>
}
