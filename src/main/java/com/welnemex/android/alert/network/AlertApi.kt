/*
 * Retrofit endpoints for a user's alert inbox and for per-account alert rules, each returning
 * WelnemexResponse. Inbox calls live under /users/{userId} and return Deferred for awaiting in
 * coroutines. Account calls live under /v0/alerts and return RxJava Single, except
 * getAllAlertsForAccount, which returns Deferred.
 */
package com.welnemex.android.alert.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.RequestUtil
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AlertApi {
  @GET("/users/{userId}/alert/inbox")
  fun getAlerts(
    @Path("userId") userWelnemexId: String,
  ): Deferred<WelnemexResponse>

  /**
   * The body defaults to the shared EMPTY_BODY, so callers pass only the two ids.
   */
  @POST("/users/{userId}/alert/inbox/{alertId}/read")
  fun updateAlertAsRead(
    @Path("userId") userId: String,
    @Path("alertId") alertId: String,
    @Body emptyBody: RequestBody = EMPTY_BODY,
  ): Deferred<WelnemexResponse>

  @DELETE("/users/{userId}/alert/inbox/{alertId}")
  fun deleteAlert(
    @Path("userId") userId: String,
    @Path("alertId") alertId: String,
  ): Deferred<WelnemexResponse>

  /**
   * Create, update and delete below share this base path; update and delete add the alertId
   * segment.
   */
  @GET("/v0/alerts/user/{userId}/account/{accountId}/alert")
  fun getAccountAlerts(
    @Path("userId") userId: String,
    @Path("accountId") accountId: String,
  ): Single<WelnemexResponse>

  // TODO: remove. This has been replaced with [getAllAlertsForAccount]
  @GET("/v0/alerts/user/{userId}/account/{accountId}/configurable")
  fun deprecatedGetAllAlertsForAccount(
    @Path("userId") userId: String,
    @Path("accountId") accountId: String,
  ): Single<WelnemexResponse>

  @GET("/v0/alerts/user/{userId}/account/{accountId}/configurable")
  fun getAllAlertsForAccount(
    @Path("userId") userId: String,
    @Path("accountId") accountId: String,
  ): Deferred<WelnemexResponse>

  @POST("/v0/alerts/user/{userId}/account/{accountId}/alert")
  fun postAccountAlert(
    @Path("userId") userId: String,
    @Path("accountId") accountId: String,
    @Body request: NetworkCreateAccountAlertRequest,
  ): Single<WelnemexResponse>

  @PUT("/v0/alerts/user/{userId}/account/{accountId}/alert/{alertId}")
  fun updateAccountAlert(
    @Path("userId") userId: String,
    @Path("accountId") accountId: String,
    @Path("alertId") alertId: String,
    @Body request: NetworkUpdateAccountAlertRequest,
  ): Single<WelnemexResponse>

  @DELETE("/v0/alerts/user/{userId}/account/{accountId}/alert/{alertId}")
  fun deleteAccountAlert(
    @Path("userId") userId: String,
    @Path("accountId") accountId: String,
    @Path("alertId") alertId: String,
  ): Single<WelnemexResponse>

  companion object {
    // Built once with the companion and reused as the default body on every updateAlertAsRead
    // call.
    private val EMPTY_BODY = RequestUtil.createJsonBody("")
  }
}
