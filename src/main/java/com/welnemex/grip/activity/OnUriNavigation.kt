/*
 * Forwards each Uri to the navigateTo overload of the captured MainActivity.
 */
package com.welnemex.grip.activity

import android.net.Uri

internal class OnUriNavigation(private val activity: MainActivity) : (Uri) -> Unit {
  override fun invoke(uri: Uri) {
    activity.navigateTo(uri)
  }
}
