/*
 * Pairs an action id with its Parcelable arguments for safeNavigate.
 */
package com.welnemex.android.common.ui.navigation

import android.os.Parcelable
import androidx.annotation.IdRes

data class NavDslDirection(
  @IdRes val actionId: Int,
  val args: Parcelable
)
