/*
 * Shows one check from the deposit flow for editing, where the user can change its amount, open
 * either side's image for review, delete the check or confirm the edits. Two view models scoped to
 * navigation graphs are shared with sibling screens. The deposit-flow model holds the original
 * checks and the selected account. The edit-flow model is seeded from the original check and holds
 * the edited amount and any replacement front or back image bytes. Setup first checks that the
 * needed data exists and otherwise reports it and leaves for an error screen. The confirm button
 * is recomputed after every amount or image update.
 */
package com.welnemex.android.ensenta.deposit.edit.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import coil.ImageLoader
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.coil.buildByteArrayLoadRequest
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.common.view.CheckImageView
import com.welnemex.android.ensenta.common.view.CheckSide
import com.welnemex.android.ensenta.common.view.buildCheckImageLoadRequest
import com.welnemex.android.ensenta.databinding.FragmentEnsentaEditCheckBinding
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.NonFatalEnsentaDepositFlowMissingData
import com.welnemex.android.ensenta.deposit.common.presentation.formatRejectionReasons
import com.welnemex.android.ensenta.deposit.common.presentation.getOrException
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewModel
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.edit.presentation.EnsentaDepositEditCheckFlowViewState
import com.welnemex.android.ensenta.model.DepositItemImages
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.utils.Logs

/**
 * The view model factory and the image loader are passed in through the constructor rather than
 * looked up by the fragment.
 */
class EnsentaEditCheckFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
    private val imageLoader: ImageLoader
) : Fragment(R.layout.fragment_ensenta_edit_check), NavigationOverride {
    /**
     * The cast yields null for a missing or differently typed argument, so the `!!` fails on first
     * access with a NullPointerException rather than a ClassCastException.
     */
    private val fragmentArgs: EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>(
            "KEY_PARCELABLE_BUNDLE_ARGS"
        ) as? EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.Args)!!
    }
    /**
     * Read lazily, so the arguments are only touched once the fragment is in use.
     */
    private val checkId by lazy { fragmentArgs.checkId }

    /**
     * Scoped to the whole deposit-flow graph, so this same instance is shared with every screen in
     * that graph and outlives this fragment.
     */
    private val mainFlowViewModel: EnsentaDepositFlowViewModel by navGraphViewModels(EnsentaDestinations.EnsentaDepositFlow.id) {
        depositFlowViewModelFactory.create()
    }
    /**
     * Scoped to the edit-check subgraph, this block runs only when that scope has no instance yet.
     * The starting amount and images are therefore copied from the main flow once, and returning
     * to this screen keeps earlier edits.
     */
    private val editFlowViewModel: EnsentaDepositEditCheckFlowViewModel by navGraphViewModels(EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.id) {
        val checkToEdit = mainFlowViewModel.flowState.value.checks.getOrException(checkId)
        EnsentaDepositEditCheckFlowViewModelFactory().create(
            checkToEdit.checkAmount,
            checkToEdit.checkImages
        )
    }
    private val views: FragmentEnsentaEditCheckBinding by viewBindings { FragmentEnsentaEditCheckBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A single snapshot of the flow state is used for the checks and the static texts below.
        val flowState = mainFlowViewModel.flowState.value
        val currentSelectedAccount = flowState.selectedAccount
        // If the account or the check is missing, a non-fatal report says which piece is missing
        // and the user goes to the unrecoverable-error screen. That branch never touches
        // editFlowViewModel, so its factory, which needs the check, does not run, and no listeners
        // are set.
        if (currentSelectedAccount == null || flowState.checks[checkId] == null) {
            Logs.reportException(NonFatalEnsentaDepositFlowMissingData("Some required data is missing:\nSelected account missing?: ${flowState.selectedAccount == null}\nCheck missing?: ${flowState.checks[checkId] == null}"))

            findNavController().safeNavigate(
                EnsentaDestinations.EnsentaDepositFlow.showUnrecoverableError,
                EnsentaDestinations.EnsentaDepositFlow.UnrecoverableError.Args
            )
        } else {
            // Limit messages are joined with single spaces, e.g. ["A", "B"] becomes "A B".
            views.depositLimits.setText(flowState.limitMessages.joinToString(" "))
            views.accountText.text =
                requireContext().getString(R.string.to_with_value, currentSelectedAccount.accountName)
            val checkRejectedReason = fragmentArgs.rejectionReasons
            // The rejection text is shown only for a non-null, non-empty value, and the string is
            // built only in that case.
            views.rejectionReasonsText.isVisible = !checkRejectedReason.isNullOrEmpty()
            if (!checkRejectedReason.isNullOrEmpty()) {
                views.rejectionReasonsText.text =
                    requireContext().getString(
                        R.string.rejected_difficulty_confirming,
                        checkRejectedReason.formatRejectionReasons()
                    )
            }

            // The view state only drives the amount field, through render.
            editFlowViewModel.viewState.observe(viewLifecycleOwner) { viewState ->
                render(viewState)
            }

            // Each image observer gets null while no replacement exists for that side, which makes
            // it show the check's original image.
            editFlowViewModel.checkFrontImage.observe(
                viewLifecycleOwner,
                ::showUpdatedCheckFrontImage
            )
            editFlowViewModel.checkBackImage.observe(
                viewLifecycleOwner,
                ::showUpdatedCheckBackImage
            )

            // Every text change is pushed to the edit model, and render writes it back only
            // through setTextIfChangedAndSetCursorAtEnd.
            views.checkAmount.addAfterTextChangedListenerWithString {
                editFlowViewModel.setNewCheckAmount(it)
            }

            // The keyboard is hidden as soon as the amount field loses focus.
            views.checkAmount.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) ViewUtil.hideKeyboard(view)
            }
            views.confirmButton.setOnNavigationClickListener {
                processCheckUpdates()
            }
            // The check is removed from the main flow model before navigating, so the review
            // screen opens on the list without it.
            views.deleteCheckButton.setOnNavigationClickListener {
                mainFlowViewModel.deleteCheck(checkId)

                findNavController().safeNavigate(
                    EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.EditCheck.deleteCheck,
                    EnsentaDestinations.EnsentaDepositFlow.DepositReview.Args
                )
            }

            // Both image views open the same review destination for this check, and isCheckBack
            // selects the side.
            views.checkFrontImage.setOnClickCheckImageListener {
                findNavController().safeNavigate(
                    EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.EditCheck.reviewImage,
                    EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ImageReview.Args(
                        checkId,
                        isCheckBack = false
                    )
                )
            }
            // Retry reloads from the current LiveData value: the replacement bytes if any, else
            // the original images.
            views.checkFrontImage.setOnTryAgainClickListener {
                showUpdatedCheckFrontImage(editFlowViewModel.checkFrontImage.value)
            }
            views.checkBackImage.setOnClickCheckImageListener {
                findNavController().safeNavigate(
                    EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.EditCheck.reviewImage,
                    EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ImageReview.Args(
                        checkId,
                        isCheckBack = true
                    )
                )
            }
            views.checkBackImage.setOnTryAgainClickListener {
                showUpdatedCheckBackImage(editFlowViewModel.checkBackImage.value)
            }
        }
    }

    private fun render(viewState: EnsentaDepositEditCheckFlowViewState) {
        showUpdatedAmount(viewState.checkAmount)
    }

    private fun showUpdatedAmount(updatedCheckAmount: String?) {
        // The button state is refreshed after each amount update, since the amount is one of its
        // three inputs.
        views.checkAmount.setTextIfChangedAndSetCursorAtEnd(updatedCheckAmount)
        updateConfirmButtonState()
    }

    /**
     * Null loads the original image through the check-image request; otherwise the bytes go
     * straight into the inner ImageView and the view is marked Success without waiting for the
     * load.
     */
    private fun showUpdatedCheckFrontImage(updatedImageData: ByteArray?) {
        if (updatedImageData == null) {
            loadCheckFrontImage(editFlowViewModel.viewState.value.checkImages)
        } else {
            imageLoader.execute(
                buildByteArrayLoadRequest(
                    updatedImageData,
                    views.checkFrontImage.checkImage
                )
            )
            views.checkFrontImage.state = CheckImageView.State.Success
        }
        updateConfirmButtonState()
    }

    private fun showUpdatedCheckBackImage(updatedImageData: ByteArray?) {
        if (updatedImageData == null) {
            loadCheckBackImage(editFlowViewModel.viewState.value.checkImages)
        } else {
            imageLoader.execute(
                buildByteArrayLoadRequest(
                    updatedImageData,
                    views.checkBackImage.checkImage
                )
            )
            views.checkBackImage.state = CheckImageView.State.Success
        }
        updateConfirmButtonState()
    }

    /**
     * The request builder gets this fragment, the whole CheckImageView, the stored images and the
     * side, and its trailing block does nothing extra.
     */
    private fun loadCheckFrontImage(checkImages: DepositItemImages) {
        imageLoader.execute(
            buildCheckImageLoadRequest(
                this,
                views.checkFrontImage,
                checkImages,
                CheckSide.Front
            ) {}
        )
    }

    private fun loadCheckBackImage(checkImages: DepositItemImages) {
        imageLoader.execute(
            buildCheckImageLoadRequest(
                this,
                views.checkBackImage,
                checkImages,
                CheckSide.Back
            ) {}
        )
    }

    /**
     * The confirm button is enabled only while hasPendingChanges is true.
     */
    private fun updateConfirmButtonState() {
        views.confirmButton.isEnabled = hasPendingChanges()
    }

    /**
     * Example: original amount "25.00", edited "25.00" and both image values null gives false, so
     * confirm is disabled. Editing the amount to "30.00", or any non-null image bytes even if they
     * match the original, gives true.
     */
    private fun hasPendingChanges(): Boolean {
        val originalCheckAmount = mainFlowViewModel.flowState.value.checks.getOrException(checkId)

        // The edited amount is compared with the original stored in the main flow, so typing a
        // change and then undoing it disables confirm again.
        val amountHasChanged = originalCheckAmount.checkAmount != editFlowViewModel.viewState.value.checkAmount
        val checkFrontHasChanged = editFlowViewModel.checkFrontImage.value != null
        val checkBackHasChanged = editFlowViewModel.checkBackImage.value != null

        return amountHasChanged || checkFrontHasChanged || checkBackHasChanged
    }

    /**
     * Runs on every resume, so the toolbar title and Cancel icon are restored after coming back
     * from image review. The toolbar cast is a hard cast and throws for an activity without
     * ToolbarCallbacks, while the drawer cast is optional.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.edit_check),
                navigationIcon = NavigationIcon.Cancel
            )
        )
        (requireActivity() as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.DepositChecks
        )
    }

    /**
     * Up and Cancel pop this screen, and returning true marks the navigation as handled here.
     */
    override fun navigateUp(): Boolean {
        findNavController().popBackStack()
        return true
    }

    /**
     * Confirm saves nothing itself: it only opens the processing screen with this checkId, which
     * reads the pending edits from the shared edit-flow scope.
     */
    private fun processCheckUpdates() {
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.EditCheck.processEditedCheck,
            EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow.ProcessingCheck.Args(checkId)
        )
    }
}
