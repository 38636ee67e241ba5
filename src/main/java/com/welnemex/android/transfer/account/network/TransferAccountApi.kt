/*
 * Retrofit endpoint that puts the user id into the path and returns a Deferred raw response, which
 * the caller must await and then parse itself.
 */
package com.welnemex.android.transfer.account.network

import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

interface TransferAccountApi {
  @GET("users/{userId}/accounts/transfer-only")
  fun getTransferOnlyAccounts(@Path("userId") userId: String): Deferred<WelnemexResponse>
}
