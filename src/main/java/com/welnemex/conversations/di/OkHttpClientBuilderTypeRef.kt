/*
 * Captures the nested OkHttpClient.Builder type for Kodein through a TypeReference subclass.
 */
package com.welnemex.conversations.di

import okhttp3.OkHttpClient
import org.kodein.di.TypeReference

class OkHttpClientBuilderTypeRef : TypeReference<OkHttpClient.Builder>()
