/*
 * Kodein type token capturing okhttp3 HttpUrl as a runtime-readable type argument.
 */
package com.welnemex.conversations.di

import okhttp3.HttpUrl
import org.kodein.di.TypeReference

internal class HttpUrlTypeReference: TypeReference<HttpUrl>()
