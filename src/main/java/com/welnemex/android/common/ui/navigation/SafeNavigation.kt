package com.welnemex.android.common.ui.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavController

/*
 * Plain forms of the NavController.safeNavigate extensions, for callers that pass the controller
 * as the first argument.
 */

fun safeNavigate(navController: NavController, actionId: Int, args: Bundle) =
    navController.safeNavigate(actionId, args)

fun safeNavigate(navController: NavController, actionId: Int, args: Parcelable) =
    navController.safeNavigate(actionId, args)
