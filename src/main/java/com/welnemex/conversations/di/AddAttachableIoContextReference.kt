/*
 * Kodein type token for the CoroutineContext that AddAttachableUseCase receives under tag "io".
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

class AddAttachableIoContextReference : TypeReference<CoroutineContext>()
