/*
 * Shows the settings list screen: a SettingsListController supplies the RecyclerView adapter, and
 * the controller's click and toggle callbacks go to SettingsListViewModel. The view model's
 * LiveData streams then drive the list data, the loading view, the confirmation and progress
 * dialogs, and one-off actions that are handed to the host activity or the context. When the
 * fragment sits inside SettingsDualPaneFragment, it shares that parent's view model in both
 * directions: the selected detail comes down to highlight a list row, and chosen details go up
 * through setDetails. The controller must exist before any observer renders.
 */
package com.welnemex.android.settings.view.settingslist

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NotificationChannelId
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.goToNotificationChannelSettings
import com.welnemex.android.common.ui.launchSendFeedback
import com.welnemex.android.common.ui.observeNonNull
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.FragmentSettingsBinding
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewState
import com.welnemex.android.settings.view.SettingsDualPaneDetail
import com.welnemex.android.settings.view.SettingsDualPaneFragment
import com.welnemex.android.settings.view.SettingsDualPaneViewModel
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.view.UserNavigation

class SettingsListFragment(
  private val defaultNotificationChannelId: NotificationChannelId,
  factory: SettingsListViewModel.Factory,
) : Fragment(R.layout.fragment_settings), ViewStateConfirmationDialogFragment.Callbacks {

  private val viewModel by viewModels<SettingsListViewModel> { factory.create() }
  /**
   * Null unless the parent fragment is SettingsDualPaneFragment, so whether it is null is what
   * marks dual-pane (tablet) mode throughout this class.
   */
  private val dualPaneViewModel: SettingsDualPaneViewModel? by lazy {
    (parentFragment as? SettingsDualPaneFragment)?.viewModel
  }

  /**
   * Assigned in onViewCreated before the observers are registered, because render writes to it.
   */
  private lateinit var controller: SettingsListController

  private val views by viewBindings(FragmentSettingsBinding::bind)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)

    controller =
      SettingsListController(
        settingsItemClickListener = { type ->
          viewModel.onSettingsListItemClicked(type, isTablet = dualPaneViewModel != null)
        },
        settingsToggleListener = { type, isThisYouToggleOn ->
          viewModel.onSettingsListItemToggled(type, isThisYouToggleOn)
        },
      )

    views.settingsList.layoutManager = LinearLayoutManager(requireContext())
    views.settingsList.adapter = controller.adapter

    // Keeps the highlighted row in step with the detail pane; in single-pane mode nothing is
    // observed.
    dualPaneViewModel?.detailItem?.observe(viewLifecycleOwner) { detailItem ->
      controller.selectedItemType = detailItem
    }

    viewModel.viewState.observe(viewLifecycleOwner) { viewState -> render(viewState) }
    viewModel.dialogState.observe(viewLifecycleOwner) { dialogState ->
      renderConfirmationDialog(dialogState.dialog?.second, tag = DIALOG)
      // Progress text is passed only while showInstitutionLinkProgress is true; otherwise null is
      // passed.
      renderProgressDialog(
        if (dialogState.showInstitutionLinkProgress) R.string.loading_ellipses else null,
        tag = PROGRESS,
      )
    }
    viewModel.navigation.observeWith(this)
    viewModel.showDualPaneDetail.observeNonNull(viewLifecycleOwner) { detail ->
      dualPaneViewModel?.setDetails(detail)
    }
    viewModel.addUser.observe(viewLifecycleOwner) { (requireActivity() as? UserNavigation)?.addUser() }
    viewModel.signOut.observe(viewLifecycleOwner) {
      (requireActivity() as? UserNavigation)?.deleteUserFromSettings(SignOutReason.SignOut)
    }
    viewModel.switchUser.observe(viewLifecycleOwner) {
      (requireActivity() as? UserNavigation)?.switchUser()
    }
    viewModel.launchSendFeedback.observeNonNull(viewLifecycleOwner) { feedback ->
      requireContext().launchSendFeedback(
        supportEmails = feedback.supportEmails,
        report = feedback.report,
      )
    }
    viewModel.launchNotificationChannelSettingsIntent.observe(viewLifecycleOwner) {
      // Notification channels start at API 26 (O), so on older devices this event does nothing.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        requireContext().goToNotificationChannelSettings(defaultNotificationChannelId)
      }
    }
    // A plain cast, unlike the UserNavigation casts above, so the host activity must implement
    // NavigationDrawerCallbacks.
    viewModel.openDevOptions.observe(viewLifecycleOwner) {
      (requireActivity() as NavigationDrawerCallbacks).openDevOptions()
    }
  }

  private fun render(viewState: SettingsListViewState) {
    // Must run before loadingView's visibility is changed below, because it reads the old
    // visibility to detect the end of loading.
    autoSelectUserProfileIfNecessary(viewState)

    views.loadingView.isVisible = viewState.isLoading
    views.settingsList.isGone = viewState.isLoading
    controller.data = viewState
  }

  private fun autoSelectUserProfileIfNecessary(viewState: SettingsListViewState) {
    // True only on the first non-loading state after loadingView was visible. For example, states
    // loading then loaded give true once; a later loaded state gives false, since render has
    // already hidden the view.
    val justStoppedLoading =
      !viewState.isLoading &&
        views.loadingView.isVisible

    val isDualPane = dualPaneViewModel != null
    val detailItem = dualPaneViewModel?.detailItem?.value

    // Picks a default only when nothing is selected yet, so a detail the user chose is not
    // replaced.
    if (justStoppedLoading && isDualPane && detailItem == null) {
      dualPaneViewModel?.setDetails(
        if (viewState.userProfileRequired) {
          // userProfileRequired chooses AggUserProfile; otherwise CoreUserProfile is shown.
          SettingsDualPaneDetail.AggUserProfile
        } else {
          SettingsDualPaneDetail.CoreUserProfile
        },
      )
    }
  }

  override fun onResume() {
    super.onResume()

    // Reapplied on every resume; the host activity must implement ToolbarCallbacks and
    // NavigationDrawerCallbacks, since both are plain casts.
    val title =
      ToolbarConfiguration.Standard(
        R.string.settings.asStringProvider(),
        navigationIcon = NavigationIcon.Drawer,
      )
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      title,
    )

    (requireActivity() as NavigationDrawerCallbacks)
      .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
    (requireActivity() as NavigationDrawerCallbacks)
      .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Settings)
  }

  override fun onDialogClicked(
    type: DialogButton,
    tag: String?,
  ) {
    // The tag is not read, so a click from any dialog reaches the same handler.
    viewModel.onDialogClicked(type)
  }

  override fun onDialogCancelled(tag: String?) {
    // Cancelling any dialog, whatever its tag, is reported as a dismissal.
    viewModel.onDialogDismissed()
  }

  /**
   * Separate tags let the confirmation and progress dialogs be shown and removed independently.
   */
  companion object {
    const val DIALOG = "dialog"
    const val PROGRESS = "progress"
  }
}
