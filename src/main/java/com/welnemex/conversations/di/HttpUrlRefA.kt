/*
 * Kodein type token for HttpUrl; it carries no tag of its own.
 */
package com.welnemex.conversations.di

import okhttp3.HttpUrl
import org.kodein.di.TypeReference

class HttpUrlRefA : TypeReference<HttpUrl>()
