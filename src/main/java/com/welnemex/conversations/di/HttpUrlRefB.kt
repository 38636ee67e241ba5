/*
 * A second HttpUrl type token, identical in type to HttpUrlRefA.
 */
package com.welnemex.conversations.di

import okhttp3.HttpUrl
import org.kodein.di.TypeReference

class HttpUrlRefB : TypeReference<HttpUrl>()
