/*
 * Declares the Retrofit endpoints for listing a user's wires and transmitting one wire by id, each
 * returning an RxJava Single.
 */
package com.welnemex.android.wire.network

import com.welnemex.android.network.WelnemexResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface WireApi {

  /**
   * Both endpoints return an untyped WelnemexResponse rather than a wire type.
   */
  @GET("/users/{userId}/wires")
  fun getWires(
    @Path("userId") userId: String
  ): Single<WelnemexResponse>

  /**
   * The user and wire ids go in the path, and the PIN and debit account name go in the request
   * body.
   */
  @POST("/users/{userId}/wires/{wireId}/transmit")
  fun transmitWire(
    @Path("userId") userId: String,
    @Path("wireId") wireId: String,
    @Body request: WireTransmissionRequest
  ): Single<WelnemexResponse>

}
