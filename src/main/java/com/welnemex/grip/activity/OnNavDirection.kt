/*
 * Forwards each navigation direction it receives straight to navigateTo on the captured
 * MainActivity.
 */
package com.welnemex.grip.activity

import com.welnemex.android.common.ui.navigation.NavDslDirection

internal class OnNavDirection(private val activity: MainActivity) : (NavDslDirection) -> Unit {
  override fun invoke(directions: NavDslDirection) {
    activity.navigateTo(directions)
  }
}
