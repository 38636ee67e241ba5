/*
 * Shows an account's alert categories in a list and sends the user to the per-category alert
 * screen or to the legacy alerts screen. The account id read from the fragment arguments feeds
 * both the view model factory and the list controller. The controller is built in onViewCreated
 * before the view state is observed, because render writes into it. Each emitted state sets the
 * toolbar, switches the loading, empty and list views, and shows or hides the confirmation dialog.
 * Dismissing that dialog in any way tells the view model to clear it.
 */
package com.welnemex.android.alertconfig.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.navigation.AlertDestinations
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.databinding.FragmentAccountAlertCategoriesListBinding
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.alertconfig.presentation.AccountAlertCategoriesListController
import com.welnemex.android.alertconfig.presentation.AccountAlertCategoriesListViewModel
import com.welnemex.android.alertconfig.presentation.AccountAlertCategoriesListViewState
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.icons.IconResolver
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.widget.DividerDecorator

class AccountAlertCategoriesListFragment(
  private val viewModelFactory: AccountAlertCategoriesListViewModel.Factory,
  private val iconResolver: IconResolver,
) : Fragment(
  R.layout.fragment_account_alert_categories_list
),
  ViewStateConfirmationDialogFragment.Callbacks {
  /**
   * Binds lazily to the inflated layout, so it can only be used once the view exists.
   */
  private val views by viewBindings(FragmentAccountAlertCategoriesListBinding::bind)

  /**
   * The factory reads accountId, which reads the arguments, so the first access to the view model
   * needs the fragment arguments to be set.
   */
  private val viewModel: AccountAlertCategoriesListViewModel by viewModels { viewModelFactory.create(
    accountId = AccountId(accountId),
  ) }

  /**
   * The cast and the !! throw if the arguments lack this key or hold another Parcelable type, so
   * navigation must always supply these Args.
   */
  private val args by LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
      as? AlertConfigDestinations.AccountAlertCategoriesList.Args)!!
  }

  private val accountId by lazy {
    args.accountId
  }

  /**
   * Assigned in onViewCreated and read by render; reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var accountAlertCategoriesListController: AccountAlertCategoriesListController

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The category click reads the account name from the latest view state at click time, not when
    // the controller is built.
    accountAlertCategoriesListController =
      AccountAlertCategoriesListController(
        accountId = accountId,
        iconResolver = iconResolver,
        onLegacyAlertsItemClicked = {
          findNavController().safeNavigate(
            AlertConfigDestinations.AccountAlertCategoriesList.toLegacyAlerts,
            AlertDestinations.AccountAlertsAndProtections.Args(accountId = accountId),
          )
        },
        onCategoryItemClicked = { category ->
          findNavController().safeNavigate(
            AlertConfigDestinations.AccountAlertCategoriesList.toAccountAlertsList,
            AlertConfigDestinations.AccountAlertsList.Args(accountId = accountId, categoryId = category.id, accountName = viewModel.viewState.value.accountName)
          )
        },
      )
    views.accountAlertCategoriesList.addItemDecoration(DividerDecorator(requireContext(), itemDividerResource = R.drawable.indented_divider_60dps_with_height))
    views.accountAlertCategoriesList.adapter = accountAlertCategoriesListController.adapter
    // Observed with the view lifecycle, so render only runs while the view exists and after the
    // controller above is assigned.
    viewModel.viewState.observe(viewLifecycleOwner, ::render)
  }

  private fun render(viewState: AccountAlertCategoriesListViewState) {
    // Runs for every state, including Loading; the subtitle is left off while the account name is
    // null.
    renderToolbar(accountName = viewState.accountName)
    when (viewState) {
      is AccountAlertCategoriesListViewState.Loading -> {
        views.loadingLayout.visibility = View.VISIBLE
        views.emptyLayout.visibility = View.GONE
        views.accountAlertCategoriesList.visibility = View.GONE
      }
      is AccountAlertCategoriesListViewState.AccountAlertCategoriesList -> {
        val categoriesWithActiveAlertCount = viewState.categoriesWithActiveAlertCount
        // An empty category list does not leave the screen showing empty; it navigates on, and the
        // other views keep their previous visibility.
        if (categoriesWithActiveAlertCount.isEmpty()) {
          // Without any categories, go straight to the legacy alerts screen
          findNavController().safeNavigate(
            AlertConfigDestinations.AccountAlertCategoriesList.skipToLegacyAlerts,
            AlertDestinations.AccountAlertsAndProtections.Args(accountId = accountId)
          )
        } else {
          accountAlertCategoriesListController.data = categoriesWithActiveAlertCount
          views.loadingLayout.visibility = View.GONE
          // The empty layout and the list are toggled from the adapter's content after the new
          // data is set, so exactly one of them is visible.
          views.emptyLayout.visibility = if (accountAlertCategoriesListController.adapter.isEmpty) View.VISIBLE else View.GONE
          views.accountAlertCategoriesList.visibility = if (accountAlertCategoriesListController.adapter.isEmpty) View.GONE else View.VISIBLE }
      }
    }
    // Runs for every state, so the dialog follows the state's dialogState whether the list is
    // loading or loaded.
    renderConfirmationDialog(viewState.dialogState, DIALOG_TAG)
  }

  /**
   * The hosting activity must implement ToolbarCallbacks, or the cast throws ClassCastException.
   */
  private fun renderToolbar(accountName: String?) {
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.Standard(
        title = R.string.account_alerts.asStringProvider(),
        subtitle = accountName?.asStringProvider(),
        navigationIcon = NavigationIcon.UpArrow,
      )
    )
  }

  /**
   * Any button press clears the dialog in the view model, so the next render does not show it
   * again.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.cancelDialog()
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.cancelDialog()
  }

  companion object {
    /**
     * Lets renderConfirmationDialog find the dialog it showed earlier under the same tag.
     */
    private const val DIALOG_TAG = "DIALOG_TAG"
  }
}
