/*
 * Turns a back-navigation event into MainActivity.navigateToPreviousScreen. The event's contents
 * are never read.
 */
package com.welnemex.grip.activity

import com.welnemex.android.common.ui.navigation.NavigateBack

internal class OnNavigateBack(private val activity: MainActivity) : (NavigateBack) -> Unit {
  override fun invoke(navigateBack: NavigateBack) {
    activity.navigateToPreviousScreen()
  }
}
