/*
 * Retrofit endpoints for listing, fetching and archiving a consumer's conversations, each emitting
 * one generic WelnemexResponse.
 */
package com.welnemex.conversations.conversation.network

import com.welnemex.conversations.common.network.WelnemexResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ConversationsApi {

    @GET("consumer/conversations")
    fun getConversations(): Single<WelnemexResponse>

    @GET("consumer/conversations/{conversationId}")
    fun getConversationDetails(@Path("conversationId") conversationId: String): Single<WelnemexResponse>

    /**
     * Archiving is a POST with no request body, and the id is substituted into the path.
     */
    @POST("consumer/archive/{conversationId}")
    fun archiveConversation(@Path("conversationId") conversationId: String): Single<WelnemexResponse>

}
