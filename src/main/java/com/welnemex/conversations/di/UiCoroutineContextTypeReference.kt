/*
 * Type token for plain CoroutineContext; the "ui" tag distinguishes bindings.
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

internal class UiCoroutineContextTypeReference: TypeReference<CoroutineContext>()
