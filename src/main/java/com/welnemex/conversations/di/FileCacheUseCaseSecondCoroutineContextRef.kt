/*
 * A second CoroutineContext token; bindings of one type are told apart by tag, not by token class.
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

class FileCacheUseCaseSecondCoroutineContextRef : TypeReference<CoroutineContext>()
