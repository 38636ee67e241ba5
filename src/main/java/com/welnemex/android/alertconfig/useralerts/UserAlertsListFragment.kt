/*
 * Shows the user's alerts as a list with loading and empty states, and opens the settings for an
 * alert's type when a row is tapped. The list controller is built in onViewCreated, and then the
 * view model's view state is observed and drawn by render. Every render also passes the state's
 * dialog part to renderConfirmationDialog. Any dialog click or dismissal goes back to the view
 * model through cancelDialog.
 */
package com.welnemex.android.alertconfig.useralerts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.databinding.FragmentUserAlertsListBinding
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.widget.DividerDecorator

/**
 * The factory is a constructor argument, so the system can only recreate this fragment through a
 * FragmentFactory that supplies it.
 */
class UserAlertsListFragment(
  private val viewModelFactory: UserAlertsListViewModel.Factory
) : Fragment(R.layout.fragment_user_alerts_list),
  ViewStateConfirmationDialogFragment.Callbacks {

  companion object {
    private const val DIALOG_TAG = "DIALOG_TAG"
  }

  private val views by viewBindings { FragmentUserAlertsListBinding.bind(it) }
  /**
   * Assigned in onViewCreated before observation starts, because render reads it.
   */
  private lateinit var userAlertsListController: UserAlertsListController
  private val viewModel: UserAlertsListViewModel by viewModels { viewModelFactory.create() }

  override fun onResume() {
    super.onResume()
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.Standard(
        title = StringProvider.stringProviderForResource(R.string.user_alerts),
        navigationIcon = NavigationIcon.UpArrow
      )
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A tapped row navigates with its alert type's id as the argument.
    userAlertsListController = UserAlertsListController { alert ->
      findNavController().safeNavigate(
        AlertConfigDestinations.UserAlertsList.toAlertTypeSettings,
        AlertConfigDestinations.UserAlertTypeSettings.Args(alert.alertType.id)
      )
    }

    views.userAlertsList.addItemDecoration(
      DividerDecorator(
        context = requireContext(),
        itemDividerResource = R.drawable.indented_divider_20dps_with_height
      )
    )
    views.userAlertsList.adapter = userAlertsListController.adapter

    // Tied to the view lifecycle, so render stops running once the view and its bindings are
    // destroyed.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
  }

  private fun render(viewState: UserAlertsListViewState) {
    when (viewState) {
      UserAlertsListViewState.Loading -> {
        views.loadingLayout.visibility = View.VISIBLE
        views.emptyLayout.visibility = View.GONE
        views.userAlertsList.visibility = View.GONE
      }
      is UserAlertsListViewState.UserAlertsList -> {
        userAlertsListController.data = viewState.alerts

        views.loadingLayout.visibility = View.GONE
        // Emptiness is read from the adapter, so the data must be set first.
        views.emptyLayout.visibility =
          if (userAlertsListController.adapter.isEmpty()) View.VISIBLE
          else View.GONE
        views.userAlertsList.visibility =
          if (userAlertsListController.adapter.isEmpty()) View.GONE
          else View.VISIBLE
      }
    }

    // Runs for both states, including Loading.
    renderConfirmationDialog(viewState.dialogState, DIALOG_TAG)
  }

  override fun onDialogClicked(type: DialogButton, tag: String?) {
    // Button type and tag are ignored, so every click simply clears the dialog.
    viewModel.cancelDialog()
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.cancelDialog()
  }
}
