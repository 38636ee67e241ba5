/*
 * Subclasses Kodein TypeReference so the OkHttpClient type is captured at runtime.
 */
package com.welnemex.conversations.di

import okhttp3.OkHttpClient
import org.kodein.di.TypeReference

class OkHttpClientTypeRef : TypeReference<OkHttpClient>()
