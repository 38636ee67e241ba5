/*
 * Wraps NavController navigation so that an action that is unknown, or that leads to the
 * destination already shown, is logged as an exception rather than navigated. Every action-based
 * overload funnels into the Bundle form of internalSafeNavigate, with Parcelable arguments first
 * converted through toBundle. The Uri overloads call navigate directly without this check, and
 * exitFlow navigates to a flow while popping up to and including it.
 */
package com.welnemex.android.common.ui.navigation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.welnemex.android.common.navigation.toBundle
import com.welnemex.android.utils.Logs

fun NavController.safeNavigate(directions: NavDslDirection) =
  internalSafeNavigate(actionId = directions.actionId, args = directions.args)

fun NavController.safeNavigate(
  actionId: Int,
  args: Bundle
) {
  internalSafeNavigate(actionId = actionId, args = args)
}

fun NavController.safeNavigate(
  actionId: Int,
  args: Parcelable
) {
  internalSafeNavigate(actionId = actionId, args = args)
}

fun NavController.safeNavigate(
  actionId: Int,
  args: Bundle,
  navOptions: NavOptions?
) {
  internalSafeNavigate(actionId = actionId, args = args, navOptions = navOptions)
}

fun NavController.safeNavigate(
  actionId: Int,
  args: Parcelable,
  navOptions: NavOptions?
) {
  internalSafeNavigate(actionId = actionId, args = args, navOptions = navOptions)
}

private fun NavController.internalSafeNavigate(
  actionId: Int,
  args: Parcelable,
  navOptions: NavOptions? = null
) {
  // Converts the arguments so the Bundle overload performs the single validity check.
  internalSafeNavigate(actionId, args.toBundle(), navOptions)
}

private fun NavController.internalSafeNavigate(
  actionId: Int,
  args: Bundle,
  navOptions: NavOptions? = null
) {
  // Fall back to the graph's actions when the current destination doesn't have the action.
  val action =
    currentDestination?.getAction(actionId) ?: graph.getAction(actionId)
  // Example: the current destination has id 5 and the action targets 5, so the call is logged, not
  // navigated.
  if (action == null || currentDestination?.id == action.destinationId) {
    logInvalidNavigation(actionId, args)
  } else {
    navigate(actionId, args, navOptions)
  }
}

private fun NavController.logInvalidNavigation(destinationId: Int, args: Bundle) {
  val currentResId = currentDestination?.id
  try {
    // Reads NavController's private mContext field by reflection to turn the resource id into a
    // readable name; if that fails, the catch logs the raw id instead.
    val mContextField = NavController::class.java.getDeclaredField("mContext")
    mContextField.isAccessible = true

    val context = mContextField.get(this) as Context
    val currentName = if (currentResId == null) {
      "none"
    } else {
      // getResourceName throws for an unknown id, which the catch below turns into the raw-id log.
      context.resources.getResourceName(currentResId) ?: "none"
    }
    Logs.logException(IllegalArgumentException("Invalid navigation: currentDestination=$currentName destinationId=$destinationId args=$args"))
  } catch (e: Exception) {
    Logs.logException(IllegalArgumentException("Invalid navigation: currentDestination=$currentResId destinationId=$destinationId args=$args", e))
  }
}

fun NavController.safeNavigate(
  uri: Uri,
  navOptions: NavOptions?
) {
  navigate(uri, navOptions)
}

fun NavController.safeNavigate(uri: Uri) {
  navigate(uri)
}

/**
 * Exits a navigation flow by navigating to the flowId and popping up to and including the flowId.
 */
fun NavController.exitFlow(flowId: Int) =
  navigate(
    flowId,
    null,
    NavOptions.Builder()
      .setPopUpTo(flowId, true)
      .build()
  )
