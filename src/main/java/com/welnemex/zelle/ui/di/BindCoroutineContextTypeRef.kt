/*
 * TypeReference subclass that gives Kodein CoroutineContext as a runtime type key.
 */
package com.welnemex.zelle.ui.di

import kotlin.coroutines.CoroutineContext
import org.kodein.di.TypeReference

class BindCoroutineContextTypeRef : TypeReference<CoroutineContext>()
