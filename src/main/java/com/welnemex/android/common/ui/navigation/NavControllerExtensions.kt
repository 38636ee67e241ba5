/*
 * Checks whether a destination is on the fragment's navigation back stack, treating the lookup's
 * IllegalArgumentException as absent.
 */
package com.welnemex.android.common.ui.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

fun Fragment.containsBackStackEntry(destinationId: Int): Boolean {
  return try {
    findNavController().getBackStackEntry(destinationId)
    true
  } catch (iae: IllegalArgumentException) {
    // The controller doesn't have this destination.
    false
  }
}
