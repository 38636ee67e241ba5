/*
 * Registers how a Kodein container builds InstitutionDetailsApi. The provider lambda resolves the
 * "conversations" base URL, the untagged OkHttpClient and Gson, and the "io" coroutine context. It
 * combines them into a Retrofit proxy for that interface.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.network.WelnemexCallAdapterFactory
import com.welnemex.conversations.common.network.WelnemexConverterFactory
import com.welnemex.conversations.institution.network.InstitutionDetailsApi
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.Provider
import retrofit2.Retrofit

class InstitutionDetailsApiBinding : (Kodein.Builder) -> Unit {
  override fun invoke(builder: Kodein.Builder) {
    // Registered untagged. A Provider binding runs its lambda on every retrieval, so nothing is
    // cached, and an unbound dependency fails only at lookup time.
    builder.Bind(TT(object : TypeReference<InstitutionDetailsApi>() {}), null, null).with(Provider(builder.contextType, TT(object : TypeReference<InstitutionDetailsApi>() {})) {
      // The base URL comes from the "conversations" tag, not from an untagged HttpUrl binding.
      Retrofit.Builder()
          .baseUrl(dkodein.Instance(TT(object : TypeReference<HttpUrl>() {}), "conversations"))
          .client(dkodein.Instance(TT(object : TypeReference<OkHttpClient>() {}), null))
          .addConverterFactory(WelnemexConverterFactory.create(dkodein.Instance(TT(object : TypeReference<Gson>() {}), null)))
          .addCallAdapterFactory(WelnemexCallAdapterFactory.create(dkodein.Instance(TT(object : TypeReference<CoroutineContext>() {}), "io")))
          .build()
          .create(InstitutionDetailsApi::class.java)
    })
  }
}
