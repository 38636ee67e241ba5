/*
 * Hosts the navigation graph and registers an extra CustomTabNavigator on each NavController it
 * creates, so graph destinations can use that navigator alongside the default ones.
 */
package com.welnemex.grip.navigation

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.welnemex.android.common.navigation.CustomTabNavigator
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.grip.R

/**
 * Subclass of [NavHostFragment] that customizes the navigators.
 *
 * See [onCreateNavController] for details.
 */
class WelnemexMobileNavHostFragment : NavHostFragment() {

  override fun onCreateNavController(navController: NavController) {
    // Calling super first keeps the standard navigators registered before the custom one is added.
    super.onCreateNavController(navController)

    // The navigator is built from the current context, so this must run while the fragment is
    // attached, because requireContext throws otherwise.
    navController.navigatorProvider.addNavigator(
      CustomTabNavigator(
        requireContext(),
        requireContext().getColorIntFromAttr(R.attr.toolbar_color),
        R.style.AppTheme_Dialog,
        R.string.oops_something_went_wrong_on_our_end_please_try_again_later,
        R.string.ok
      )
    )
  }
}
