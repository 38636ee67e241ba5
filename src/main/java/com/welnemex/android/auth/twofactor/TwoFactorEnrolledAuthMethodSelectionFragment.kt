/*
 * Shows the user's enrolled two-factor methods in a list and mirrors the view model's state into a
 * bottom-sheet dialog and a help dialog. In onViewCreated, the fragment builds a controller whose
 * click lambdas go straight to the view model, binds it to the list, then starts observing state,
 * navigation and phone-call events. Each state goes through render, which replaces the list items
 * and shows or dismisses both dialogs to match. Button presses and cancels from the confirmation
 * dialog are also passed back to the view model.
 */
package com.welnemex.android.auth.twofactor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.auth.R
import com.welnemex.android.auth.databinding.TwoFactorAuthMethodSelectionFragmentBinding
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewState
import com.welnemex.android.common.ui.callPhoneNumber
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment

internal class TwoFactorEnrolledAuthMethodSelectionFragment(
    factory: TwoFactorEnrolledAuthMethodSelectionViewModel.Factory
) : Fragment(R.layout.two_factor_auth_method_selection_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    companion object {
        const val DELIVERY_METHODS_DIALOG = "deliveryMethodsDialogs"
        const val HELP_DIALOG = "needHelpDialog"
    }

    /**
     * The view model is created lazily through factory.create() and is scoped to this fragment.
     */
    val viewModel: TwoFactorEnrolledAuthMethodSelectionViewModel by viewModels { factory.create() }
    /**
     * This is assigned in onViewCreated before any observer is registered, so render never reaches
     * it unset.
     */
    private lateinit var controller: TwoFactorEnrolledMethodsController
    private val views by viewBindings(TwoFactorAuthMethodSelectionFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new controller is built each time the view is created; its lambdas only forward
        // clicks, and the view model decides what happens.
        controller =
            TwoFactorEnrolledMethodsController(
                itemClickListener = { viewModel.onAuthMethodSelected(it) },
                helpButtonClickListener = { viewModel.needHelpClicked() }
            )

        views.apply {
            enrolledMethodsList.layoutManager = LinearLayoutManager(requireContext())
            enrolledMethodsList.adapter = controller.adapter
        }

        // viewLifecycleOwner stops state delivery once the view is destroyed, so render never runs
        // against a dead binding.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
        // A null number is ignored, so no dialer is opened for it.
        viewModel.callInstitution.observe(viewLifecycleOwner) { phoneNumber ->
            if (phoneNumber != null)
                requireContext().callPhoneNumber(phoneNumber)
        }
    }

    /**
     * Each state fully describes the list and both dialogs, so rendering the same state twice
     * leaves the screen unchanged.
     */
    private fun render(state: TwoFactorEnrolledAuthMethodSelectionViewState) {
        controller.data = state.renderableItems
        renderDeliveryMethodsDialog(state.showBottomSheetDialog)
        renderConfirmationDialog(state.helpDialog, HELP_DIALOG)
    }

    private fun renderDeliveryMethodsDialog(showDialog: Boolean) {
        // When the sheet should be hidden, any sheet under the tag is dismissed; the safe cast
        // skips a fragment of any other type.
        if (!showDialog) {
            childFragmentManager.findFragmentByTag(DELIVERY_METHODS_DIALOG)?.let { maybeDialog ->
                (maybeDialog as? TwoFactorSelectionMethodBottomSheetDialog)?.dismiss()
            }
        } else if (childFragmentManager.findFragmentByTag(DELIVERY_METHODS_DIALOG) !is TwoFactorSelectionMethodBottomSheetDialog) {
            // A new sheet is created only when none with the tag exists, so repeated states that
            // want the sheet do not stack copies.
            childFragmentManager.fragmentFactory
                .instantiate(
                    requireActivity().classLoader,
                    TwoFactorSelectionMethodBottomSheetDialog::class.java.name
                ).let { dialog ->
                    (dialog as TwoFactorSelectionMethodBottomSheetDialog)
                        .show(childFragmentManager, DELIVERY_METHODS_DIALOG)
                }
        }
    }

    /**
     * The tag is not passed on, because HELP_DIALOG is the only confirmation dialog this fragment
     * renders.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type)
    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()
}
