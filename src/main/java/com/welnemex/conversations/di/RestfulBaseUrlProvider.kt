/*
 * Turns the environment's RESTful endpoint string into an OkHttp HttpUrl for injection.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.restfulBaseEndpoint
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object RestfulBaseUrlProvider : (NoArgBindingKodein<*>) -> HttpUrl {
    /**
     * toHttpUrlOrNull yields null on a malformed string, which !! turns into a
     * NullPointerException.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): HttpUrl =
        provider.instance<Environment>().restfulBaseEndpoint.toHttpUrlOrNull()!!
}
