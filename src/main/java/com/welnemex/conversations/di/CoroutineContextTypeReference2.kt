/*
 * Another runtime Kodein type token for CoroutineContext, built by subclassing TypeReference.
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

internal class CoroutineContextTypeReference2 : TypeReference<CoroutineContext>()
