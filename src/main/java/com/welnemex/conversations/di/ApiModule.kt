/*
 * Assembles the Kodein module that supplies the networking objects for conversations: shared HTTP
 * client, JSON parser, base URLs and the service interfaces that talk to the backend. Singleton
 * bindings are built once per container, while provider bindings build a new object on every
 * request. Four named sub-modules are imported from binding classes before the service bindings
 * are declared. The two provideApi helpers build API interfaces, either from a fresh Retrofit
 * setup or from a Retrofit instance already in the container.
 */
package com.welnemex.conversations.di

import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.conversations.attachment.network.AttachmentService
import com.welnemex.conversations.attachment.network.DownloadProgressPublisher
import com.welnemex.conversations.author.network.AgentService
import com.welnemex.conversations.common.network.WelnemexCallAdapterFactory
import com.welnemex.conversations.common.network.WelnemexConverterFactory
import com.welnemex.conversations.conversation.network.ConversationsService
import com.welnemex.conversations.institution.network.InstitutionDetailsService
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import retrofit2.Retrofit

fun apiModule() = Kodein.Module(name = "ConversationsAPI") {
    bind<TimeBasedPasscodeGenerator>() with singleton { PasscodeGeneratorBinding(this) }
    bind<DownloadProgressPublisher>() with singleton { DownloadProgressPublisherBinding(this) }
    // A provider here hands each caller its own builder, so configuring one does not change
    // another caller's builder or the shared client.
    bind<OkHttpClient.Builder>() with provider { OkHttpClientBuilderProvider(this) }
    // Declared as a singleton, so every consumer resolving OkHttpClient gets the same instance.
    bind<OkHttpClient>() with singleton { OkHttpClientBinding(this) }
    bind<Gson>() with singleton { GsonBinding(this) }

    import(Kodein.Module("ConversationsAPIService", init = ConversationsApiBindings()))
    import(Kodein.Module("ConversationsAgentsAPIService", init = AgentsApiBinding()))
    import(Kodein.Module("ConversationsInstitutionDetailsAPIService", init = InstitutionDetailsApiBinding()))
    import(Kodein.Module("ConversationsAttachmentAPIService", init = AttachmentApiBinding()))

    // A provider, unlike the other service bindings, so ConversationsService is resolved anew on
    // each injection.
    bind<ConversationsService>() with provider { ConversationsServiceProvider(this) }
    // The tagged and untagged HttpUrl are separate bindings, and provideApi reads only the one
    // tagged "conversations".
    bind<HttpUrl>(tag = "conversations") with provider { ConversationsApiBaseUrlProvider(this) }
    bind<HttpUrl>() with provider { RestfulBaseUrlProvider(this) }
    bind<AgentService>() with singleton { AgentServiceSingleton(this) }
    bind<InstitutionDetailsService>() with singleton { InstitutionDetailsServiceBinding(this) }
    bind<AttachmentService>() with singleton { AttachmentServiceBinding(this) }
}

// Imports a named module that provides a Retrofit-backed ApiService.
inline fun <reified ApiService : Any> Kodein.Builder.provideApi(name: String) {
    import(Kodein.Module(name) {
        // Each injection builds a new Retrofit and proxy, resolving the base URL, client, Gson and
        // the "io" coroutine context at that moment.
        bind<ApiService>() with provider {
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

// Binds a provider for the given API interface, created from the shared Retrofit instance.
inline fun <reified ApiService : Any> provideApi(name: String) = Kodein.Module(name) {
    // Uses whatever Retrofit the container is bound to and creates a fresh proxy on every request.
    bind<ApiService>() with provider { instance<Retrofit>().create(ApiService::class.java) }
}
