/*
 * Runs the alert preferences screen for one account. onCreate builds the view model from the
 * injected factory and the account id in the arguments, so factory must be set before that point.
 * onViewCreated attaches the controller's adapter to the list and observes view state. Each state
 * is rendered in turn: the toolbar is updated, the controller gets the state, the configure-alert
 * dialog is shown or dismissed, the confirmation dialog is rendered, and Exit navigation goes
 * back. Dialog clicks and cancellations are passed to the view model.
 */
package com.welnemex.grip.alert

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.navigation.AlertDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class AlertsConfigurationFragment :
    BaseFragment(),
    ViewStateConfirmationDialogFragment.Callbacks {
  @Inject lateinit var factory: AlertsConfigurationViewModel.Factory
  private lateinit var recyclerView: RecyclerView
  lateinit var viewModel: AlertsConfigurationViewModel
  /**
   * The lambdas read viewModel only when a row is clicked, so the controller can be built at field
   * init before the lateinit viewModel is assigned in onCreate.
   */
  var controller = AlertsConfigurationController(
      { viewModel.onEditAlertClicked(it) },
      { viewModel.onAddAlertClicked(it) }
  )

  // Navigation args are read lazily from the fragment arguments bundle
  private val argsHolder = LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
        as? AlertDestinations.AlertsConfiguration.Args)!!
  }
  /**
   * The first read throws if the arguments have no parcelable under that key or it is of another
   * type, because the safe cast gives null and then !! fails.
   */
  private val args get() = argsHolder.value

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val accountId = AccountId(args.accountId)
    viewModel = factory.create(this, accountId)
  }

  override fun inject(fragmentComponent: FragmentComponent) = fragmentComponent.inject(this)

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.fragment_alerts_configuration, container, false)

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    recyclerView = view.findViewById(R.id.list)
    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.adapter = controller.adapter
    // Observing with viewLifecycleOwner stops render calls once the view is destroyed, so
    // recyclerView is never touched after that.
    viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The controller is a fragment field and outlives each view, so its adapter is detached here
    // to keep the destroyed RecyclerView from staying linked to it.
    recyclerView.adapter = null
  }

  override fun handleOnUpPress() {
    super.handleOnUpPress()
    navigateToPreviousScreen()
  }

  override fun onBackPressed(): Boolean {
    super.onBackPressed()
    navigateToPreviousScreen()
    return true
  }

  override fun onDialogClicked(
      type: DialogButton,
      tag: String?
  ) {
    viewModel.onDialogClicked(type)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled()
  }

  private fun render(state: AlertsConfigurationViewState) {
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
        ToolbarConfiguration.Standard(
            title = StringProvider.stringProviderForResource(R.string.alert_preferences),
            subtitle = state.accountTitle.asStringProvider(),
            navigationIcon = NavigationIcon.UpArrow
        )
    )
    controller.state = state

    // A non-null configureAlertViewState shows the dialog and null dismisses it; also returns its
    // non-null receiver, so the run branch runs only on null.
    state.configureAlertViewState?.also {
      showConfigureAlertDialog()
    }
        ?: run { hideConfigureAlertDialog() }


    renderConfirmationDialog(state.dialog, TAG_CONFIRMATION_DIALOG)
    // The check runs on every render, so each state that still carries Exit navigates back again.
    if (state.navigation == AlertConfigurationNavigation.Exit) {
      navigateToPreviousScreen()
    }
  }

  private fun navigateToPreviousScreen() {
    (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
  }

  private fun showConfigureAlertDialog() {
    // Renders repeat while the configure state stays non-null, so the tag lookup stops a second
    // dialog being stacked and reuses one the child manager restored.
    if (findConfigureAlertDialog() == null) {
      ConfigureAlertDialogFragment.newInstance(args.accountId)
          .show(childFragmentManager, TAG_CONFIGURE_ALERT_DIALOG)
    }
  }

  private fun hideConfigureAlertDialog() {
    findConfigureAlertDialog()?.dismiss()
  }

  override fun onResume() {
    super.onResume()
    (activity as BaseNavigationFragmentCallbacks)
        .setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
  }

  /**
   * Returns null when no fragment has this tag or the one found is not a
   * ConfigureAlertDialogFragment.
   */
  fun findConfigureAlertDialog() =
      childFragmentManager.findFragmentByTag(TAG_CONFIGURE_ALERT_DIALOG) as? ConfigureAlertDialogFragment

  companion object {
    const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
    const val TAG_CONFIGURE_ALERT_DIALOG = "configureAlertDialog"
  }
}
