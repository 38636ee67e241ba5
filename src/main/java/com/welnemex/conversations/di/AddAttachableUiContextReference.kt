/*
 * Kodein type token for the CoroutineContext that AddAttachableUseCase receives under tag "ui".
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

class AddAttachableUiContextReference : TypeReference<CoroutineContext>()
