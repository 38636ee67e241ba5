/*
 * Gives the activity's default ViewModelProvider.Factory, looked up on the held activity at each
 * call and never stored.
 */
package com.welnemex.grip.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class MainActivityViewModelFactory3(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    return activity.defaultViewModelProviderFactory
  }
}
