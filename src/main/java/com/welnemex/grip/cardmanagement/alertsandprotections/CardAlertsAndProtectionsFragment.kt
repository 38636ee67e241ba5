/*
 * Shows a card's alerts and protections settings as a set of screens in one ViewFlipper, choosing
 * the visible child from the step in each view state the view model emits. Subviews and the list
 * controller send user actions straight to the view model, and the fragment only renders state and
 * reacts to one-off events (exit, toast-then-exit, snackbar). The view model is built from the
 * card id in the fragment arguments, so those arguments must be present before the view model is
 * first touched. Toolbar, progress dialog and confirmation dialog are refreshed on every render,
 * and dialog button and cancel events go back to the view model.
 */
package com.welnemex.grip.cardmanagement.alertsandprotections

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setFlipperView
import com.welnemex.android.paymentcard.model.CardId
import com.welnemex.android.paymentcard.navigation.PaymentCardDestinations
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseActivity
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.ALERTS_AND_PROTECTION
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.ALERT_SETTINGS
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.LOADING
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.LOCATIONS
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.MERCHANT_TYPES
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.MERCHANT_TYPE_DETAILS
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.SPENDING_LIMITS
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.TRANSACTION_TYPES
import com.welnemex.grip.cardmanagement.alertsandprotections.Step.TRANSACTION_TYPE_DETAILS
import com.welnemex.grip.cardmanagement.alertsandprotections.alertsettings.CardAlertSettingsView
import com.welnemex.grip.cardmanagement.alertsandprotections.locations.CardLocationsView
import com.welnemex.grip.cardmanagement.alertsandprotections.merchanttypes.CardMerchantTypesView
import com.welnemex.grip.cardmanagement.alertsandprotections.spendinglimits.CardSpendingLimitsView
import com.welnemex.grip.cardmanagement.alertsandprotections.transactiontypes.CardTransactionTypesView
import com.welnemex.grip.cardmanagement.alertsandprotections.typedescriptions.CardTypeDescriptionsController
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

/**
 * Hosts the alerts-and-protections flow and forwards confirmation dialog callbacks to the view
 * model.
 */
class CardAlertsAndProtectionsFragment
  : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {

  // Read on first access: a missing bundle entry or a Parcelable of another type becomes null
  // through the safe cast, and the !! then throws, so the fragment needs these arguments.
  val args by LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
      as? PaymentCardDestinations.CardAlertsAndProtections.Args)!!
  }

  // Built in onViewCreated around the view model rather than injected; touching it before then
  // throws because it is lateinit.
  lateinit var cardAlertsAndProtectionController: CardAlertsAndProtectionController
  // Also built in onViewCreated; render clears its data on each pass and fills it only for the two
  // detail steps.
  lateinit var cardDescriptionsController: CardTypeDescriptionsController
  @Inject lateinit var viewModelFactory: CardAlertsAndProtectionsViewModel.Factory

  // Created lazily through the injected factory, so inject must run before first use; the first
  // use also forces args.
  private val viewModel: CardAlertsAndProtectionsViewModel by viewModels {
    viewModelFactory.create(CardId(args.cardId))
  }

  private lateinit var cardAlertsAndProtectionList: RecyclerView
  private lateinit var cardDescriptionsList: RecyclerView
  private lateinit var cardMerchantTypesView: CardMerchantTypesView
  private lateinit var cardTransactionTypesView: CardTransactionTypesView
  private lateinit var cardLocationsView: CardLocationsView
  private lateinit var cardAlertSettingsView: CardAlertSettingsView
  private lateinit var cardSpendingLimitsView: CardSpendingLimitsView
  private lateinit var loadingView: View
  private lateinit var viewFlipper: ViewFlipper

  override fun inject(fragmentComponent: FragmentComponent) {
    fragmentComponent.inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View =
    inflater.inflate(R.layout.fragment_card_alerts_and_protections, container, false)

  // Assumes the context is a BaseActivity; any other host fails the cast with ClassCastException.
  private fun showSuccessSnackbar(message: Int) {
    val activity = requireContext() as BaseActivity
    activity.makeSnackbar(message, R.attr.body_text_completed_color, R.attr.primary_content_background_color)
      .show()
  }

  // The toast is shown before navigating back, so the message outlives the screen.
  private fun exitProcessWithToast(message: Int) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    exitProcess()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewFlipper = view.findViewById(R.id.card_alerts_and_protections_view_flipper)
    cardMerchantTypesView = view.findViewById(R.id.card_merchant_types_view)
    cardTransactionTypesView = view.findViewById(R.id.card_transaction_types_view)
    cardAlertSettingsView = view.findViewById(R.id.card_alert_settings_view)
    loadingView = view.findViewById(R.id.loading_view)
    cardLocationsView = view.findViewById(R.id.card_locations_view)
    cardAlertsAndProtectionList = view.findViewById(R.id.card_alerts_and_protection_list)
    cardDescriptionsList = view.findViewById(R.id.card_type_descriptions_list)
    cardSpendingLimitsView = view.findViewById(R.id.card_spending_limits_view)

    // Each subview gets the view model as its callbacks, so their user actions bypass the
    // fragment.
    cardMerchantTypesView.callbacks = viewModel
    cardTransactionTypesView.callbacks = viewModel
    cardAlertSettingsView.callbacks = viewModel
    cardLocationsView.callbacks = viewModel
    cardSpendingLimitsView.callbacks = viewModel
    // The controller also takes the view model, so taps on list rows reach it directly.
    cardAlertsAndProtectionController = CardAlertsAndProtectionController(viewModel)

    cardAlertsAndProtectionList.layoutManager = LinearLayoutManager(context)
    cardAlertsAndProtectionList.adapter = cardAlertsAndProtectionController.adapter

    cardDescriptionsController = CardTypeDescriptionsController()
    cardDescriptionsList.layoutManager = LinearLayoutManager(context)
    cardDescriptionsList.adapter = cardDescriptionsController.adapter

    // Observers are bound to the view lifecycle, so they stop when the view is destroyed and are
    // attached again if it is recreated.
    viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    viewModel.exitProcess.observe(viewLifecycleOwner) { exitProcess() }
    // Null event payloads are ignored; only a non-null resource id triggers the toast and exit.
    viewModel.exitProcessWithToast.observe(viewLifecycleOwner) {
      it?.let(this::exitProcessWithToast)
    }
    viewModel.showSuccessSnackbar.observe(viewLifecycleOwner) {
      it?.let(this::showSuccessSnackbar)
    }
  }

  override fun onResume() {
    super.onResume()
    // Assumes the host activity implements BaseNavigationFragmentCallbacks.
    with(activity as BaseNavigationFragmentCallbacks) {
      setHighlightedNavigationDrawerItem(SelectableNavigationItem.Accounts)
      showBackgroundImageAsSecondaryPage()
    }
  }

  // Applies a whole view state: toolbar first, then the visible screen, then both dialogs.
  private fun render(viewState: CardAlertsAndProtectionsViewState) {
    val activity = requireActivity() as ToolbarCallbacks

    activity.toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.Standard(
        title = StringProvider.stringProviderForResource(viewState.title),
        subtitle = viewState.subtitle?.asStringProvider(),
        navigationIcon = NavigationIcon.UpArrow,
      )
    )

    // Reset before the step switch so that a stale description list does not linger when the step
    // is not a detail step.
    cardDescriptionsController.data = null

    // Each non-loading step shows one flipper child and passes it the matching part of the state.
    // The !! on those parts means the view model must fill the part for the current step, e.g.
    // step LOCATIONS with a null cardLocationViewState throws.
    when (viewState.step) {
      LOADING -> shouldShowViewFlipper(loading = true)
      ALERTS_AND_PROTECTION -> {
        shouldShowViewFlipper(loading = false)
        viewFlipper.setFlipperView(cardAlertsAndProtectionList)
        cardAlertsAndProtectionController.data = viewState.cardAlertsAndProtectionListViewState
      }
      MERCHANT_TYPES -> {
        shouldShowViewFlipper(loading = false)
        viewFlipper.setFlipperView(cardMerchantTypesView)
        cardMerchantTypesView.render(viewState.cardMerchantTypesViewState!!)
      }
      TRANSACTION_TYPES -> {
        shouldShowViewFlipper(loading = false)
        viewFlipper.setFlipperView(cardTransactionTypesView)
        cardTransactionTypesView.render(viewState.cardTransactionTypesViewState!!)
      }
      LOCATIONS -> {
        shouldShowViewFlipper(loading = false)
        viewFlipper.setFlipperView(cardLocationsView)
        cardLocationsView.render(viewState.cardLocationViewState!!)
      }
      ALERT_SETTINGS -> {
        shouldShowViewFlipper(loading = false)
        viewFlipper.setFlipperView(cardAlertSettingsView)
        cardAlertSettingsView.render(viewState.cardAlertSettingsViewState!!)
      }
      TRANSACTION_TYPE_DETAILS -> {
        shouldShowViewFlipper(loading = false)
        // Both detail steps share the descriptions list and differ only in which description data
        // they pass.
        viewFlipper.setFlipperView(cardDescriptionsList)
        cardDescriptionsController.data = viewState.cardTransactionTypeDescriptionsViewState?.itemDescriptions
      }
      MERCHANT_TYPE_DETAILS -> {
        shouldShowViewFlipper(loading = false)
        viewFlipper.setFlipperView(cardDescriptionsList)
        cardDescriptionsController.data = viewState.cardMerchantTypeDescriptionsViewState?.itemDescriptions
      }
      SPENDING_LIMITS -> {
        shouldShowViewFlipper(loading = false)
        viewFlipper.setFlipperView(cardSpendingLimitsView)
        cardSpendingLimitsView.render(viewState.cardSpendingLimitsViewState!!)
      }
      // A null step leaves the visible screen as it was, though the toolbar and dialogs are still
      // refreshed.
      null -> Unit
    }

    // Called on every render with the possibly null message and a fixed tag, so one progress
    // dialog is tracked by that tag.
    renderProgressDialog(viewState.progressDialogMessage, TAG_PROGRESS_DIALOG)
    // Only the second element of the dialog pair is rendered; the first element is not used here.
    renderConfirmationDialog(viewState.dialog?.second, TAG_CONFIRMATION_DIALOG)
  }

  // The tag is passed along so the view model can tell which dialog was answered.
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type, tag)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled(tag)
  }

  // Goes back through the host activity; assumes the host implements
  // BaseNavigationFragmentCallbacks.
  private fun exitProcess() {
    with(activity as BaseNavigationFragmentCallbacks) {
      navigateToPreviousScreen()
    }
  }

  // Shows exactly one of the flipper and the loading view, e.g. loading = true hides the flipper
  // and shows the spinner.
  private fun shouldShowViewFlipper(loading: Boolean) {
    viewFlipper.isVisible = !loading
    loadingView.isVisible = loading
  }

  // Up presses go to the view model, which can move between steps instead of leaving the screen.
  override fun handleOnUpPress() {
    viewModel.onUpClicked()
  }

  // Returning true stops the host from handling back itself; leaving the screen happens only
  // through the view model's exit events.
  override fun onBackPressed(): Boolean {
    viewModel.onBackClicked()

    // Always treat back presses as handled
    return true
  }

  // Fixed tags used to find the progress and confirmation dialogs again on later renders.
  companion object {
    private const val TAG_PROGRESS_DIALOG = "tagProgressDialog"
    private const val TAG_CONFIRMATION_DIALOG = "tagConfirmationDialog"
  }
}
