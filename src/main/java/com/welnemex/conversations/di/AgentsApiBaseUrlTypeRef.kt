/*
 * Kodein TypeReference subclass that captures the OkHttp HttpUrl type at runtime.
 */
package com.welnemex.conversations.di

import okhttp3.HttpUrl
import org.kodein.di.TypeReference

class AgentsApiBaseUrlTypeRef : TypeReference<HttpUrl>()
