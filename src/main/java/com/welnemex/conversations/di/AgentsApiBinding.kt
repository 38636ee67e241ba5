/*
 * Tells a Kodein builder how to produce AgentsApi when it is invoked with that builder. The
 * provider lambda pulls the "conversations" HttpUrl, the untagged OkHttpClient and Gson, and the
 * "io" CoroutineContext from the same container. It then assembles them into a Retrofit proxy for
 * the interface.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.author.network.AgentsApi
import com.welnemex.conversations.common.network.WelnemexCallAdapterFactory
import com.welnemex.conversations.common.network.WelnemexConverterFactory
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Provider
import retrofit2.Retrofit

class AgentsApiBinding : (Kodein.Builder) -> Unit {
  override fun invoke(builder: Kodein.Builder) {
    // As a Provider binding, the lambda reruns on every lookup and builds a new Retrofit and proxy
    // each time. A missing dependency binding surfaces only at that lookup.
    builder.Bind(TT(object : TypeReference<AgentsApi>() {}), null, null).with(Provider(builder.contextType, TT(object : TypeReference<AgentsApi>() {})) {
      // Retrofit's build throws unless a base URL has been set first.
      Retrofit.Builder()
          .baseUrl(dkodein.Instance(TT(object : TypeReference<HttpUrl>() {}), "conversations"))
          .client(dkodein.Instance(TT(object : TypeReference<OkHttpClient>() {}), null))
          .addConverterFactory(WelnemexConverterFactory.create(dkodein.Instance(TT(object : TypeReference<Gson>() {}), null)))
          .addCallAdapterFactory(WelnemexCallAdapterFactory.create(dkodein.Instance(TT(object : TypeReference<CoroutineContext>() {}), "io")))
          .build()
          .create(AgentsApi::class.java)
    })
  }
}
