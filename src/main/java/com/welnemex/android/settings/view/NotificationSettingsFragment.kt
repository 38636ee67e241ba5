/*
 * Shows a single switch that mirrors and updates the user-level push notification setting held by
 * PushNotificationManager. The fragment may run on its own or inside SettingsDualPaneFragment. In
 * dual-pane mode it leaves the toolbar to the host, and when standalone it sets its own title and
 * up arrow. It always highlights the Settings drawer entry.
 */
package com.welnemex.android.settings.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentNotificationsBinding
import com.welnemex.android.settings.persistence.PushNotificationManager

class NotificationSettingsFragment(
    private val pushNotificationManager: PushNotificationManager,
) : Fragment(
    R.layout.fragment_notifications,
) {
  /**
   * Null when the parent is not SettingsDualPaneFragment. Lazy evaluation defers the cast until
   * first use in onResume, when the fragment is attached.
   */
  private val dualPaneViewModel: SettingsDualPaneViewModel? by lazy {
    (parentFragment as? SettingsDualPaneFragment)?.viewModel
  }

  private val views: FragmentNotificationsBinding by viewBindings(FragmentNotificationsBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A tap anywhere on the row flips the switch, which then fires the checked-change listener set
    // up below.
    views.notificationsSwitchRow.setOnClickListener {
      views.notificationsSwitch.toggle()
    }
    // The stored value is applied before the listener is attached, so setting the initial state
    // does not write back to the manager.
    views.notificationsSwitch.isChecked = pushNotificationManager.isUserNotificationsEnabled
    views.notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked != pushNotificationManager.isUserNotificationsEnabled) {
        // Writes only when the switch differs from the stored value, which skips redundant writes
        // to the setting.
        pushNotificationManager.isUserNotificationsEnabled = isChecked
      }
    }
  }

  /**
   * Runs on every resume, so the toolbar and drawer highlight are set again each time the fragment
   * returns to the foreground.
   */
  override fun onResume() {
    super.onResume()
    // Only configure the toolbar when not hosted inside the dual-pane settings screen
    if (dualPaneViewModel == null) {
      (requireActivity() as ToolbarCallbacks)
          .toolbarViewModel
          .updateToolbarConfiguration(
              ToolbarConfiguration.Standard(
                  StringProvider.stringProviderForResource(R.string.notifications),
                  navigationIcon = NavigationIcon.UpArrow,
              ),
          )
    }
    (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
        SelectableNavigationItem.Settings,
    )
    (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
        SelectableNavigationItem.Settings,
    )
  }
}
