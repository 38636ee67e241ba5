/*
 * Kodein provider function that ignores its binding context and always returns the activity passed
 * to its constructor.
 */
package com.welnemex.grip.activity

import org.kodein.di.bindings.NoArgBindingKodein

internal class MainActivityKodeinProvider(private val activity: MainActivity) :
  (NoArgBindingKodein<*>) -> MainActivity {

  override fun invoke(provider: NoArgBindingKodein<*>): MainActivity {
    return activity
  }
}
