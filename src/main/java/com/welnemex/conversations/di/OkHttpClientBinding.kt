/*
 * Builds the OkHttpClient from whatever OkHttpClient.Builder the container supplies, so every
 * client setting comes from that builder binding.
 */
package com.welnemex.conversations.di

import okhttp3.OkHttpClient
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance

internal object OkHttpClientBinding : (NoArgSimpleBindingKodein<*>) -> OkHttpClient {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>) = binding.instance<OkHttpClient.Builder>().build()
}
