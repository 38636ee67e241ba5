/*
 * Drives the first screen of a check deposit. It shows the selected account, balance, endorsement
 * text, limit messages and deposit note from a view model shared across the deposit flow, and
 * sends the typed check amount to a separate add-check view model. Both observers end in
 * updateCaptureButtonEnabledState, so the capture button follows whichever state changed. Tapping
 * capture checks the camera permission, takes the front image, chains straight into the back
 * image, then navigates to check processing. Back press and toolbar up both open the
 * cancel-confirmation destination instead of leaving directly.
 */
package com.welnemex.android.ensenta.deposit.add.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addAfterTextChangedListenerWithString
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.databinding.FragmentEnsentaDepositBinding
import com.welnemex.android.ensenta.deposit.add.presentation.EnsentaAddCheckFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowState
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.InProgressCheck
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.misnap.CheckSide
import com.welnemex.android.misnap.MiSnapCaptureCheckImage
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.toBigDecimalOrZero
import java.math.BigDecimal

class EnsentaDepositStartFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory
) : Fragment(R.layout.fragment_ensenta_deposit), NavigationOverride {

    /**
     * Scoped to the deposit-flow navigation graph, so every destination in that graph sees the
     * same instance. The injected factory builds it only when the graph first needs it.
     */
    private val flowViewModel: EnsentaDepositFlowViewModel
        by navGraphViewModels(EnsentaDestinations.EnsentaDepositFlow.id) {
            depositFlowViewModelFactory.create()
        }
    /**
     * Scoped to the inner add-check graph with the default factory, so its check state lasts only
     * while that sub-flow is on the back stack.
     */
    private val addCheckFlowViewModel: EnsentaAddCheckFlowViewModel
        by navGraphViewModels(EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.id)

    private val views by viewBindings(FragmentEnsentaDepositBinding::bind)

    /**
     * Launchers are registered as property initializers because activity-result registration has
     * to happen before the fragment is started. Separate front and back launchers let each
     * callback pass its own side to handleCheckResult.
     */
    private val getFrontCheckImage =
        registerForActivityResult(MiSnapCaptureCheckImage()) { result ->
            handleCheckResult(result, CheckSide.FRONT)
        }

    private val getBackCheckImage =
        registerForActivityResult(MiSnapCaptureCheckImage()) { result ->
            handleCheckResult(result, CheckSide.BACK)
        }

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            handleCameraPermissionResult(isGranted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this as the owner makes the callback active only while the fragment is started,
        // and it is removed on destroy. A back press therefore asks for cancel confirmation
        // instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().safeNavigate(
                EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
                EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed, so
        // render never touches a stale binding.
        flowViewModel.flowState.observe(viewLifecycleOwner, ::render)
        addCheckFlowViewModel.checkState.observe(viewLifecycleOwner, ::renderCheck)

        views.accountSelectionButton.setOnNavigationClickListener {
            findNavController().safeNavigate(
                EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.DepositStart.selectAccount,
                EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.AccountSelectionBottomSheet.Args
            )
        }

        // Each edit is pushed into the view model. renderCheck then writes the view model's amount
        // back into this same field.
        views.checkAmount.addAfterTextChangedListenerWithString { text ->
            addCheckFlowViewModel.setCheckAmount(text)
        }
        views.checkAmount.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    ViewUtil.hideKeyboard(view)
                }
            }

        views.captureCheckButton.setOnNavigationClickListener {
            // Capture starts immediately when the permission is already held. Otherwise the
            // request result comes back through handleCameraPermissionResult, which either starts
            // capture or shows the denied dialog.
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {
                launchFrontCheckImageCapture()
            } else {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }

        views.depositNote.setOnNavigationClickListener {
            findNavController().safeNavigate(
                EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.DepositStart.toDepositNoteDialog,
                EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.DepositNote.Args
            )
        }
    }

    private fun launchFrontCheckImageCapture() {
        getFrontCheckImage.launch(CheckSide.FRONT)
    }

    private fun render(flowState: EnsentaDepositFlowState) {
        views.accountSelectionButton.text =
            flowState.selectedAccount?.accountName ?: "No account selected"
        views.accountSelectionButton.isEnabled = flowState.accountSelectionEnabled

        // With no selected account the balance text becomes null, which clears the field.
        views.accountBalance.text = flowState.selectedAccount?.accountBalance

        renderDepositNote(views.depositNote, flowState.depositNote)
        updateCaptureButtonEnabledState()

        // A null or blank endorsement message hides the whole group, not just the text.
        views.endorsementMessageGroup.visibility =
            if (flowState.endorsementMessage.isNullOrBlank()) View.GONE else View.VISIBLE
        views.endorsementMessage.text = flowState.endorsementMessage

        views.limitMessageGroup.visibility =
            if (flowState.limitMessages.isEmpty()) View.GONE else View.VISIBLE
        // Several limit messages are shown in one text view, joined by single spaces, e.g. ["A.",
        // "B."] becomes "A. B.".
        views.limitMessages.text = flowState.limitMessages.joinToString(" ")
    }

    private fun renderCheck(check: InProgressCheck) {
        views.checkAmount.setTextIfChangedAndSetCursorAtEnd(check.checkAmount)
        updateCaptureButtonEnabledState()
    }

    /**
     * Reads the current value of both view models because it is called from either observer.
     * Example: an account is selected and the amount is "25.50", so the button is enabled. If the
     * amount is "0", the value is not greater than zero and the button is disabled. With no
     * account selected the button is disabled whatever the amount.
     */
    private fun updateCaptureButtonEnabledState() {
        views.captureCheckButton.isEnabled = flowViewModel.flowState.value.selectedAccount != null &&
            addCheckFlowViewModel.checkState.value.checkAmount.toBigDecimalOrZero() > BigDecimal.ZERO
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                StringProvider.stringProviderForResource(R.string.deposit_checks),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as? NavigationDrawerCallbacks)
            ?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.DepositChecks)
    }

    /**
     * Returning true reports the up action as handled, so only the cancel-confirmation navigation
     * happens.
     */
    override fun navigateUp(): Boolean {
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
            EnsentaDestinations.EnsentaDepositFlow.CancelDeposit.Args
        )
        return true
    }

    private fun handleCheckResult(result: MiSnapCaptureCheckImage.Result, checkSide: CheckSide) {
        // Only a successful capture changes state. The front image is stored, and then back
        // capture launches. The back image is stored, and then the flow moves to processing.
        when (result) {
            is MiSnapCaptureCheckImage.Result.Success ->
                when (checkSide) {
                    CheckSide.FRONT -> {
                        addCheckFlowViewModel.onCheckFrontImageCaptured(result.imageData)

                        // The back side capture starts right after the front side
                        getBackCheckImage.launch(CheckSide.BACK)
                    }
                    CheckSide.BACK -> {
                        addCheckFlowViewModel.onCheckBackImageCaptured(result.imageData)

                        findNavController().safeNavigate(
                            EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.DepositStart.processChecks,
                            EnsentaDestinations.EnsentaDepositFlow.AddCheckFlow.CheckProcessing.Args
                        )
                    }
                }

            // If the back capture is cancelled, the front image already passed to the view model
            // stays there. The user stays on this screen and can start capture again.
            MiSnapCaptureCheckImage.Result.Cancelled -> {
                // Nothing to do when the capture is cancelled
            }

            is MiSnapCaptureCheckImage.Result.Error -> {
                // A failed capture is only logged, and the user stays on this screen with no
                // visible message.
                logError(result)
            }
        }
    }

    /**
     * Logs the exception with its stack when the error carries a throwable, and otherwise logs
     * only the message.
     */
    private fun logError(error: MiSnapCaptureCheckImage.Result.Error) {
        val throwable = error.throwable
        if (throwable == null) {
            Logs.logMessage(error.message)
        } else {
            Logs.logException(error.message, throwable)
        }
    }

    private fun handleCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchFrontCheckImageCapture()
        } else {
            showCameraAccessDeniedDialog()
        }
    }

    private fun showCameraAccessDeniedDialog() {
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.showCameraAccessDenied,
            EnsentaDestinations.EnsentaDepositFlow.CameraAccessDenied.Args
        )
    }

    /**
     * Runs on every flow-state emission and always forces the view visible. A null or blank note
     * shows the add-note prompt with no icon, where 0 clears each compound drawable slot. A real
     * note shows its text with a leading document icon.
     */
    private fun renderDepositNote(view: TextView, depositNote: String?) {
        view.isVisible = true
        if (depositNote.isNullOrBlank()) {
            view.setText(R.string.plus_add_a_deposit_note)
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            view.text = depositNote
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.icon_outline_document_24, 0, 0, 0
            )
        }
    }
}
