/*
 * Kodein type token for OkHttpClient, captured by subclassing TypeReference.
 */
package com.welnemex.conversations.di

import okhttp3.OkHttpClient
import org.kodein.di.TypeReference

class OkHttpClientRef : TypeReference<OkHttpClient>()
