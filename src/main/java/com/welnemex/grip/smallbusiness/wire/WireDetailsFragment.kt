/*
 * Shows one wire's details for approval and collects a PIN. onCreate builds the WireViewModel from
 * the injected factory, so it must run before onViewCreated. onViewCreated binds the views,
 * forwards PIN edits and approve clicks to the view model, and observes its viewState. Each
 * emitted WiresViewState goes to render, which draws nothing while wireDetails is null and
 * otherwise fills the fields, button state and confirmation dialog. Dialog presses and cancels go
 * back to the view model, and onResume sets the screen description and toolbar.
 */
package com.welnemex.grip.smallbusiness.wire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.widget.BodyFooterButtonView
import com.welnemex.grip.R
import com.welnemex.grip.activity.BaseNavigationFragmentCallbacks
import com.welnemex.grip.fragment.BaseFragment
import com.welnemex.grip.module.FragmentComponent
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class WireDetailsFragment : BaseFragment(), ViewStateConfirmationDialogFragment.Callbacks {
    lateinit var name: AppCompatTextView
    lateinit var debitAccount: AppCompatTextView
    lateinit var creditAccount: AppCompatTextView
    lateinit var receivingInstitution: AppCompatTextView
    lateinit var amount: AppCompatTextView
    lateinit var repetitive: AppCompatTextView
    lateinit var pinEntry: TextInputEditText
    lateinit var approveButton: BodyFooterButtonView

    @Inject
    lateinit var viewModelFactory: WireViewModel.Factory
    /**
     * Set in onCreate; every view callback and observer below relies on it.
     */
    private lateinit var viewModel: WireViewModel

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
    ): View? {
        return inflater.inflate(R.layout.fragment_wire_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are looked up only after inflation, so the lateinit fields above cannot be used
        // before this point.
        name = view.findViewById(R.id.name)
        debitAccount = view.findViewById(R.id.debit_account_value)
        creditAccount = view.findViewById(R.id.credit_account_value)
        receivingInstitution = view.findViewById(R.id.receiving_fi_value)
        amount = view.findViewById(R.id.amount_value)
        repetitive = view.findViewById(R.id.repetitive_value)
        pinEntry = view.findViewById(R.id.pin)
        approveButton = view.findViewById(R.id.approve)

        // Every text change sends the whole current PIN string to the view model.
        pinEntry.addAfterTextChangedListener {
            viewModel.onPinUpdated(it.toString())
        }
        approveButton.setOnButtonClickListener {
            ViewUtil.hideKeyboard(view)
            viewModel.onApproveClicked()
        }

        // Updates stop once the fragment's view lifecycle ends.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    /**
     * Runs on every resume, so the title is restored after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        (activity as BaseNavigationFragmentCallbacks).setScreenDescription(getString(R.string.approve_wire))

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.approve_wire),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )
    }

    private fun render(viewState: WiresViewState) {
        // A null wireDetails leaves every view as it was, including the dialog.
        viewState.wireDetails?.let { details ->
            name.text = details.wire.name
            debitAccount.text = details.wire.debitAccountName
            creditAccount.text = details.wire.creditAccountNumber
            receivingInstitution.text = details.wire.receivingInstitution
            amount.text = details.wire.amount
            if (details.wire.recurring) {
                repetitive.setText(R.string.yes)
            } else {
                repetitive.setText(R.string.no)
            }
            // The PIN held in state is written back into the field whose edits feed onPinUpdated,
            // keeping field and state in step.
            pinEntry.setTextIfChanged(details.pin)
            pinEntry.isEnabled = details.pinEntryEnabled
            approveButton.setButtonEnabled(details.approveButtonEnabled)
            approveButton.showProgress(details.showingProgress)

            // The dialog state, which may be null, is passed on under TAG_DIALOG.
            renderConfirmationDialog(viewState.wireDetails?.dialog, TAG_DIALOG)
        }
    }

    /**
     * The tag is ignored, so every dialog button press is reported to the view model as a
     * details-dialog click.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDetailsDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDetailsDialogCancelled()
    }

    companion object {
        /**
         * Tag for the confirmation dialog; the callbacks never check it.
         */
        const val TAG_DIALOG = "tagDialog"

        /**
         * Takes no arguments; the wire shown comes from the view model's state.
         */
        fun newInstance(): WireDetailsFragment {
            return WireDetailsFragment()
        }
    }
}
