/*
 * Type token for plain CoroutineContext; its name implies no "io" tag.
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

internal class IoCoroutineContextTypeReference: TypeReference<CoroutineContext>()
