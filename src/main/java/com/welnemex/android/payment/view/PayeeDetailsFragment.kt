/*
 * Shows one payee's details and payments as a list, driven by a view model built for that payee
 * from the navigation arguments. Menu taps, list callbacks and dialog results are passed to the
 * view model. What it emits is drawn here: view state fills the list and menu, events trigger
 * navigation and the success screen after a deletion, and dialog state shows confirmation and
 * progress dialogs. Menu item visibility comes from the latest view state, so each state change
 * invalidates the options menu to work it out again.
 */
package com.welnemex.android.payment.view

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.navigation.SuccessNavigation
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.navigation.SuccessViewStyling
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.R
import com.welnemex.android.payment.databinding.PayeeDetailsBinding
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsController
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModel
import com.welnemex.android.payment.presentation.payeedetails.PayeeDetailsViewModelFactory

/**
 * The factory arrives through the constructor, so the fragment must be created by a fragment
 * factory that can supply it rather than by the default no-argument path.
 */
class PayeeDetailsFragment(
  factory: PayeeDetailsViewModelFactory
) : Fragment(R.layout.payee_details), ViewStateConfirmationDialogFragment.Callbacks {

  /**
   * Read lazily from the bundle on first use. If the key is missing or holds another type, the
   * safe cast gives null and the non-null assertion throws.
   */
  private val args by LazyValueHolder {
    (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
      as? PaymentDestinations.Payments.PayeeDetails.Args)!!
  }

  /**
   * The view model is tied to this payee's id and is created on first access, from either
   * onViewCreated or onPrepareOptionsMenu.
   */
  private val viewModel by viewModels<PayeeDetailsViewModel> {
    factory.create(PayeeId(args.payeeId))
  }
  private val views by viewBindings(PayeeDetailsBinding::bind)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this call the options menu callbacks below are never invoked for this fragment.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater.inflate(R.menu.menu_payee_details, menu)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    super.onPrepareOptionsMenu(menu)
    // Before any view state has arrived the value is null, so both items start hidden.
    menu.findItem(R.id.delete_payee).isVisible = viewModel.viewState.value?.showDelete ?: false
    menu.findItem(R.id.edit_payee).isVisible = viewModel.viewState.value?.showEdit ?: false
  }

  /**
   * Handled items return true so the event stops here; other ids go to the default handling.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.delete_payee -> {
        viewModel.onDeletePayeeClicked()
        true
      }
      R.id.edit_payee -> {
        viewModel.onEditPayeeClicked()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val payeeDetailsController = PayeeDetailsController(
      requireContext(),
      viewModel::onPaymentClicked,
      viewModel::onMakeAPayment,
      viewModel::onEditRecurringPayment,
      { phoneNumber ->
        requireActivity().run { callPhoneNumber(phoneNumber) }
      }
    )
    views.payeeDetails.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = payeeDetailsController.adapter
    }
    // Each emission updates both the list and the menu, so they stay consistent with the same
    // state.
    viewModel.viewState.observe(viewLifecycleOwner) {
      // A loaded state without a payee means there is nothing left to show here
      if (it != null && it.payee == null) {
        // Only a non-null state with no payee pops the screen. A null state just clears the list.
        // The lines below still run after the pop.
        findNavController().popBackStack()
      }
      payeeDetailsController.payee = it?.payee
      payeeDetailsController.payments = it?.payments
      // Makes the system call onPrepareOptionsMenu again, which re-reads showDelete and showEdit
      // from this new state.
      requireActivity().invalidateOptionsMenu()
    }
    viewModel.navigation.observeWith(this)
    // If the event carries no payee name, the message falls back to the generic payee string.
    viewModel.navigateToSuccessScreen.observe(viewLifecycleOwner) { payeeName ->
      findNavController().safeNavigate(
        PaymentDestinations.Payments.PayeeDetails.toSuccess,
        CommonDestinations.Success.Args(
          configuration = SuccessViewConfiguration.Builder(
            title = getString(R.string.payee_deleted),
            primaryButtonText = getString(R.string.ok)
          ).withPrimaryMessage(
            getString(R.string.payee_has_been_deleted, payeeName ?: getString(R.string.payee))
          ).build(),
          primaryNavigation = SuccessNavigation.Back,
          styling = SuccessViewStyling(
            screenTitle = getString(R.string.delete_payee),
            headerImage = R.drawable.graphic_generic_confirmation,
            headerColor = R.attr.body_text_completed_color,
            headerIcon = R.drawable.icon_check_24dp,
            headerIconColor = R.attr.body_text_completed_color,
            headerIconBackgroundColor = R.attr.primary_content_background_color
          )
        )
      )
    }
    viewModel.dialogState.observe(viewLifecycleOwner) {
      // The two tags keep the confirmation and progress dialogs apart, so each render call updates
      // only its own dialog.
      renderConfirmationDialog(it.dialog?.first, DIALOG)
      renderProgressDialog(it.progressMessage, PROGRESS)
    }
  }

  /**
   * The tag is ignored, so every button result goes to the view model whichever dialog raised it.
   */
  override fun onDialogClicked(type: DialogButton, tag: String?) {
    viewModel.onDialogClicked(type)
  }

  override fun onDialogCancelled(tag: String?) {
    viewModel.onDialogCancelled()
  }

  /**
   * Runs on every return to this screen so the shared toolbar and drawer show this screen's
   * settings. The casts throw if the host activity does not implement both interfaces.
   */
  override fun onResume() {
    super.onResume()
    (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
      ToolbarConfiguration.Standard(
        title = StringProvider.stringProviderForResource(R.string.payee_details),
        navigationIcon = NavigationIcon.UpArrow
      )
    )
    (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(
      SelectableNavigationItem.Payments
    )
  }

  companion object {
    private const val DIALOG = "DIALOG"
    private const val PROGRESS = "PROGRESS"
  }
}
