package com.welnemex.conversations.di

import com.welnemex.conversations.common.network.WelnemexCallAdapterFactory
import com.welnemex.conversations.common.network.WelnemexConverterFactory
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import retrofit2.Retrofit

/**
 * Singleton bindings build their value once per container, while Provider bindings build a new one
 * on every retrieval. Kodein rejects importing two modules with the same name, so each API module
 * name must be unique.
 */
internal val apiModule: Kodein.Builder.() -> Unit = {

    Bind(TT(bindDefault1)) with Singleton(scope, contextType, TT(singletonDefault1), null, true, apiModuleLambda1)
    Bind(TT(bindDefault2)) with Singleton(scope, contextType, TT(singletonDefault2), null, true, apiModuleLambda2)
    Bind(TT(bindDefault3)) with Provider(contextType, TT(providerDefault1), apiModuleLambda3)
    Bind(TT(bindDefault4)) with Singleton(scope, contextType, TT(singletonDefault3), null, true, apiModuleLambda4)
    Bind(TT(bindDefault5)) with Singleton(scope, contextType, TT(singletonDefault4), null, true, apiModuleLambda5)

    import(Kodein.Module("ConversationsAPIService", init = provideApiModule1))
    import(Kodein.Module("ConversationsAgentsAPIService", init = provideApiModule2))
    import(Kodein.Module("ConversationsInstitutionDetailsAPIService", init = provideApiModule3))
    import(Kodein.Module("ConversationsAttachmentAPIService", init = provideApiModule4))

    Bind(TT(bindDefault6)) with Provider(contextType, TT(providerDefault2), apiModuleLambda6)
    Bind(TT(bindDefault7), "conversations") with Provider(contextType, TT(providerDefault3), apiModuleLambda7)
    Bind(TT(bindDefault8)) with Provider(contextType, TT(providerDefault4), apiModuleLambda8)
    Bind(TT(bindDefault9)) with Singleton(scope, contextType, TT(singletonDefault5), null, true, apiModuleLambda9)
    Bind(TT(bindDefault10)) with Singleton(scope, contextType, TT(singletonDefault6), null, true, apiModuleLambda10)
    Bind(TT(bindDefault11)) with Singleton(scope, contextType, TT(singletonDefault7), null, true, apiModuleLambda11)
}

// Imports a named module that provides a Retrofit-backed ApiService.
inline fun <reified ApiService : Any> Kodein.Builder.provideApi(name: String) {
    import(Kodein.Module(name) {
        // Uses a provider, so every retrieval builds a new Retrofit and service. Its dependencies
        // resolve only at that point, so the container must bind the "conversations" HttpUrl,
        // OkHttpClient, Gson and the "io" CoroutineContext, or retrieval throws.
        bind<ApiService>() with provider {
            // Retrofit's build throws unless the base URL's path ends with "/".
            Retrofit.Builder()
                .baseUrl(instance<HttpUrl>(tag = "conversations"))
                .client(instance<OkHttpClient>())
                .addConverterFactory(WelnemexConverterFactory.create(instance<Gson>()))
                .addCallAdapterFactory(WelnemexCallAdapterFactory.create(instance<CoroutineContext>(tag = "io")))
                .build()
                .create(ApiService::class.java)
        }
    })
}
