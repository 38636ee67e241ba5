/*
 * Runs the form for adding an external transfer account. Edits to the account type spinner and the
 * three text fields go into a form view model, and its view state is rendered back onto the same
 * views and dialogs. A second view model, scoped to the create-account process graph, tracks
 * high-risk authorization. When the form view model signals that authorization is needed, that
 * state is reset, and its updates either open the authorization destination or pop this screen.
 * Dialog clicks and cancels are forwarded to the form view model, so which dialogs appear is
 * decided by view state, not by flags held here.
 */
package com.welnemex.android.externaltransferaccount.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.addItemChangedListener
import com.welnemex.android.common.ui.createSpinnerAdapter
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setTextIfChanged
import com.welnemex.android.common.ui.setThemedText
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.dialog.CheckInfoGraphicDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.databinding.CreateExternalTransferAccountFragmentContentBinding
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.CreateExternalTransferAccountViewState
import com.welnemex.android.externaltransferaccount.ui.viewmodel.Type
import com.welnemex.android.highrisk.navigation.HighRiskDestinations
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationState
import com.welnemex.android.highrisk.ui.presentation.HighRiskAuthorizationViewModel

class CreateExternalTransferAccountFragment(
    val viewModelFactory: () -> CreateExternalTransferAccountViewModel.Factory
) : Fragment(R.layout.create_external_transfer_account_fragment),
    ViewStateConfirmationDialogFragment.Callbacks,
    CheckInfoGraphicDialogFragment.Callbacks {
    /**
     * Built on first access through the injected factory, with this fragment passed to create.
     */
    private val viewModel by lazy { viewModelFactory().create(this) }
    /**
     * One instance is shared by the destinations inside the create-account process graph while
     * that graph is on the back stack. The same graph id is handed to the authorization
     * destination below.
     */
    private val highRiskAuthorizationViewModel by navGraphViewModels<HighRiskAuthorizationViewModel>(
        ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.id,
    )

    /**
     * Maps each account type to the string resource shown for it. A type's
     * position in this list is its position in the account type spinner.
     */
    private val accountTypeToDisplayString: List<Pair<Type, Int>> = listOf(
        Type.CHECKING to R.string.checking,
        Type.SAVINGS to R.string.savings
    )

    private val views by viewBindings(
        CreateExternalTransferAccountFragmentContentBinding::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view state re-renders the whole form through render.
        viewModel.viewState.observe(this) {
            render(it)
        }
        viewModel.navigation.observeWith(this)
        // The emitted value is ignored. Each emission resets the shared authorization view model,
        // and whatever state it then publishes is handled by the observer below.
        viewModel.needsHighRiskAuthorization.observe(viewLifecycleOwner) {
            highRiskAuthorizationViewModel.reset()
        }
        highRiskAuthorizationViewModel.highRiskAuthorizationState.observe(viewLifecycleOwner) { highRiskAuthorizationState ->
            when (highRiskAuthorizationState) {
                HighRiskAuthorizationState.NEEDS_CHECKED -> {
                    // Opens the authorization destination, passing the process graph id as its
                    // argument.
                    findNavController().safeNavigate(
                        ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess
                            .SetupForm.toHighRisk,
                        HighRiskDestinations.Authorization.Args(
                            ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.id
                        )
                    )
                }

                // Either failure outcome leaves the form by popping it off the back stack. Any
                // other state is ignored here.
                HighRiskAuthorizationState.UNAUTHORIZED,
                HighRiskAuthorizationState.CANCELLED -> findNavController().popBackStack()

                else -> Unit
            }
        }

        // Labels are resolved to strings in list order, so spinner position 1 maps back to
        // Type.SAVINGS in the listener below.
        views.accountType.adapter =
            accountTypeToDisplayString.map { accountType ->
                requireContext().getString(accountType.second)
            }.createSpinnerAdapter(requireContext())
        views.accountType.addItemChangedListener {
            viewModel.setSelectedType(accountTypeToDisplayString[it].first)
        }

        // Each edit sends the field's full text to the view model, and render writes the resulting
        // state back onto the same field.
        views.accountNumber.addAfterTextChangedListener {
            viewModel.setAccountNumber(it.toString())
        }

        views.accountName.addAfterTextChangedListener {
            viewModel.setAccountName(it.toString())
        }

        views.routingNumber.addAfterTextChangedListener {
            viewModel.setRoutingNumber(it.toString())
        }

        views.infoButton.setOnClickListener {
            viewModel.onCheckImageInfoClicked()
        }

        // Submitting only signals the view model. The button is enabled or disabled from
        // isValidToSubmit in render.
        views.submit.setOnClickListener {
            viewModel.onSubmit()
        }
    }

    /**
     * Applies one whole view state, so calling it again with the same state should leave the
     * screen as it is.
     */
    private fun render(viewState: CreateExternalTransferAccountViewState) {
        views.accountNumber.setTextIfChanged(viewState.accountNumber)
        views.accountName.setTextIfChanged(viewState.name)
        views.routingNumber.setTextIfChanged(viewState.routingNumber)

        // The state holds a theme attribute, not a color. It is resolved once, and the same color
        // is applied to the text, the hint and the container hint so the field shows a single
        // state.
        val colorInt = requireContext().getColorIntFromAttr(viewState.routingNumberTextColor)
        views.routingNumber.setTextColor(colorInt)
        views.routingNumber.setHintTextColor(colorInt)
        views.routingNumberContainer.setHintTextColor(ColorStateList.valueOf(colorInt))

        // Only a changed type is set: the spinner's listener feeds every selection back into the
        // view model, so setting the current one again would render again without end.
        val selectedTypeIndex = accountTypeToDisplayString.map { it.first }.indexOf(viewState.selectedAccountType)
        if (selectedTypeIndex != views.accountType.selectedItemPosition) {
            views.accountType.setSelection(selectedTypeIndex)
        }
        views.submit.isEnabled = viewState.isValidToSubmit
        // INVISIBLE rather than GONE keeps the info line's space reserved, so the form does not
        // shift when the message comes and goes.
        views.routingNumberInfo.visibility =
            if (viewState.routingNumberInfo == null) View.INVISIBLE else View.VISIBLE
        viewState.routingNumberInfo?.let { info ->
            views.routingNumberInfo.setThemedText(info)
        }

        // Only the second element of the error pair is passed on, and a null pair passes null.
        // Each dialog has its own tag so the three are handled independently.
        renderConfirmationDialog(viewState.errorDialog?.second, DIALOG_TAG)
        renderCheckImageDialog(viewState.shouldShowCheckImageDialog)
        renderProgressDialog(viewState.progressDialog, DIALOG_PROGRESS)
    }

    /**
     * The tag is ignored: every button press goes to the view model, which decides what it means
     * from its own state.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled()
    }

    override fun onCheckDialogCancelled() {
        viewModel.onCheckImageDialogCancelled()
    }

    /**
     * Matches the check-image dialog to the flag. Looking it up by tag first means repeated
     * renders with the flag set never stack a second copy.
     */
    private fun renderCheckImageDialog(shouldShowDialog: Boolean) {
        val infoDialog =
            childFragmentManager.findFragmentByTag(DIALOG_CHECK_IMAGE)
                    as? CheckInfoGraphicDialogFragment
        if (!shouldShowDialog) {
            infoDialog?.dismiss()
            return
        }
        if (infoDialog != null) return

        // Created through the child fragment manager's fragment factory, the same route the
        // framework takes when it restores the dialog.
        childFragmentManager.fragmentFactory.instantiate(
            requireActivity().classLoader,
            CheckInfoGraphicDialogFragment::class.java.name
        )
            .let { it as CheckInfoGraphicDialogFragment }
            .show(childFragmentManager, DIALOG_CHECK_IMAGE)
    }

    /**
     * Runs on every resume, so coming back from another destination restores this screen's title
     * and up arrow. The cast throws if the host activity does not implement ToolbarCallbacks.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.add_external_account),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the screen is paused, for example when it navigates to
        // authorization or is popped.
        ViewUtil.hideKeyboard(view)
    }

    companion object {
        /**
         * Tags let each render find a dialog that is already showing instead of adding a
         * duplicate.
         */
        private const val DIALOG_TAG = "create_account_error_dialog"
        private const val DIALOG_PROGRESS = "create_account_progress_dialog"
        private const val DIALOG_CHECK_IMAGE = "check_image_dialog"
    }
}
