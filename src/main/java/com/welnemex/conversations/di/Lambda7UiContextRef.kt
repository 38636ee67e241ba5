/*
 * Type token for a CoroutineContext, kept as its own class for Kodein lookup.
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

class Lambda7UiContextRef : TypeReference<CoroutineContext>()
