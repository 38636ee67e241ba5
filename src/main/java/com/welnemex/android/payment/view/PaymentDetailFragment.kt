/*
 * Shows the details of one payment. The navigation args supply the id used to build the view
 * model, and four child views share that view model as their callbacks. Every view state goes
 * through render, which updates the toolbar and both dialogs, fills in the child view that matches
 * the state's variant and switches visibility so only that one is shown. Menu, dialog, up and back
 * events are passed on to the view model. Its one-off events lead to the edit screen or the ask-us
 * dialog, or pop the back stack.
 */
package com.welnemex.android.payment.view

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.conversations.navigation.WelnemexMobileConversationsDestinations
import com.welnemex.android.payment.R
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailProgressView
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailProgressViewState
import com.welnemex.android.payment.presentation.paymentdetails.PaymentDetailViewModel
import com.welnemex.android.payment.presentation.paymentdetails.RecurringPaymentDetailsView
import com.welnemex.android.payment.presentation.paymentdetails.RecurringPaymentDetailsViewState
import com.welnemex.android.payment.presentation.paymentdetails.SinglePaymentDetailView
import com.welnemex.android.payment.presentation.paymentdetails.SinglePaymentDetailViewState

/**
 * Because the constructor takes a factory, Android can only recreate this fragment through a
 * FragmentFactory that supplies one.
 */
class PaymentDetailFragment(val factory: PaymentDetailViewModel.Factory) : Fragment(R.layout.fragment_payment_details), ViewStateConfirmationDialogFragment.Callbacks, NavigationOverride {

    /**
     * Reads the args bundled under a fixed key. requireArguments throws if no arguments are set,
     * and the safe cast followed by !! throws if the value is missing or has another type.
     */
    val args: PaymentDestinations.Payments.PaymentDetails.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? PaymentDestinations.Payments.PaymentDetails.Args)!!
    }

    /**
     * The producer runs when viewModel is first used in onViewCreated. If the fragment's
     * ViewModelStore already holds an instance, that instance is reused instead of a new one.
     */
    private val viewModel: PaymentDetailViewModel by viewModels {
        val id = PaymentId(args.paymentId)
        factory.create(id)
    }
    /**
     * All four views are set in onViewCreated, and render runs only from the observer registered
     * after that, so render never sees them uninitialized.
     */
    lateinit var progressView: PaymentDetailProgressView
    lateinit var recurringDetailView: RecurringPaymentDetailsView
    lateinit var singleDetailView: SinglePaymentDetailView
    lateinit var successView: PaymentDetailSuccessView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the two options-menu callbacks below are never called.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressView = view.findViewById(R.id.payment_details_progress)
        // Any user action in any child view reaches the same view model.
        progressView.callbacks = viewModel
        recurringDetailView = view.findViewById(R.id.payment_recurring_details)
        recurringDetailView.callbacks = viewModel
        singleDetailView = view.findViewById(R.id.payment_single_details)
        singleDetailView.callbacks = viewModel
        successView = view.findViewById(R.id.payment_details_success)
        successView.callbacks = viewModel

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so no
        // updates reach views that are no longer attached.
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(it)
        }

        viewModel.showEditPayment.observe(viewLifecycleOwner) {
            // A null emission throws here.
            navigateToEditPayment(it!!)
        }

        viewModel.askUsAboutThisPayment.observe(viewLifecycleOwner) {
            showAskUsAboutThisPayment(it!!)
        }

        viewModel.exitProcess.observe(viewLifecycleOwner) {
            // The emitted value is ignored; any emission leaves the screen.
            exitProcess()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.payment_details, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // This runs again after every state change, because render invalidates the options menu.
        menu.findItem(R.id.delete_payment).isVisible = viewModel.viewState.value.deleteEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.delete_payment -> {
                // Returning true marks the item as handled.
                viewModel.onDeleteClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showAskUsAboutThisPayment(paymentId: PaymentId) {
        findNavController().safeNavigate(
            PaymentDestinations.Payments.PaymentDetails.toAskUsAboutThisPayment,
            WelnemexMobileConversationsDestinations.AskUsAboutThisNounDialog.Args(
                paymentId = paymentId.id
            )
        )
    }

    override fun onResume() {
        super.onResume()
        (activity as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Payments)
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    override fun navigateUp(): Boolean {
        viewModel.onUpClicked()
        // The view model handles the event, and true marks it as handled.
        return true
    }

    override fun navigateBack(): Boolean {
        viewModel.onBackClicked()
        return true
    }

    companion object {
        /**
         * Both dialogs report back with their tag, so the view model can tell which one was
         * clicked or cancelled.
         */
        const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
        const val TAG_PROGRESS_DIALOG = "progressDialog"
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type, tag)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled(tag)
    }

    private fun render(viewState: PaymentDetailViewState) {
        // Triggers onPrepareOptionsMenu so the delete item follows deleteEnabled.
        activity?.invalidateOptionsMenu()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(title = viewState.title, navigationIcon = NavigationIcon.UpArrow)
        )
        // Both dialogs are driven from state on every emission.
        renderProgressDialog(viewState.progressDialogMessage, TAG_PROGRESS_DIALOG)
        renderConfirmationDialog(viewState.dialogState, TAG_CONFIRMATION_DIALOG)

        val childViewState = viewState.viewState
        // At most one of these four flags is true. If the state matches no variant, all are false
        // and every child view ends up hidden.
        val showProgress = childViewState is PaymentDetailViewState.ChildViewState.Progress
        val showRecurringDetailView = childViewState is PaymentDetailViewState.ChildViewState.RecurringDetails
        val showSingleDetailView = childViewState is PaymentDetailViewState.ChildViewState.SingleDetails
        val showSuccess = childViewState is PaymentDetailViewState.ChildViewState.Success

        if (showProgress) {
            // The cast holds only because this variant is also the child view's own state type.
            // The same holds for the three branches below.
            progressView.render(childViewState as PaymentDetailProgressViewState)
        } else if (showRecurringDetailView) {
            recurringDetailView.render(childViewState as RecurringPaymentDetailsViewState)
        } else if (showSingleDetailView) {
            singleDetailView.render(childViewState as SinglePaymentDetailViewState)
        } else if (showSuccess) {
            successView.render(childViewState as PaymentDetailSuccessViewState)
        }

        // Animate only when a child view that is currently hidden is about to be shown
        if (!(
            (progressView.isVisible || !showProgress) &&
                (recurringDetailView.isVisible || !showRecurringDetailView) &&
                (singleDetailView.isVisible || !showSingleDetailView) &&
                (successView.isVisible || !showSuccess)
            )
        ) {
            // For example, when progress is visible and SingleDetails arrives, singleDetailView is
            // hidden while its flag is true, so the transition starts. Rendering the same variant
            // again makes every term true and skips the transition. The call must come before the
            // visibility changes below so the transition captures the starting layout.
            TransitionManager.beginDelayedTransition(requireView() as ViewGroup)
        }

        // Every child is set each time, so the previously shown one is hidden.
        progressView.isVisible = showProgress
        recurringDetailView.isVisible = showRecurringDetailView
        singleDetailView.isVisible = showSingleDetailView
        successView.isVisible = showSuccess
    }

    private fun navigateToEditPayment(paymentId: PaymentId) {
        // Opens the payment process screen for the same payment id.
        findNavController().safeNavigate(
            PaymentDestinations.Payments.PaymentDetails.toPaymentProcess,
            PaymentDestinations.Payments.PaymentProcess.Args(
                paymentId = paymentId.id
            )
        )
    }

    private fun exitProcess() {
        // The boolean result of popBackStack is ignored.
        findNavController().popBackStack()
    }
}
