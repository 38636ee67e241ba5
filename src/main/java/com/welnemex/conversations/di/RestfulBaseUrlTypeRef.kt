/*
 * Kodein TypeReference subclass capturing the HttpUrl type for runtime lookups.
 */
package com.welnemex.conversations.di

import okhttp3.HttpUrl
import org.kodein.di.TypeReference

class RestfulBaseUrlTypeRef : TypeReference<HttpUrl>()
