/*
 * Declares the Retrofit calls for an RDC service: accounts, a paged transaction history, and a
 * batch workflow where a batch is created, items are added, read, replaced or deleted, and the
 * batch is then fetched or submitted. Every call is a suspend function scoped by user id and
 * returns the raw Response<ResponseBody>, so callers must check the status and parse the body
 * themselves. All calls except putDepositItem send the time zone header. Endpoint paths start with
 * "/", so Retrofit resolves them from the host root, while the companion's image URLs append
 * "v0/..." to baseUrl, so that baseUrl must end with "/".
 */
package com.welnemex.android.ensenta.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface EnsentaApi {

    /**
     * Gets the accounts of a user.
     *
     * @param userId the user's id
     */
    @GET("/v0/users/{userId}/ensenta/accounts")
    suspend fun getAccounts(
        @Path(value = "userId") userId: String,
        @Header(ENSENTA_TIMEZONE_HEADER) timeZone: String
    ): Response<ResponseBody>

    /**
     * RDC history
     *
     * Gets a page of transactions.
     *
     * @param userId the user's id
     * @param page pagination aware query string param
     * @param perPage the number of records to return per page
     */
    @GET("/v0/users/{userId}/ensenta/transactions")
    suspend fun getTransactions(
        @Path(value = "userId") userId: String,
        @Header(ENSENTA_TIMEZONE_HEADER) timeZone: String,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int
    ): Response<ResponseBody>

    /**
     * Creates a new batch for the user.
     */
    @POST("/v0/users/{userId}/ensenta/batch")
    suspend fun postBatch(
        @Path(value = "userId") userId: String,
        @Header(ENSENTA_TIMEZONE_HEADER) timeZone: String,
        @Body batchBody: RequestBody
    ): Response<ResponseBody>

    /**
     * The item is found by its Int number inside the batch; getBatchItem and putBatchItem use this
     * same path and differ only by HTTP method.
     */
    @DELETE("/v0/users/{userId}/ensenta/batch/{batchId}/item/{itemNumber}")
    suspend fun deleteBatchItem(
        @Path(value = "userId") userId: String,
        @Path(value = "batchId") batchId: String,
        @Path(value = "itemNumber") itemNumber: Int,
        @Header(ENSENTA_TIMEZONE_HEADER) timeZone: String
    ): Response<ResponseBody>

    @GET("/v0/users/{userId}/ensenta/batch/{batchId}/item/{itemNumber}")
    suspend fun getBatchItem(
        @Path(value = "userId") userId: String,
        @Path(value = "batchId") batchId: String,
        @Path(value = "itemNumber") itemNumber: Int,
        @Header(ENSENTA_TIMEZONE_HEADER) timeZone: String
    ): Response<ResponseBody>

    /**
     * The path has no item number, so any number for the new item has to travel in the body.
     */
    @POST("/v0/users/{userId}/ensenta/batch/{batchId}/item")
    suspend fun postBatchItem(
        @Path(value = "userId") userId: String,
        @Path(value = "batchId") batchId: String,
        @Header(ENSENTA_TIMEZONE_HEADER) timeZone: String,
        @Body batchItemBody: RequestBody
    ): Response<ResponseBody>

    @PUT("/v0/users/{userId}/ensenta/batch/{batchId}/item/{itemNumber}")
    suspend fun putBatchItem(
        @Path(value = "userId") userId: String,
        @Path(value = "batchId") batchId: String,
        @Path(value = "itemNumber") itemNumber: Int,
        @Header(ENSENTA_TIMEZONE_HEADER) timeZone: String,
        @Body batchItemBody: RequestBody
    ): Response<ResponseBody>

    /**
     * Submitting posts to the batch's own path, while postBatch posts to the bare batch path; only
     * the batchId segment tells them apart.
     */
    @POST("/v0/users/{userId}/ensenta/batch/{batchId}")
    suspend fun submitBatch(
        @Path(value = "userId") userId: String,
        @Path(value = "batchId") batchId: String,
        @Header(ENSENTA_TIMEZONE_HEADER) timeZone: String,
        @Body batchBody: RequestBody
    ): Response<ResponseBody>

    /**
     * Same path as submitBatch, read with GET instead of POST.
     */
    @GET("/v0/users/{userId}/ensenta/batch/{batchId}")
    suspend fun getBatch(
        @Path(value = "userId") userId: String,
        @Path(value = "batchId") batchId: String,
        @Header(ENSENTA_TIMEZONE_HEADER) timeZone: String
    ): Response<ResponseBody>

    /**
     * This is the only call without the time zone header, and it uses depositBatch and depositItem
     * segments instead of batch and item.
     */
    @PUT("/v0/users/{userId}/ensenta/depositBatch/{depositBatchId}/depositItem/{itemNumber}")
    suspend fun putDepositItem(
        @Path(value = "userId") userId: String,
        @Path(value = "depositBatchId") depositBatchId: String,
        @Path(value = "itemNumber") itemNumber: Int,
        @Body depositItem: RequestBody
    ): Response<ResponseBody>

    companion object {
        // Retrofit annotation arguments must be compile-time constants, so the interface's methods
        // can refer to this private const.
        private const val ENSENTA_TIMEZONE_HEADER = "X-Ensenta-TimeZone"

        // Returns a name-to-value Pair, which lets code outside the interface attach the same
        // header even though the name itself is private.
        internal fun timeZoneHeader(timeZone: String) = ENSENTA_TIMEZONE_HEADER to timeZone

        internal fun historyItemFrontImageUrl(baseUrl: String, userId: String, transactionId: String, itemNumber: Int): String {
            return historyItemImageUrl(baseUrl, userId, transactionId, itemNumber, "front")
        }

        internal fun historyItemBackImageUrl(baseUrl: String, userId: String, transactionId: String, itemNumber: Int): String {
            return historyItemImageUrl(baseUrl, userId, transactionId, itemNumber, "back")
        }

        // Plain concatenation with no separator check, e.g. baseUrl "B/", user "u1", transaction
        // "t9", item 2, "front" gives "B/v0/users/u1/ensenta/transactions/t9/images/2/front".
        private fun historyItemImageUrl(baseUrl: String, userId: String, transactionId: String, itemNumber: Int, frontOrBack: String): String {
            return baseUrl + "v0/users/$userId/ensenta/transactions/$transactionId/images/$itemNumber/$frontOrBack"
        }

        internal fun batchItemFrontImageUrl(baseUrl: String, userId: String, batchId: String, itemNumber: Int): String {
            return batchItemImageUrl(baseUrl, userId, batchId, itemNumber, "front")
        }

        internal fun batchItemBackImageUrl(baseUrl: String, userId: String, batchId: String, itemNumber: Int): String {
            return batchItemImageUrl(baseUrl, userId, batchId, itemNumber, "back")
        }

        // Builds the getBatchItem path plus a "/front" or "/back" suffix, e.g. "B/", "u1", "b7",
        // 3, "back" gives "B/v0/users/u1/ensenta/batch/b7/item/3/back".
        private fun batchItemImageUrl(baseUrl: String, userId: String, batchId: String, itemNumber: Int, frontOrBack: String): String {
            return baseUrl + "v0/users/$userId/ensenta/batch/$batchId/item/$itemNumber/$frontOrBack"
        }
    }
}
