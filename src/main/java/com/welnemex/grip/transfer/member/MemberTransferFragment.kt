/*
 * Shows a form for sending money to another member: a source account, the member's name and
 * number, an account type, a share number and an amount. Every edit or tap is forwarded to
 * MemberTransferViewModel, which publishes a MemberTransferViewState that render writes back onto
 * the views and the child dialogs. Each dialog lives in childFragmentManager under a fixed tag, so
 * repeated renders find and update it instead of stacking copies. onCreateView must bind every
 * lateinit view before onViewCreated starts observing the state, because render touches all of
 * them.
 */
package com.welnemex.grip.transfer.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.SuccessViewConfiguration
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NonNullObserver
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ProgressDialogFragment
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.widget.AccessibleEditText
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.android.common.ui.widget.SuccessView
import com.welnemex.android.common.ui.widget.TextDrawable
import com.welnemex.android.membertransfer.model.MemberTransferAccountType
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import javax.inject.Inject

class MemberTransferFragment : BaseFragment(),
    ViewStateConfirmationDialogFragment.Callbacks {

    @Inject
    lateinit var viewModelFactory: MemberTransferViewModel.Factory

    /**
     * The factory lambda reads viewModelFactory, so viewModel must not be accessed before inject
     * has filled that field.
     */
    val viewModel by viewModels<MemberTransferViewModel> { viewModelFactory.create() }

    lateinit var loadingView: View

    lateinit var memberTransferView: View

    lateinit var emptyView: View

    lateinit var successView: SuccessView

    lateinit var fromAccountContainer: View

    lateinit var fromAccountName: TextView

    lateinit var fromAccountBalance: TextView

    lateinit var memberNameInput: AccessibleEditText

    lateinit var memberNumberInput: AccessibleEditText

    lateinit var memberNumberInfo: View

    lateinit var accountTypeSelectorContainer: View

    lateinit var accountType: TextView

    lateinit var accountTypeSelectorInfo: View

    lateinit var shareNumberLabel: TextView

    lateinit var shareNumberInput: AccessibleEditText

    lateinit var shareNumberInfo: View

    lateinit var amountInput: AccessibleEditText

    lateinit var submitButton: BodyFooterButtonView

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_member_transfers, container, false)

        loadingView = view.findViewById(R.id.loading_view)

        memberTransferView = view.findViewById(R.id.member_transfer_view)

        emptyView = view.findViewById(R.id.empty_view)

        successView = view.findViewById(R.id.success_view)

        fromAccountContainer = view.findViewById(R.id.from_account_name_balance_container)
        // Tapping the source account only asks the view model to open account selection; the
        // dialog itself appears when a later state sets showingAccountSelection.
        fromAccountContainer.setOnClickListener {
            viewModel.onShowAccountSelection()
        }

        fromAccountName = view.findViewById(R.id.from_account_name)

        fromAccountBalance = view.findViewById(R.id.from_account_balance)

        memberNameInput = view.findViewById(R.id.member_name_input)
        // Each edit is pushed on every change, and render later writes the state's value back
        // through setTextIfChanged, so the text only round-trips when it differs.
        memberNameInput.addAfterTextChangedListener { viewModel.onUpdateMemberName(it.toString()) }

        memberNumberInput = view.findViewById(R.id.member_number_input)
        memberNumberInput.addAfterTextChangedListener { viewModel.onUpdateMemberNumber(it.toString()) }

        memberNumberInfo = view.findViewById(R.id.member_number_info_container)
        // The member number, account type and share number info views all call onShowNumberInfo,
        // so the three open the same number-info dialog.
        memberNumberInfo.setOnClickListener { viewModel.onShowNumberInfo() }

        accountTypeSelectorContainer = view.findViewById(R.id.account_type_container)
        accountTypeSelectorContainer.setOnClickListener {
            viewModel.onShowTypeSelection()
        }

        accountType = view.findViewById(R.id.account_type)

        accountTypeSelectorInfo = view.findViewById(R.id.account_type_info_container)
        // Uses onShowNumberInfo, not a type-specific handler, so this info icon shows the same
        // dialog as the number fields.
        accountTypeSelectorInfo.setOnClickListener {
            viewModel.onShowNumberInfo()
        }

        shareNumberLabel = view.findViewById(R.id.share_number_label)

        shareNumberInput = view.findViewById(R.id.share_number_input)
        shareNumberInput.addAfterTextChangedListener {
            viewModel.onUpdateShareNumber(it.toString())
        }

        shareNumberInfo = view.findViewById(R.id.share_number_info_container)
        shareNumberInfo.setOnClickListener { viewModel.onShowNumberInfo() }

        amountInput = view.findViewById(R.id.amount_input)
        amountInput.addAfterTextChangedListener { viewModel.onUpdateAmount(it.toString()) }

        submitButton = view.findViewById(R.id.submit_button)
        // Submitting starts no work here; progress, success and errors all come back through
        // viewState.
        submitButton.setOnButtonClickListener {
            viewModel.onSubmitTransfer()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The currency symbol is drawn as a TextDrawable in the left slot only, with an 18dp start
        // size converted to pixels, since the layout XML cannot declare it.
        super.onViewCreated(view, savedInstanceState)

        // Non-XML definable drawables
        amountInput.setCompoundDrawables(
            TextDrawable(
                getString(R.string.currency_symbol),
                requireContext().getColorIntFromAttr(R.attr.body_text_primary_color),
                resources.getDimensionPixelSize(R.dimen.x_large_text_size)
                    .toFloat(),
                ViewUtil.dipToPixels(context, 18f).toInt(),
                false,
                false,
                "sans-serif-light"
            ),
            null,
            null,
            null
        )

        // The success view is filled once with fixed texts; render only toggles whether it is
        // visible.
        successView.populate(
            SuccessViewConfiguration.Builder(
                getString(R.string.transfer_submitted),
                getString(R.string.ok)
            ).build()
        )

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so render
        // never touches views from an old view hierarchy.
        viewModel.viewState.observe(viewLifecycleOwner, NonNullObserver(::render))
    }

    override fun onResume() {
        super.onResume()

        (activity as BaseNavigationFragmentCallbacks).apply {
            setHighlightedNavigationDrawerItem(SelectableNavigationItem.MemberTransfer)
            showBackgroundImageAsSecondaryPage()
            setScreenDescription(getString(R.string.member_transfer))
        }

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.member_transfer),
                navigationIcon = NavigationIcon.Drawer
            )
        )

        // The callbacks are set again on each resume; activity?.let skips the dismissal if the
        // fragment is no longer attached.
        successView.setCallbacks(object : SuccessView.Callbacks {
            override fun onPrimaryButtonClicked() {
                activity?.let {
                    viewModel.onDismissSuccess(it)
                }
            }

            override fun onSecondaryButtonClicked() {
                // No-op
            }
        })
    }

    /**
     * Loading, empty and success visibility are set independently of one another. The form fields
     * update only while showingConfiguration is true, but the submit progress and error dialog are
     * handled on every state. That way, moving from submitting to success still dismisses the
     * progress dialog even though the form is hidden.
     */
    private fun render(viewState: MemberTransferViewState) {
        loadingView.isVisible = viewState.showingGetAccountsProgress

        emptyView.isVisible = viewState.showingNoAccountsFound

        successView.isVisible = viewState.showingSuccess

        if (viewState.showingConfiguration) {
            memberTransferView.visibility = View.VISIBLE
            setSelectedAccount(viewState.selectedAccount)
            setMemberName(viewState.memberName)
            setMemberNumber(viewState.memberNumber)
            setAccountType(viewState.selectedType)
            setShareNumber(viewState.shareNumber)
            setAmount(viewState.amount)
            setSubmitEnabled(viewState.submitEnabled)
            setShowingNumberInfo(viewState.showingNumberInfo)
            setShowingAccountSelection(
                viewState.showingAccountSelection,
                viewState.accounts,
                viewState.selectedAccount
            )
            setShowingTypeSelection(
                viewState.showingTypeSelection,
                viewState.types,
                viewState.selectedType
            )
        } else {
            // While hidden the form keeps its old values, and the selection and info dialogs are
            // left as they are.
            memberTransferView.visibility = View.GONE
        }

        setSubmitShowingProgress(viewState.showingSubmitProgress)

        // Only the second element of the errorDialog pair, or null when there is no pair, is
        // passed along under TAG_ERROR.
        renderConfirmationDialog(
            viewState.errorDialog?.second,
            TAG_ERROR
        )
    }

    private fun setShowingAccountSelection(
        showingAccountSelection: Boolean,
        accounts: List<DisplayMemberTransferAccount>,
        selectedAccount: DisplayMemberTransferAccount?
    ) {
        // A false flag dismisses any open account dialog; when none is open, the safe call does
        // nothing.
        if (showingAccountSelection.not()) {
            findAccountSelectionDialog()?.dismiss()
        } else {
            val existingDialog = findAccountSelectionDialog()
            val dialog = existingDialog ?: MemberTransferAccountSelectionDialogFragment.newInstance()
            // The listener, the list and the selection are reapplied on every render, so a reused
            // or restored dialog always reflects the current state.
            dialog.setClickListener(viewModel::onSelectAccount)
            dialog.setAccounts(accounts)
            dialog.setSelectedAccount(selectedAccount)
            // The dialog is not cancelable, so only a selection routed through onSelectAccount can
            // close it, via the next state.
            dialog.isCancelable = false
            // The dialog is shown only when it was just created; for example, two renders in a row
            // with the flag true show it once and update it the second time.
            if (existingDialog == null) {
                dialog.show(childFragmentManager, TAG_ACCOUNT_SELECTION)
            }
        }
    }

    private fun setShowingTypeSelection(
        showingTypeSelection: Boolean,
        types: List<MemberTransferAccountType>,
        selectedType: MemberTransferAccountType
    ) {
        if (showingTypeSelection.not()) {
            findTypeSelectionDialog()?.dismiss()
        } else {
            val existingDialog = findTypeSelectionDialog()
            // Mirrors account selection: the type dialog is found or created, refreshed with the
            // types and the current type, and shown only when new.
            val dialog = existingDialog ?: MemberTransferAccountTypeSelectionDialogFragment.newInstance()
            dialog.setClickListener(viewModel::onSelectType)
            dialog.setTypes(types)
            dialog.setSelectedType(selectedType)
            dialog.isCancelable = false
            if (existingDialog == null) {
                dialog.show(childFragmentManager, TAG_TYPE_SELECTION)
            }
        }
    }

    fun findAccountSelectionDialog(): MemberTransferAccountSelectionDialogFragment? =
        findDialogFragment(TAG_ACCOUNT_SELECTION) as MemberTransferAccountSelectionDialogFragment?

    fun findTypeSelectionDialog(): MemberTransferAccountTypeSelectionDialogFragment? =
        findDialogFragment(TAG_TYPE_SELECTION) as MemberTransferAccountTypeSelectionDialogFragment?

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Every dialog click goes to the error handler whatever its tag, and it is dropped when
        // the fragment has no activity.
        activity?.let {
            viewModel.onErrorDialogClicked(type, it)
        }
    }

    override fun onDialogCancelled(tag: String?) {
        // Cancelling any confirmation dialog is reported as cancelling the error.
        viewModel.onErrorDialogCancelled()
    }

    /**
     * With an account, the name uses the theme color and the balance is shown. With null, a
     * "select account" prompt appears in the secondary color and the balance is hidden.
     */
    private fun setSelectedAccount(account: DisplayMemberTransferAccount?) {
        if (account != null) {
            fromAccountName.text = account.name.provideString(requireContext())
            fromAccountName.setTextColor(
                requireContext().getColorIntFromAttr(R.attr.body_text_theme_color)
            )
            fromAccountBalance.isVisible = true
            fromAccountBalance.text = account.balance.provideString(requireContext())
        } else {
            fromAccountName.text = resources.getText(R.string.select_account)
            fromAccountName.setTextColor(
                requireContext().getColorIntFromAttr(R.attr.body_text_secondary_color)
            )
            fromAccountBalance.isGone = true
        }
    }

    private fun setMemberName(memberName: String?) {
        memberNameInput.setTextIfChanged(memberName)
    }

    private fun setMemberNumber(memberNumber: String?) {
        memberNumberInput.setTextIfChanged(memberNumber)
    }

    /**
     * The label for the share number field follows the chosen type.
     */
    private fun setAccountType(selectedType: MemberTransferAccountType) {
        // Both strings come from StringProvider and are resolved against the current context on
        // each render.
        accountType.text = selectedType.displayString().provideString(requireContext())
        shareNumberLabel.text = selectedType.labelString().provideString(requireContext())
    }

    private fun setShareNumber(shareNumber: String?) {
        shareNumberInput.setTextIfChanged(shareNumber)
    }

    private fun setAmount(amount: String?) {
        // This variant also moves the cursor to the end, so after a reformatted amount is written
        // back, typing continues after the last character.
        amountInput.setTextIfChangedAndSetCursorAtEnd(amount)
    }

    private fun setSubmitEnabled(submitEnabled: Boolean) {
        submitButton.setButtonEnabled(submitEnabled)
    }

    private fun setSubmitShowingProgress(showingSubmitProgress: Boolean) {
        // The progress dialog is keyed by TAG_SUBMIT_PROGRESS, so one instance stays up across
        // renders and a false flag removes it.
        if (showingSubmitProgress.not()) {
            findDialogFragment(TAG_SUBMIT_PROGRESS)?.dismiss()
        } else {
            // Without this lookup, every render during submission would open another progress
            // dialog.
            if ((findDialogFragment(TAG_SUBMIT_PROGRESS) == null)) {
                ProgressDialogFragment.newInstance(getString(R.string.submitting_transfer_message))
                    .show(childFragmentManager, TAG_SUBMIT_PROGRESS)
            }
        }
    }

    private fun setShowingNumberInfo(showingNumberInfo: Boolean) {
        if (showingNumberInfo.not()) {
            // A false flag dismisses any number-info dialog found under its tag.
            findDialogFragment(TAG_NUMBER_INFO)?.dismiss()
        } else {
            (findDialogFragment(TAG_NUMBER_INFO) as? NumberInfoDialogFragment
                ?: NumberInfoDialogFragment.newInstance().apply {
                    // The new dialog is shown immediately under TAG_NUMBER_INFO, inside the same
                    // expression that picks the instance.
                    show(childFragmentManager, TAG_NUMBER_INFO)
                }).apply {
                // The cancel listener is attached to whichever instance was found or created, so a
                // dialog restored by the fragment manager gets it back on the next render.
                // Cancelling tells the view model, which clears showingNumberInfo.
                onCancelListener = {
                    viewModel.onDismissNumberInfo()
                }
            }
        }
    }

    /**
     * Returns null both when no fragment has the tag and when the tagged fragment is not a
     * DialogFragment.
     */
    private fun findDialogFragment(tag: String): DialogFragment? =
        childFragmentManager.findFragmentByTag(tag) as? DialogFragment

    companion object {

        /**
         * The error, number-info and submit-progress tags are public; the selection tags are
         * private to this class.
         */
        const val TAG_ERROR = "tagMemberTransferError"
        const val TAG_NUMBER_INFO = "tagMemberTransferNumberInfo"
        const val TAG_SUBMIT_PROGRESS = "tagMemberTransferSubmitProgress"
        private const val TAG_ACCOUNT_SELECTION = "tagAccountSelection"
        private const val TAG_TYPE_SELECTION = "tagTypeSelection"

        @JvmStatic
        fun newInstance(): MemberTransferFragment = MemberTransferFragment()
    }
}
