/*
 * Registers a Kodein provider that assembles a Retrofit ConversationsApi from a container-supplied
 * URL, HTTP client, Gson and coroutine context.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.network.WelnemexCallAdapterFactory
import com.welnemex.conversations.common.network.WelnemexConverterFactory
import com.welnemex.conversations.conversation.network.ConversationsApi
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import retrofit2.Retrofit
import retrofit2.create

class ConversationsApiBindings : (Kodein.Builder) -> Unit {
    override fun invoke(builder: Kodein.Builder) {
        // A provider binding reruns this block on each lookup, so every retrieval builds a fresh
        // Retrofit instance and API proxy.
        builder.bind<ConversationsApi>() with builder.provider {
            Retrofit.Builder()
                .baseUrl(instance<HttpUrl>("conversations"))
                .client(instance<OkHttpClient>())
                .addConverterFactory(WelnemexConverterFactory.create(instance<Gson>()))
                .addCallAdapterFactory(WelnemexCallAdapterFactory.create(instance<CoroutineContext>("io")))
                .build()
                .create<ConversationsApi>()
        }
    }
}
