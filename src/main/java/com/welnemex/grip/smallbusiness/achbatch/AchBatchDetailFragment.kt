/*
 * Shows the detail of one ACH batch and hands every user edit to AchBatchesViewModel, which
 * answers with a whole AchBatchesViewState through LiveData. onCreate builds the view model from
 * the injected factory, onCreateView binds the views, and onViewCreated wires the listeners and
 * starts observing. Each state goes through render, which sets visibility, text, colors and
 * enabled flags, and opens, updates or dismisses the offset account dialog. The two selection
 * dialogs report back through the Callbacks interfaces implemented here, and each choice goes
 * straight to the view model. Dialogs are tracked in childFragmentManager under the companion
 * tags.
 */
package com.welnemex.grip.smallbusiness.achbatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.grip.R
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.welnemex.grip.smallbusiness.achbatch.dialog.EffectiveDateSelectionDialogFragment
import com.welnemex.grip.smallbusiness.achbatch.dialog.OffsetAccountSelectionDialogFragment
import com.welnemex.grip.smallbusiness.achbatch.dialog.OffsetAccountSelectionViewState
import javax.inject.Inject
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class AchBatchDetailFragment : BaseFragment(),
    OffsetAccountSelectionDialogFragment.Callbacks,
    EffectiveDateSelectionDialogFragment.Callbacks {

    /**
     * Must be injected before onCreate runs, because onCreate reads it, and reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: AchBatchesViewModel.Factory

    /**
     * Created once in onCreate, so it is already set when the view is built and observed.
     */
    lateinit var viewModel: AchBatchesViewModel

    /**
     * Bound anew in every onCreateView, so after a view is recreated these point at the current
     * views and not the destroyed ones.
     */
    lateinit var contentContainer: ViewGroup
    lateinit var progress: View
    lateinit var content: View
    lateinit var editContainer: View
    lateinit var errorContainer: View
    lateinit var offsetAccountContainer: View
    lateinit var offsetAccountDivider: View
    lateinit var effectiveDateContainer: View
    lateinit var achName: TextView
    lateinit var achCompanyName: TextView
    lateinit var achCode: TextView
    lateinit var achDebitAmount: TextView
    lateinit var achCreditAmount: TextView
    lateinit var achResetAmountRow: View
    lateinit var achResetAmountSwitch: SwitchCompat
    lateinit var achOffsetAccount: TextView
    lateinit var achEffectiveDate: TextView
    lateinit var achPreInitMessage: TextView
    lateinit var approve: BodyFooterButtonView

    override fun inject(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = viewModelFactory.create(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_ach_batch_detail, container, false)

        contentContainer = view.findViewById(R.id.content_container)
        progress = view.findViewById(R.id.ach_batches_progress_view)
        content = view.findViewById(R.id.content)
        editContainer = view.findViewById(R.id.batch_controls)
        errorContainer = view.findViewById(R.id.error_container)
        offsetAccountContainer = view.findViewById(R.id.offset_account_container)
        offsetAccountDivider = view.findViewById(R.id.offset_account_divider)
        effectiveDateContainer = view.findViewById(R.id.effective_date_container)
        achName = view.findViewById(R.id.name)
        achCompanyName = view.findViewById(R.id.company_name)
        achCode = view.findViewById(R.id.code)
        achDebitAmount = view.findViewById(R.id.debit_amount)
        achCreditAmount = view.findViewById(R.id.credit_amount)
        achResetAmountRow = view.findViewById(R.id.reset_amount_container)
        achResetAmountSwitch = view.findViewById(R.id.reset_amount_switch)
        achOffsetAccount = view.findViewById(R.id.offset_account_select)
        achEffectiveDate = view.findViewById(R.id.effective_date_select)
        achPreInitMessage = view.findViewById(R.id.pre_init_message)
        approve = view.findViewById(R.id.approve)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on the row toggles the switch, which fires the checked-change listener below, so a
        // tap on the row and a tap on the switch reach the view model the same way.
        linkSwitchRowClickListener(achResetAmountRow, achResetAmountSwitch)

        // render sets isChecked from the state. CompoundButton calls this listener only when the
        // value changes, so rendering an unchanged value does not call the view model again.
        achResetAmountSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onResetAmountToZeroClicked(isChecked)
        }

        approve.setOnButtonClickListener {
            viewModel.onAchBatchApproveClicked()
        }

        offsetAccountContainer.setOnClickListener {
            viewModel.onOffsetAccountEditClicked()
        }

        // Bound to viewLifecycleOwner, so states stop arriving once the view is destroyed and
        // resume for a recreated view.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    }

    private fun render(viewState: AchBatchesViewState) {

        // Animates the visibility changes below inside contentContainer. The approve button is
        // left out, so its progress and enabled changes are not animated.
        val transition = AutoTransition()
        transition.excludeTarget(approve, true)
        TransitionManager.beginDelayedTransition(contentContainer, transition)

        progress.visibility = if (viewState.showingLoadingProgress) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Content needs both a loaded detail and no loading. For example, loading with a detail
        // present shows only the progress view, and no loading with a null detail hides both.
        content.visibility = if (!viewState.showingLoadingProgress && viewState.renderableAchBatchDetail != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // With a null detail nothing in this block runs, so texts, colors, listeners and the
        // offset account dialog keep what the last render set.
        viewState.renderableAchBatchDetail?.let { achBatch ->
            achName.text = achBatch.name
            achCompanyName.text = achBatch.companyName
            achCode.text = achBatch.code
            achDebitAmount.text = achBatch.totalDebits.provideString(requireContext())
            achCreditAmount.text = achBatch.totalCredits.provideString(requireContext())
            achPreInitMessage.text = achBatch.preInitMessage
            // Falls back to the "select" prompt when no account is chosen. The effective date
            // below does the same.
            achOffsetAccount.text = achBatch.selectedOffsetAccount?.pseudoName
                ?: getString(R.string.select)
            achEffectiveDate.text = achBatch.selectedEffectiveDate?.let { effectiveDate ->
                val date = effectiveDate.toDateTimeAtStartOfDay(DateTimeZone.UTC).toDate()
                DateFormatUtil.getSingleDateFormatUTC(date)
            } ?: getString(R.string.select)
            // The edit controls and the error container are always opposites: exactly one of them
            // is visible.
            editContainer.visibility = if (achBatch.shouldShowEditControls) {
                View.VISIBLE
            } else {
                View.GONE
            }

            errorContainer.visibility = if (achBatch.shouldShowEditControls) {
                View.GONE
            } else {
                View.VISIBLE
            }

            offsetAccountContainer.visibility = if (achBatch.shouldShowOffsetAccount) {
                View.VISIBLE
            } else {
                View.GONE
            }

            offsetAccountDivider.visibility = if (achBatch.shouldShowOffsetAccount) {
                View.VISIBLE
            } else {
                View.GONE
            }

            achResetAmountSwitch.isChecked = achBatch.resetAmountToZero
            approve.isButtonEnabled = achBatch.approveButtonEnabled
            approve.showProgress(achBatch.isApproving)
            // The three selectable rows accept taps only while the batch is neither being approved
            // nor already approved.
            achResetAmountRow.isEnabled = !achBatch.isApproving && !achBatch.isApproved
            offsetAccountContainer.isEnabled = !achBatch.isApproving && !achBatch.isApproved
            effectiveDateContainer.isEnabled = !achBatch.isApproving && !achBatch.isApproved

            // While the ACH batch is being approved, the "select" row text keeps a disabled look,
            // even after a value has been selected
            when {
                achBatch.isApproving -> {
                    achOffsetAccount.setTextColor(secondaryTextColor())
                    achEffectiveDate.setTextColor(secondaryTextColor())
                }
                else -> {
                    // When not approving, a row shows the secondary color as a hint until a value
                    // is chosen, then the theme color.
                    if (achBatch.selectedOffsetAccount == null) {
                        achOffsetAccount.setTextColor(secondaryTextColor())
                    } else {
                        achOffsetAccount.setTextColor(themeTextColor())
                    }
                    if (achBatch.selectedEffectiveDate == null) {
                        achEffectiveDate.setTextColor(secondaryTextColor())
                    } else {
                        achEffectiveDate.setTextColor(themeTextColor())
                    }
                }
            }

            // A null selection state dismisses any open offset account dialog, and a non-null one
            // shows or updates it.
            renderOffsetAccountDialog(viewState.renderableAchBatchDetail?.offsetAccountSelectionViewState)

            // The listener is created here so it shows the dialog for the current view state
            if (viewState.renderableAchBatchDetail != null) {
                // The click builds a fresh dialog with the offered dates and the current
                // selection, so the dialog opens with that date already chosen.
                effectiveDateContainer.setOnClickListener {
                    EffectiveDateSelectionDialogFragment.newInstance(
                        viewState.effectiveDates,
                        viewState.renderableAchBatchDetail?.selectedEffectiveDate
                    ).show(childFragmentManager, TAG_EFFECTIVE_DATE_DIALOG)
                }
            } else {
                effectiveDateContainer.setOnClickListener(null)
            }
        }
    }

    /**
     * Lets a tap anywhere on the row act like a tap on the switch itself.
     */
    private fun linkSwitchRowClickListener(row: View, switchView: SwitchCompat) {
        row.setOnClickListener {
            switchView.toggle()
        }
    }

    private fun renderOffsetAccountDialog(viewState: OffsetAccountSelectionViewState?) {
        // The dialog is found by tag, not kept in a field, so a dialog already in the child
        // fragment manager is reused instead of shown twice.
        val dialog = childFragmentManager.findFragmentByTag(TAG_OFFSET_ACCOUNT_DIALOG) as OffsetAccountSelectionDialogFragment?

        when {
            viewState == null -> dialog?.dismiss()
			else -> {
				if (dialog == null) {
					// A new dialog is shown under the tag and then given the state. Later renders
					// find it by that tag and only call render on it.
					val newDialog = OffsetAccountSelectionDialogFragment.newInstance()
					newDialog.show(childFragmentManager, TAG_OFFSET_ACCOUNT_DIALOG)
					newDialog.render(viewState)
				} else {
					dialog.render(viewState)
				}
			}
        }
    }

    /**
     * This and the next two callbacks come from the dialogs and pass their result to the view
     * model unchanged. The view model then sends the next state to render.
     */
    override fun onOffsetAccountSelectionCancelled() {
        viewModel.onOffsetAccountSelectionCancelled()
    }

    override fun onOffsetAccountSelected(offsetAccount: AchOffsetAccount) {
        viewModel.onOffsetAccountSelected(offsetAccount)
    }

    override fun onEffectiveDateSelected(effectiveDate: LocalDate) {
        viewModel.onEffectiveDateSelected(effectiveDate)
    }

    /**
     * Colors are read from the theme attributes on each call. requireContext throws if the
     * fragment is not attached.
     */
    private fun secondaryTextColor(): Int {
        return requireContext().getColorIntFromAttr(R.attr.body_text_secondary_color)
    }
    private fun themeTextColor(): Int {
        return requireContext().getColorIntFromAttr(R.attr.body_text_theme_color)
    }

    companion object {

        /**
         * Tags for the dialogs in childFragmentManager. Only the offset account tag is looked up
         * again; the effective date tag is used only when that dialog is shown.
         */
        const val TAG_OFFSET_ACCOUNT_DIALOG = "tagOffsetAccountDialog"
        const val TAG_EFFECTIVE_DATE_DIALOG = "tagEffectiveDateDialog"

        /**
         * Takes no arguments. All data comes from the view model.
         */
        fun newInstance() = AchBatchDetailFragment()
    }
}
