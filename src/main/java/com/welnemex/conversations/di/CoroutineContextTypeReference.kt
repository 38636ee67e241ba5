/*
 * Subclassing TypeReference keeps CoroutineContext as a runtime type token for Kodein.
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

internal class CoroutineContextTypeReference : TypeReference<CoroutineContext>()
