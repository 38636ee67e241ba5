/*
 * Kodein type token for the nested OkHttpClient.Builder type, not for the client itself.
 */
package com.welnemex.conversations.di

import okhttp3.OkHttpClient
import org.kodein.di.TypeReference

class OkHttpClientBuilderRef : TypeReference<OkHttpClient.Builder>()
