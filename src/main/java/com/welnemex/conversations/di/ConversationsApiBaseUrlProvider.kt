/*
 * Builds the conversations API base URL by appending a fixed path to the environment's RESTful
 * endpoint.
 */
package com.welnemex.conversations.di

import com.welnemex.conversations.common.network.Environment
import com.welnemex.conversations.common.network.restfulBaseEndpoint
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

internal object ConversationsApiBaseUrlProvider : (NoArgBindingKodein<*>) -> HttpUrl {
    /**
     * Plain concatenation adds no separator, so the endpoint needs a trailing slash; an
     * unparseable result makes !! throw.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): HttpUrl =
        "${provider.instance<Environment>().restfulBaseEndpoint}a/conversations/api/".toHttpUrlOrNull()!!
}
