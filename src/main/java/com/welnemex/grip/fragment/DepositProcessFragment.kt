/*
 * Runs a check-deposit flow as steps inside one ViewFlipper: amount entry, choosing a destination
 * account, a finalize screen showing both check images, and a success screen. Child-view listeners
 * move between steps. When check images are still needed, the parent fragment is asked to capture
 * them, and it answers through onCheckCaptured. Submitting posts a strategy-built event on the
 * bus. Bus subscribers react only to replies carrying this fragment's operationId, and show either
 * the success step or a retry dialog. The view model supplies the account list, the limits-button
 * visibility and the limits dialog. The operation id, the provider and the current step are
 * written to the saved-state bundle and restored on recreation.
 */
package com.welnemex.grip.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import androidx.annotation.StringRes
import androidx.fragment.app.createViewModelLazy
import com.welnemex.android.appreview.AppEvent
import com.welnemex.android.appreview.persistence.AppEventManager
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.widget.SuccessView
import com.welnemex.android.depositaccount.model.DisplayDepositAccount
import com.welnemex.android.institution.model.RdcProvider
import com.welnemex.android.task.model.DepositAcceptedEvent
import com.welnemex.android.task.model.DepositRejectedEvent
import com.welnemex.android.task.model.LoginInteractiveFailedEvent
import com.welnemex.android.task.model.TaskEndedEvent
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.R
import com.welnemex.grip.event.SubmitDepositFailedEvent
import com.welnemex.grip.fragment.dialog.ConfirmationDialogFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.process.BaseProcessFragment
import com.welnemex.grip.remotedeposit.RemoteDepositViewModel
import com.welnemex.grip.remotedeposit.RemoteDepositViewState
import com.welnemex.grip.util.deposit.CheckSide
import com.welnemex.grip.util.deposit.DepositStrategy
import com.welnemex.grip.util.deposit.StandardDepositStrategy
import com.welnemex.grip.util.deposit.VertifiDepositStrategy
import com.welnemex.grip.widget.deposit.DepositAccountSelectionView
import com.welnemex.grip.widget.deposit.DepositCheckAmountView
import com.welnemex.grip.widget.deposit.FinalizeDepositView
import com.squareup.otto.Subscribe
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject

class DepositProcessFragment : BaseProcessFragment<Void>(), ConfirmationDialogFragment.Callbacks, ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Implemented by the parent fragment. Every call site casts parentFragment straight to this
     * type, so the parent has to implement it.
     */
    interface Callbacks {
        fun captureCheck(depositStrategy: DepositStrategy<*>)
        fun reviewCheckSide(checkSide: CheckSide, depositStrategy: DepositStrategy<*>)
        fun onDepositAccepted()
        fun onDepositSuccessViewDismissed()
    }

    override val interruptNameResId: Int = R.string.deposit_process

    lateinit var flipper: ViewFlipper
    lateinit var depositCheckAmount: DepositCheckAmountView
    lateinit var depositToAccountSelection: DepositAccountSelectionView
    lateinit var finalizeDeposit: FinalizeDepositView
    lateinit var success: SuccessView

    /**
     * Flipper positions of each step, resolved in onCreateView. They are still 0 during onCreate,
     * so getBundleExtras falls back to 0 when no saved index exists.
     */
    var depositCheckAmountIndex: Int = 0
    var depositToAccountSelectionIndex: Int = 0
    var finalizeDepositIndex: Int = 0
    var successIndex: Int = 0

    /**
     * Correlation id that is passed to the submit event and compared against each incoming bus
     * event in isOperation.
     */
    var operationId: UUID? = null
    lateinit var rdcProvider: RdcProvider
    lateinit var depositStrategy: DepositStrategy<*>

    /**
     * Kept equal to flipper.displayedChild by setDisplayedChild. It is saved in
     * onSaveInstanceState so the same step reappears after recreation.
     */
    var currentIndex: Int = 0

    @Inject
    lateinit var bus: GripBus

    @Inject
    lateinit var appEventManager: AppEventManager

    @Inject
    lateinit var viewModelFactory: RemoteDepositViewModel.Factory
    /**
     * Scoped to this fragment's ViewModelStore. The factory receives the account list given to
     * newInstance, and viewModelFactory must already be injected when the model is first read.
     */
    val viewModel: RemoteDepositViewModel by createViewModelLazy(
            RemoteDepositViewModel::class,
            { viewModelStore },
            factoryProducer = {
                viewModelFactory.create(arguments?.getParcelableArrayList(KEY_DEPOSIT_ACCOUNTS))
            }
    )

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always sets arguments, so this only fails when the fragment is constructed
        // some other way.
        checkNotNull(arguments) { "DepositProcessFragment was not constructed with any arguments" }

        // A first creation reads the construction arguments, and a recreation reads the saved
        // bundle. Both use the same keys because onSaveInstanceState writes them under those keys.
        if (savedInstanceState == null) {
            getBundleExtras(requireArguments())
        } else {
            getBundleExtras(savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so render never touches views after onDestroyView.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    /**
     * Pushes view-model state into the already bound widgets. It must only run after onCreateView
     * has assigned them.
     */
    private fun render(viewState: RemoteDepositViewState) {
        depositToAccountSelection.setOptions(viewState.displayDepositAccounts)
        depositCheckAmount.depositLimits.visibility =
                if (viewState.showDepositLimitsButton) View.VISIBLE else View.GONE
        renderConfirmationDialog(
                viewState.limitsDialog,
                TAG_REMOTE_DEPOSIT_LIMITS
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_deposit_process, container, false)

        flipper = v.findViewById(R.id.deposit_process_flipper)
        initializeDepositCheckAmountView(v)
        initializeDepositToAccountSelectionView(v)
        initializeFinalizeDepositView(v)
        initializeSuccessView(v)

        // Runs after every step view is bound, because two of the indices are looked up by the
        // view references just assigned.
        initializeViewFlipperIndices()

        // Restores the step from currentIndex. That is the amount step on first creation, or the
        // saved step after recreation.
        setDisplayedChild(currentIndex)
        // The provider chooses the deposit behaviour through the visitor. An Ensenta provider
        // throws here, so onCreateView fails for it.
        depositStrategy = rdcProvider.accept(DepositStrategyVisitor())

        return v
    }

    private fun getBundleExtras(bundle: Bundle) {
        operationId = bundle.getSerializable(KEY_OPERATION_ID) as UUID
        rdcProvider = bundle.getSerializable(KEY_RDC_PROVIDER) as RdcProvider
        currentIndex = bundle.getInt(KEY_CURRENT_INDEX, depositCheckAmountIndex)
    }

    private fun initializeDepositCheckAmountView(v: View) {
        depositCheckAmount = v.findViewById(R.id.deposit_check_amount_populator)
        // The amount goes to the finalize view first. With exactly one account, the selection step
        // is skipped. For example, a list of one account goes straight to
        // populateToAccountAndNavigateToNextStep, while zero or two accounts show the selection
        // step.
        depositCheckAmount.setOnContinueClickedListener { amount ->
            ViewUtil.hideKeyboard(depositCheckAmount)
            finalizeDeposit.populateAmount(amount)

            val accounts = viewModel.viewState.value.displayDepositAccounts
            if (accounts.size == 1) {
                populateToAccountAndNavigateToNextStep(accounts[0])
            } else {
                setDisplayedChild(depositToAccountSelectionIndex)
            }
        }

        // The button's visibility is driven by render, and the click is handled by the view model,
        // which may emit a limits dialog.
        depositCheckAmount.depositLimits.setOnClickListener {
            viewModel.onDepositLimitsClicked()
        }
    }

    private fun initializeDepositToAccountSelectionView(v: View) {
        depositToAccountSelection = v.findViewById(R.id.deposit_to_account_selection)
        depositToAccountSelection.setOnOptionSelectedListener { account -> populateToAccountAndNavigateToNextStep(account) }
    }

    private fun initializeFinalizeDepositView(v: View) {
        finalizeDeposit = v.findViewById(R.id.finalize_deposit)
        finalizeDeposit.setCallbacks(object : FinalizeDepositView.Callbacks {
            override fun onSubmitClicked(account: DisplayDepositAccount, amount: BigDecimal) {
                // The progress dialog is tagged so that dismissSubmittingDialogIfExists can find
                // it when a reply arrives. Including operationId in the event lets the replies be
                // matched back to this fragment.
                ProgressDialogFragment.newInstance(getString(R.string.processing_deposit)).show(childFragmentManager, TAG_SUBMITTING_DEPOSIT)
                bus.post(depositStrategy.getSubmitDepositEvent(activity, account.depositAccount.welnemexId, amount, operationId))
            }

            // Lets the user change the account from the finalize step. Picking one then comes back
            // through populateToAccountAndNavigateToNextStep.
            override fun onToAccountClicked() = setDisplayedChild(depositToAccountSelectionIndex)

            override fun onCheckImageClicked(checkSide: CheckSide) {
                (parentFragment as Callbacks).reviewCheckSide(checkSide, depositStrategy)
            }
        })
    }

    private fun initializeSuccessView(v: View) {
        success = v.findViewById(R.id.success)
        success.setCallbacks(object : SuccessView.Callbacks {
            override fun onPrimaryButtonClicked() {
                (parentFragment as Callbacks).onDepositSuccessViewDismissed()
            }

            // The success screen's secondary button has no action.
            override fun onSecondaryButtonClicked() {
            }

        })
    }

    private fun initializeViewFlipperIndices() {
        // indexOfChild only matches direct children and returns -1 otherwise. For that reason, the
        // amount and finalize steps are located through their parent containers.
        depositCheckAmountIndex = flipper.indexOfChild(flipper.findViewById(R.id.deposit_amount_parent))
        depositToAccountSelectionIndex = flipper.indexOfChild(depositToAccountSelection)
        finalizeDepositIndex = flipper.indexOfChild(flipper.findViewById(R.id.finalize_deposit_parent))
        successIndex = flipper.indexOfChild(success)
    }

    /**
     * All step changes go through here so that currentIndex never drifts from what the flipper
     * shows.
     */
    private fun setDisplayedChild(index: Int) {
        flipper.displayedChild = index
        currentIndex = index
    }

    /**
     * If the finalize view already holds everything it needs, the flow goes straight to that step.
     * Otherwise the parent is asked to capture the check, and the flow resumes in onCheckCaptured.
     * For example, changing the account on a complete finalize screen returns directly to it.
     */
    private fun populateToAccountAndNavigateToNextStep(account: DisplayDepositAccount) {
        finalizeDeposit.populateToAccount(account)
        if (finalizeDeposit.isFullyPopulated) {
            setDisplayedChild(finalizeDepositIndex)
        } else {
            (parentFragment as Callbacks).captureCheck(depositStrategy)
        }
    }

    /**
     * Called by the parent after capture. It reads both images from the strategy that was handed
     * to captureCheck, then shows the finalize step.
     */
    fun onCheckCaptured() {
        // activity is null if the fragment is detached, and that null is passed on to the
        // strategy.
        val context: Context? = activity
        val frontImage = depositStrategy.getDisplayCheckImageFor(context, CheckSide.FRONT)
        val backImage = depositStrategy.getDisplayCheckImageFor(context, CheckSide.BACK)
        finalizeDeposit.populateFrontImage(frontImage)
        finalizeDeposit.populateBackImage(backImage)

        setDisplayedChild(finalizeDepositIndex)
    }

    private fun showSuccess() {
        val res = resources

        success.populate(
                SuccessViewConfiguration(
                        res.getString(R.string.check_submitted),
                        res.getString(R.string.ok)))

        // The in-animation stays set on the flipper, so any later step change also slides in.
        flipper.setInAnimation(context, R.anim.slide_in_up)
        setDisplayedChild(successIndex)
    }

    @Subscribe
    fun onSubmitDepositFailed(event: SubmitDepositFailedEvent) {
        if (isOperation(event.operationId)) {
            handleInProcessError(getString(R.string.error_processing_deposit))
        }
    }

    @Subscribe
    fun onDepositAccepted(event: DepositAcceptedEvent) {
        // The order matters here. Marking the process complete first makes a later TaskEndedEvent
        // for this operation show no error. Interrupt prompts are turned off and the progress
        // dialog is closed before the parent is told about the accepted deposit.
        if (isOperation(event.operationId)) {
            setProcessComplete(true)
            showSuccess()
            setPromptInterrupts(false)
            dismissSubmittingDialogIfExists()
            (parentFragment as Callbacks).onDepositAccepted()

            appEventManager.incrementEventCount(AppEvent.SUCCESSFUL_RDC)
        }
    }

    @Subscribe
    fun onDepositRejected(event: DepositRejectedEvent) {
        if (isOperation(event.operationId)) {
            handleInProcessError(event.reason)
        }
    }

    @Subscribe
    fun onTaskEnded(event: TaskEndedEvent) {
        // A task ending before acceptance or error handling counts as a failure. After either of
        // those, the complete flag suppresses a second dialog.
        if (isOperation(event.operationId) && !isProcessComplete()) {
            handleInProcessError(getString(R.string.error_processing_deposit))
        }
    }

    @Subscribe
    fun onLoginInteractiveFailed(event: LoginInteractiveFailedEvent) {
        if (isOperation(event.operationId)) {
            handleLoginInteractiveFailed(event)
        }
    }

    private fun handleInProcessError(message: String) {
        handleInProcessError(null, message)
    }

    /**
     * Marks the process complete so that the trailing TaskEndedEvent does not open another dialog.
     * The retry tag routes the positive button to onDialogPositiveClicked.
     */
    private fun handleInProcessError(title: String?, message: String) {
        setProcessComplete(true)
        dismissSubmittingDialogIfExists()

        val builder = errorDialogBuilder(message, R.string.retry)
                .withNegativeResId(R.string.cancel)
        if (title != null) {
            builder.withTitle(title)
        }
        builder.build().show(childFragmentManager, TAG_DEPOSIT_RETRY_ERROR)
    }

    private fun errorDialogBuilder(message: String, @StringRes positiveResId: Int): ConfirmationDialogFragment.Builder =
            ConfirmationDialogFragment.Builder(message, positiveResId)
                    .withOwnedByActivity(false)

    private fun dismissSubmittingDialogIfExists() {
        (childFragmentManager.findFragmentByTag(TAG_SUBMITTING_DEPOSIT) as? ProgressDialogFragment)?.dismiss()
    }

    /**
     * False when either id is null, so events without an id are ignored.
     */
    private fun isOperation(operationId: UUID?): Boolean {
        return this.operationId != null && operationId != null && this.operationId == operationId
    }

    /**
     * Uses its own tag, which onDialogPositiveClicked does not handle, so OK only closes the
     * dialog.
     */
    override fun showLoginInteractiveFailed(title: String, message: String?) {
        errorDialogBuilder(message.orEmpty(), R.string.ok)
                .withTitle(title)
                .build()
                .show(childFragmentManager, TAG_DEPOSIT_ERROR)
    }

    /**
     * A login failure that allows retry reuses the retry dialog, whose Retry restarts at the
     * amount step.
     */
    override fun showLoginInteractiveFailedWithRetry(title: String, message: String?) {
        handleInProcessError(title, message.orEmpty())
    }

    /**
     * The account list is not saved here. It stays in the fragment arguments, which the framework
     * restores along with the fragment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_OPERATION_ID, operationId)
        outState.putSerializable(KEY_RDC_PROVIDER, rdcProvider)
        outState.putInt(KEY_CURRENT_INDEX, currentIndex)
    }

    /**
     * Only the retry dialog resets the form. It returns to the amount step while keeping the same
     * operationId for the next submission.
     */
    override fun onDialogPositiveClicked(tag: String?) {
        when (tag) {
            TAG_DEPOSIT_RETRY_ERROR -> {
                clearData()
                setDisplayedChild(depositCheckAmountIndex)
            }
        }
    }

    private fun clearData() {
        setProcessComplete(false)
        depositCheckAmount.clear()
        finalizeDeposit.clear()
        resetContainerDetails()
    }

    override fun onCancel() {
        // noop
    }

    /**
     * The tag is ignored, so a negative button on any dialog routed here cancels the whole
     * process.
     */
    override fun onDialogNegativeClicked(tag: String) {
        cancel()
    }

    override fun onPreRemoval() {
        // noop
    }

    /**
     * Back on the success step acts like its OK button and consumes the press. Before the view
     * exists, the isInitialized check makes it return false.
     */
    override fun popBackStackImmediate(): Boolean {
        return if (::flipper.isInitialized && flipper.displayedChild == successIndex) {
            (parentFragment as Callbacks).onDepositSuccessViewDismissed()
            true
        } else {
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the interrupt prompt each time the fragment resumes, including after
        // onDepositAccepted turned it off.
        if (isAdded) setPromptInterrupts(true)
    }

    /**
     * Clicks and cancels on dialogs driven by view state, such as the limits dialog, are handed to
     * the view model whatever their tag.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    /**
     * Maps each RdcProvider variant to a strategy. Supporting a new provider means adding a case
     * here.
     */
    private inner class DepositStrategyVisitor : RdcProvider.Visitor<DepositStrategy<*>> {
        override fun visitDefault(): DepositStrategy<*> {
            return StandardDepositStrategy()
        }

        override fun visitVertifi(): DepositStrategy<*> {
            return VertifiDepositStrategy()
        }

        /**
         * Reached from onCreateView, so an Ensenta provider cannot open this fragment.
         */
        override fun visitEnsenta(): DepositStrategy<*> {
            throw IllegalStateException("Ensenta cannot be configured to run in this deposit process.")
        }
    }

    companion object {

        /**
         * These keys are shared by the construction arguments and the saved-state bundle, which
         * lets getBundleExtras read either.
         */
        private const val KEY_OPERATION_ID = "operationId"
        private const val KEY_RDC_PROVIDER = "rdcProvider"
        private const val KEY_CURRENT_INDEX = "currentIndex"
        private const val KEY_DEPOSIT_ACCOUNTS = "depositAccounts"

        /**
         * Fragment tags used to find or route dialogs. The retry and plain error tags must stay
         * distinct for onDialogPositiveClicked.
         */
        private const val TAG_SUBMITTING_DEPOSIT = "submittingDeposit"
        private const val TAG_DEPOSIT_ERROR = "depositError"
        private const val TAG_DEPOSIT_RETRY_ERROR = "depositErrorWithRetry"
        private const val TAG_REMOTE_DEPOSIT_LIMITS = "remoteDepositLimits"

        @JvmStatic
        fun newInstance(operationId: UUID, rdcProvider: RdcProvider, depositAccounts: List<DisplayDepositAccount>): DepositProcessFragment {
            val arguments = Bundle()
            arguments.putSerializable(KEY_OPERATION_ID, operationId)
            arguments.putParcelableArrayList(KEY_DEPOSIT_ACCOUNTS, ArrayList(depositAccounts))
            arguments.putSerializable(KEY_RDC_PROVIDER, rdcProvider)

            val fragment = DepositProcessFragment()
            fragment.arguments = arguments

            return fragment
        }
    }
}
