/*
 * Kodein TypeReference subclass capturing the OkHttpClient type for runtime lookups.
 */
package com.welnemex.conversations.di

import okhttp3.OkHttpClient
import org.kodein.di.TypeReference

class AgentsApiClientTypeRef : TypeReference<OkHttpClient>()
