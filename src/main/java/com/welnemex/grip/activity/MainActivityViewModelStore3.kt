/*
 * Gives the captured activity's ViewModelStore, looked up at call time and never stored here.
 */
package com.welnemex.grip.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class MainActivityViewModelStore3(private val activity: ComponentActivity) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
