/*
 * Kodein TypeReference subclass capturing the CoroutineContext type for runtime lookups.
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

class AgentsApiCoroutineContextTypeRef : TypeReference<CoroutineContext>()
