package com.welnemex.conversations.di

import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.conversations.attachment.network.AttachmentService
import com.welnemex.conversations.attachment.network.DownloadProgressPublisher
import com.welnemex.conversations.institution.network.InstitutionDetailsService
import com.google.gson.Gson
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
    // A provider hands out a new builder on each retrieval, so one caller's changes never reach
    // another caller's builder.
    bind<OkHttpClient.Builder>() with provider { OkHttpClientBuilderProvider(this) }
    // Built once from its own builder, so changes made to later builder retrievals never affect
    // this shared client.
    bind<OkHttpClient>() with singleton { OkHttpClientBinding(this) }
    bind<Gson>() with singleton { GsonBinding(this) }
    bind<InstitutionDetailsService>() with singleton { InstitutionDetailsServiceBinding(this) }
    bind<AttachmentService>() with singleton { AttachmentServiceBinding(this) }
}

// Binds a provider for the given API interface, created from the shared Retrofit instance.
inline fun <reified ApiService : Any> provideApi(name: String) = Kodein.Module(name) {
    // Creates a new service proxy on every retrieval; needs a Retrofit bound in the same
    // container.
    bind<ApiService>() with provider { instance<Retrofit>().create(ApiService::class.java) }
}
