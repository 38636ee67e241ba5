/*
 * Teaches a Kodein builder to produce AttachmentApi. On each lookup, the provider fetches the
 * "conversations" HttpUrl, the untagged OkHttpClient and Gson, and the "io" CoroutineContext from
 * the container. It then wires them into a Retrofit service proxy.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.attachment.network.AttachmentApi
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

class AttachmentApiBinding : (Kodein.Builder) -> Unit {
  override fun invoke(builder: Kodein.Builder) {
    // Bound with no tag and no override flag. Each retrieval reruns the lambda, so callers receive
    // distinct proxy instances.
    builder.Bind(TT(object : TypeReference<AttachmentApi>() {}), null, null).with(Provider(builder.contextType, TT(object : TypeReference<AttachmentApi>() {})) {
      // Retrofit consults the converter and call adapter factories in the order they are added.
      Retrofit.Builder()
          .baseUrl(dkodein.Instance(TT(object : TypeReference<HttpUrl>() {}), "conversations"))
          .client(dkodein.Instance(TT(object : TypeReference<OkHttpClient>() {}), null))
          .addConverterFactory(WelnemexConverterFactory.create(dkodein.Instance(TT(object : TypeReference<Gson>() {}), null)))
          .addCallAdapterFactory(WelnemexCallAdapterFactory.create(dkodein.Instance(TT(object : TypeReference<CoroutineContext>() {}), "io")))
          .build()
          .create(AttachmentApi::class.java)
    })
  }
}
