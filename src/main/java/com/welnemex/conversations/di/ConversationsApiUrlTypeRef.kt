/*
 * Kodein TypeReference subclass that captures the HttpUrl type at runtime.
 */
package com.welnemex.conversations.di

import okhttp3.HttpUrl
import org.kodein.di.TypeReference

class ConversationsApiUrlTypeRef : TypeReference<HttpUrl>()
