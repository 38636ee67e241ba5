/*
 * Declares the Retrofit endpoints for attachment transfer: a multipart POST uploads one file part,
 * and a GET streams the raw body back for the same conversation and attachment path.
 */
package com.welnemex.conversations.attachment.network

import com.welnemex.conversations.common.network.WelnemexResponse
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming

interface AttachmentApi {

    @POST("consumer/conversations/{conversationId}/attachments/{attachmentId}")
    @Multipart
    fun uploadFile(
        @Path("conversationId") conversationId: String,
        @Path("attachmentId") attachmentId: String,
        @Part file: MultipartBody.Part
    ): Single<WelnemexResponse>

    /**
     * Streaming keeps Retrofit from reading the whole body into memory; the element-id header
     * carries the id that download progress events are matched against.
     */
    @GET("consumer/conversations/{conversationId}/attachments/{attachmentId}")
    @Streaming
    fun downloadFile(
        @Header("element-id") elementId: String,
        @Path("conversationId") conversationId: String,
        @Path("attachmentId") attachmentId: String
    ): Flowable<ResponseBody>
}
