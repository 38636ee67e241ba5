/*
 * Kodein type token for the CoroutineContext that RemoveAttachableUseCase receives under tag "ui".
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

class RemoveAttachableUiContextReference : TypeReference<CoroutineContext>()
