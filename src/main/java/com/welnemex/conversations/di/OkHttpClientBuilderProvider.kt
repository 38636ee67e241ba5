/*
 * Creates an OkHttpClient.Builder through the shared okHttpClientBuilder helper, passing eleven
 * values resolved from the container in that helper's parameter order.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.network.okHttpClientBuilder
import okhttp3.OkHttpClient
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance
import org.kodein.di.generic.instanceOrNull

internal object OkHttpClientBuilderProvider : (NoArgBindingKodein<*>) -> OkHttpClient.Builder {
    override fun invoke(binding: NoArgBindingKodein<*>): OkHttpClient.Builder =
        okHttpClientBuilder(
            binding.instance(),
            binding.instance(),
            binding.instance(),
            binding.instance(),
            binding.instance(),
            binding.instance(),
            binding.instance(tag = "verboseHttpLogs"),
            binding.instance(tag = "certificatePinningEnabled"),
            binding.instance(tag = "ui"),
            binding.instance(),
            binding.instanceOrNull(tag = "stetho")
        )
}
