/*
 * Defines Retrofit endpoints for fetching one or all of a user's ACH batches and for initiating a
 * batch, each returned as a Single.
 */
package com.welnemex.android.ach.network

import com.welnemex.android.network.WelnemexResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Every call returns the raw WelnemexResponse; parsing it into models is left to callers.
 */
interface AchApi {
    @GET("/users/{userId}/ach/batches/{batchId}")
    fun getAchBatch(
        @Path("userId") userId: String,
        @Path("batchId") batchId: String
    ): Single<WelnemexResponse>

    @GET("/users/{userId}/ach/batches")
    fun getAchBatches(
        @Path("userId") userId: String
    ): Single<WelnemexResponse>

    /**
     * Initiation posts the request body to the single-batch path with /initiate appended.
     */
    @POST("/users/{userId}/ach/batches/{batchId}/initiate")
    fun initiateAchBatch(
        @Path("userId") userId: String,
        @Path("batchId") batchId: String,
        @Body request: NetworkBatchInitiationRequest
    ): Single<WelnemexResponse>
}
