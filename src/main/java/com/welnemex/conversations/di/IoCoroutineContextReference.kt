/*
 * Kodein type token used to look up a CoroutineContext binding.
 */
package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

class IoCoroutineContextReference : TypeReference<CoroutineContext>()
