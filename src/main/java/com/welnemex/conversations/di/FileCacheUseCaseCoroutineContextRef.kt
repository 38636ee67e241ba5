/*
 * Subclassing TypeReference captures CoroutineContext as a type token that Kodein lookups can use.
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

class FileCacheUseCaseCoroutineContextRef : TypeReference<CoroutineContext>()
