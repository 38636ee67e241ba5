/*
 * Runs a multi-step payment screen whose steps come from a PaymentProcessViewModel built from the
 * optional payee and payment ids in the navigation arguments. User input from menu items, up and
 * back presses, dialog buttons and payee list actions is forwarded to the view model. Its
 * viewState LiveData is rendered into the toolbar, the child views, the progress, confirmation and
 * filter dialogs, and the page shown in a ViewFlipper. Dialog steps share one child DialogFragment
 * slot under a single tag, which is swapped or removed as the step changes. Views and the list
 * controller are bound in onViewCreated before the state observer is registered, because render
 * touches all of them.
 */
package com.welnemex.grip.payment.process

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ViewFlipper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.widget.SuccessView
import com.welnemex.android.common.ui.widget.populate
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.navigation.PayeeDestinations
import com.welnemex.android.payee.view.PaymentFromAccountDialogFragment
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.presentation.payeelist.PayeeListController
import com.welnemex.android.payment.view.PayeeFilterDialogFragment
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.navigation.DashboardNavigation
import com.welnemex.grip.payment.process.configuration.ManageRecurringPaymentDialogFragment
import com.welnemex.grip.payment.process.configuration.PaymentConfigurationView
import com.welnemex.grip.payment.process.end.PaymentEndDialogFragment
import com.welnemex.grip.payment.process.frequency.PaymentFrequencySelectionDialog
import com.welnemex.grip.payment.process.notes.PaymentNotesDialogFragment
import com.welnemex.grip.payment.process.startdate.PaymentStartDateSelectionDialogFragment
import com.welnemex.grip.view.ProcessLoadingView
import com.welnemex.grip.widget.payment.ProvidePayeeAddressView
import javax.inject.Inject

/**
 * A screen of the payment flow that is also the callback target for confirmation dialogs and the
 * parent the payee filter dialog looks for; each callback just forwards to the view model.
 */
class PaymentProcessFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks,
    PayeeFilterDialogFragment.PayeeFilterDialogParentFragment {

    /**
     * These views are looked up in onViewCreated, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentViewFlipper: ViewFlipper
    lateinit var loadingView: ProcessLoadingView
    lateinit var paymentPayeeSelection: RecyclerView
    lateinit var paymentPayeeAddress: ProvidePayeeAddressView
    lateinit var paymentConfigurationView: PaymentConfigurationView
    lateinit var paymentSuccessView: SuccessView

    /**
     * Rebuilt on every onViewCreated; render pushes a new list state into it only while the step
     * is PAYEE_SELECTION.
     */
    private lateinit var payeeSelectionController: PayeeListController

    /**
     * Filled by inject(), and it must be set before viewModel is first read, because the
     * viewModels delegate calls this factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: PaymentProcessViewModel.Factory


    /**
     * Scoped to this fragment, so child dialogs and the view share one instance. A missing id in
     * the args stays null instead of being wrapped, so a fresh payment with no payee passes null
     * for both.
     */
    override val viewModel: PaymentProcessViewModel by viewModels {
        viewModelFactory.create(
            args.payeeId?.let { PayeeId(it) },
            args.paymentId?.let { PaymentId(it) }
        )
    }

    // Navigation arguments are passed as a single parcelable in the fragment's arguments bundle
    val args: PaymentDestinations.Payments.PaymentProcess.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                as? PaymentDestinations.Payments.PaymentProcess.Args)!!
    }

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called, and the add
        // and delete items never appear.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()

        // The host activity must implement BaseNavigationFragmentCallbacks, otherwise this cast
        // throws. The drawer highlight, background and screen description are reapplied on each
        // resume.
        val activity = activity as BaseNavigationFragmentCallbacks
        activity.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Payments)
        activity.showBackgroundImageAsSecondaryPage()
        activity.setScreenDescription(getString(R.string.payment))
    }

    override fun onPause() {
        super.onPause()

        // Hides the keyboard, for example one opened by the payee search field, using the payee
        // list as the view it is hidden from.
        ViewUtil.hideKeyboard(paymentPayeeSelection)
    }

    /**
     * Child dialogs are restored by the fragment manager after recreation, so they get their view
     * model here rather than at creation. Each is handed this same viewModel as the interface it
     * needs.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        // ManageRecurringPaymentDialogFragment takes the view model through its callbacks field,
        // while the other step dialogs take it through viewModel. The first read of viewModel here
        // may be what creates it.
        if (childFragment is ManageRecurringPaymentDialogFragment) {
            childFragment.callbacks = viewModel
        } else if (childFragment is PaymentFromAccountDialogFragment) {
            childFragment.viewModel = viewModel
        } else if (childFragment is PaymentFrequencySelectionDialog) {
            childFragment.viewModel = viewModel
        } else if (childFragment is PaymentNotesDialogFragment) {
            childFragment.viewModel = viewModel
        } else if (childFragment is PaymentStartDateSelectionDialogFragment) {
            childFragment.viewModel = viewModel
        } else if (childFragment is PaymentEndDialogFragment) {
            childFragment.viewModel = viewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_payment_process, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        paymentViewFlipper = view.findViewById(R.id.payment_process_view)
        loadingView = view.findViewById(R.id.loading_view)
        paymentPayeeSelection = view.findViewById(R.id.payment_payee_selection)

        // Callbacks in order are payee chosen, open filter, a handler left empty here, search text
        // changed and search cleared.
        payeeSelectionController = PayeeListController(
            requireContext(),
            { viewModel.onPayeeSelected(it) },
            { viewModel.showPayeeFilter() },
            { },
            { viewModel.payeeSearchTextChanged(it) },
            { viewModel.clearPayeeSearch() }
        )
        paymentPayeeSelection.adapter = payeeSelectionController.adapter
        paymentPayeeSelection.layoutManager = LinearLayoutManager(requireContext())

        paymentConfigurationView = view.findViewById(R.id.payment_configuration)
        // The view model also serves as the callbacks for the configuration, address and success
        // views. The casts below throw if it stops implementing those interfaces.
        paymentConfigurationView.callbacks = viewModel

        paymentPayeeAddress = view.findViewById(R.id.payment_payee_address)
        paymentPayeeAddress.setCallbacks(viewModel as ProvidePayeeAddressView.Callbacks)

        paymentSuccessView = view.findViewById(R.id.payment_success)
        paymentSuccessView.setCallbacks(viewModel as SuccessView.Callbacks)

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed. LiveData delivers the latest state again when the view starts, which
        // re-renders after recreation.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        // The emitted values are ignored, and each emission only triggers the matching navigation.
        viewModel.showAddPayee.observe(viewLifecycleOwner) { showAddPayeeFragment() }
        viewModel.exitProcess.observe(viewLifecycleOwner) { exitProcess() }
        viewModel.exitToDashboard.observe(viewLifecycleOwner) { exitToDashboard() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.payment_process, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Relies on viewState already holding a value when the menu is prepared. render
        // invalidates the menu so this is re-evaluated on every state.
        menu.findItem(R.id.add_payee).isVisible = viewModel.viewState.value!!.showAddPayee
    }

    /**
     * Returns true for the two items handled here so they are not passed on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.add_payee) {
            viewModel.onAddPayeeSelected()
            return true
        } else if (itemId == R.id.delete_payment) {
            viewModel.onDeletePaymentClicked()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The up arrow does not pop directly; the view model decides whether to step back, confirm or
     * exit.
     */
    override fun handleOnUpPress() {
        viewModel.onUpClicked()
    }

    /**
     * Always consumes back so the host does not pop the screen; exits come through the exitProcess
     * or exitToDashboard events instead.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackClicked()
        return true // handled
    }

    /**
     * The tag is ignored because the confirmation dialog is the only one reporting here.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    private fun render(state: PaymentProcessViewState) {
        // Forces onPrepareOptionsMenu to run again so the add payee item follows
        // state.showAddPayee.
        activity?.invalidateOptionsMenu()

        // Read before the step switch so each branch can decide whether the dialog in the shared
        // slot must be kept, swapped or removed.
        val currentFragment = childFragmentManager.findFragmentByTag(TAG_CURRENT_FRAGMENT) as? DialogFragment
        val toolbarViewModel = (requireActivity() as ToolbarCallbacks).toolbarViewModel

        // A null title becomes an empty string provider, so the toolbar always receives a title.
        val title = state.title ?: "".asStringProvider()
        val toolbar: ToolbarConfiguration = ToolbarConfiguration.Standard(
            title = title,
            subtitle = state.subtitle,
            navigationIcon = NavigationIcon.UpArrow
        )
        toolbarViewModel.updateToolbarConfiguration(toolbar)

        paymentConfigurationView.render(state.paymentConfigurationState)
        paymentSuccessView.populate(
            title = state.paymentSuccessState.title.provideString(requireContext()),
            primaryButtonText = state.paymentSuccessState.button.provideString(requireContext()),
            primaryMessage = state.paymentSuccessState.message?.provideString(requireContext())
        )

        // These helpers show or dismiss their dialogs under fixed tags, so repeated renders reuse
        // an existing dialog.
        renderProgressDialog(state.progressDialogMessage, TAG_PROGRESS_DIALOG)
        renderConfirmationDialog(state.dialogState, TAG_CONFIRMATION_DIALOG)

        renderFilterDialog(state.showFilterDialog)

        // Dialog steps keep the configuration page behind the dialog, and other steps remove any
        // step dialog. For example, going from FREQUENCY to START_DATE finds
        // PaymentFrequencySelectionDialog in the slot and replaces it, while a second START_DATE
        // render finds the right dialog and does nothing.
        when (state.step) {
            PaymentProcessStep.PAYEE_SELECTION -> {
                setFlipperView(paymentPayeeSelection)
                // payeeListState() is only computed on this step.
                payeeSelectionController.state = state.payeeListState()
                clearCurrentFragment(currentFragment)
            }
            PaymentProcessStep.LOADING -> {
                setFlipperView(loadingView)
                clearCurrentFragment(currentFragment)

            }
            PaymentProcessStep.CONFIGURATION -> {
                setFlipperView(paymentConfigurationView)
                clearCurrentFragment(currentFragment)
            }
            PaymentProcessStep.MANAGE_RECURRING_PAYMENT -> {
                setFlipperView(paymentConfigurationView)
                if (currentFragment !is ManageRecurringPaymentDialogFragment) {
                    replaceCurrentFragment(
                        currentFragment,
                        ManageRecurringPaymentDialogFragment.newInstance()
                    )
                }
            }
            PaymentProcessStep.ACCOUNT -> {
                setFlipperView(paymentConfigurationView)
                if (currentFragment !is PaymentFromAccountDialogFragment) {
                    replaceCurrentFragment(
                        currentFragment,
                        PaymentFromAccountDialogFragment.newInstance()
                    )
                }
            }
            PaymentProcessStep.FREQUENCY -> {
                setFlipperView(paymentConfigurationView)
                if (currentFragment !is PaymentFrequencySelectionDialog) {
                    replaceCurrentFragment(
                        currentFragment,
                        PaymentFrequencySelectionDialog.newInstance()
                    )
                }
            }
            PaymentProcessStep.START_DATE -> {
                setFlipperView(paymentConfigurationView)
                if (currentFragment !is PaymentStartDateSelectionDialogFragment) {
                    replaceCurrentFragment(
                        currentFragment,
                        PaymentStartDateSelectionDialogFragment.newInstance()
                    )
                }
            }
            PaymentProcessStep.END -> {
                setFlipperView(paymentConfigurationView)
                if (currentFragment !is PaymentEndDialogFragment) {
                    replaceCurrentFragment(
                        currentFragment,
                        PaymentEndDialogFragment.newInstance()
                    )
                }
            }
            PaymentProcessStep.NOTES -> {
                setFlipperView(paymentConfigurationView)
                if (currentFragment !is PaymentNotesDialogFragment) {
                    replaceCurrentFragment(
                        currentFragment,
                        PaymentNotesDialogFragment.newInstance()
                    )
                }
            }
            PaymentProcessStep.PAYEE_ADDRESS -> {
                setFlipperView(paymentPayeeAddress)
                clearCurrentFragment(currentFragment)
            }
            PaymentProcessStep.SUCCESS -> {
                setFlipperView(paymentSuccessView)
                clearCurrentFragment(currentFragment)
            }
        }
    }

    /**
     * Three cases: dismiss an existing dialog when hidden, create one when shown and none is found
     * by tag, and leave an already showing dialog alone.
     */
    private fun renderFilterDialog(showDialog: Boolean) {
        val filterDialog = childFragmentManager.findFragmentByTag(TAG_FILTER_DIALOG) as? PayeeFilterDialogFragment

        if (!showDialog) {
            filterDialog?.dismiss()
        } else if (filterDialog == null) {
            (childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader,
                PayeeFilterDialogFragment::class.java.name
            ) as PayeeFilterDialogFragment)
                .show(childFragmentManager, TAG_FILTER_DIALOG)
        }
    }

    /**
     * Opens payee creation with its Args object through safeNavigate.
     */
    private fun showAddPayeeFragment() {
        findNavController().safeNavigate(
            PaymentDestinations.Payments.PaymentProcess.toPayeeCreation,
            PayeeDestinations.CreatePayeeProcess.Args
        )
    }

    /**
     * Leaves the flow through the host activity, which must implement
     * BaseNavigationFragmentCallbacks.
     */
    private fun exitProcess() {
        (activity as BaseNavigationFragmentCallbacks).navigateToPreviousScreen()
    }

    /**
     * The host must implement DashboardNavigation, and the !! throws if the fragment is no longer
     * attached.
     */
    private fun exitToDashboard() {
        val activity = activity as DashboardNavigation?
        activity!!.showDashboard()
    }

    /**
     * Animation direction comes from comparing child indices. Going from index 1 to 3 slides the
     * new page in from the right, going from 3 to 1 slides it in from the left, and equal indices
     * change nothing, so repeated renders of the same step do not animate.
     */
    private fun setFlipperView(flipperView: View) {
        val oldViewIndex = paymentViewFlipper.displayedChild
        val newViewIndex = paymentViewFlipper.indexOfChild(flipperView)
        if (newViewIndex > oldViewIndex) {
            paymentViewFlipper.inAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
            paymentViewFlipper.outAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
            paymentViewFlipper.displayedChild = newViewIndex
            ViewUtil.hideKeyboard(paymentPayeeSelection)
        } else if (newViewIndex < oldViewIndex) {
            paymentViewFlipper.inAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
            paymentViewFlipper.outAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
            paymentViewFlipper.displayedChild = newViewIndex
            ViewUtil.hideKeyboard(paymentPayeeSelection)
        }
        // else, it is already in view; nothing to do
    }

    /**
     * Removal of the old dialog and showing of the new one share one transaction, which
     * show(transaction, tag) commits, so the slot never holds two dialogs.
     */
    private fun replaceCurrentFragment(
        oldFragment: DialogFragment?,
        newFragment: DialogFragment
    ) {
        val transaction = childFragmentManager.beginTransaction()
        oldFragment?.let {
            transaction.remove(oldFragment)
        }
        newFragment.show(transaction, TAG_CURRENT_FRAGMENT)
    }

    /**
     * A null fragment does nothing. The commit is asynchronous, so a lookup by tag in the same
     * frame may still find the old dialog.
     */
    private fun clearCurrentFragment(oldFragment: DialogFragment?) {
        oldFragment?.let {
            childFragmentManager.beginTransaction().remove(oldFragment).commit()
        }
    }

    /**
     * Tags used with childFragmentManager. Every step dialog shares TAG_CURRENT_FRAGMENT, so only
     * one step dialog is found and managed at a time.
     */
    companion object {
        private const val TAG_PROGRESS_DIALOG = "progressDialog"
        private const val TAG_CURRENT_FRAGMENT = "currentFragment"
        private const val TAG_CONFIRMATION_DIALOG = "confirmationDialog"
        private const val TAG_FILTER_DIALOG = "PaymentProcessFragment.FilterDialog"
    }
}
