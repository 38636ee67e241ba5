/*
 * Stateless object that supplies Dispatchers.Main through a no-argument Kodein provider binding,
 * which takes NoArgBindingKodein rather than the simple receiver.
 */
package com.welnemex.zelle.ui.di

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import org.kodein.di.bindings.NoArgBindingKodein

internal object MainDispatcherProvider : (NoArgBindingKodein<Any?>) -> MainCoroutineDispatcher {
  override fun invoke(kodein: NoArgBindingKodein<Any?>): MainCoroutineDispatcher = Dispatchers.Main
}
