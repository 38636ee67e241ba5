/*
 * Shows the screen for adding another check to a deposit and runs its capture sequence. Account,
 * balance, endorsement and limit messages come from a view model scoped to the whole deposit flow
 * graph. The typed amount and the captured images go to a second view model scoped to the nested
 * add-check graph. The capture button works only when an account is selected and the amount is
 * above zero. After camera permission it captures the front image, then the back image, then
 * navigates to processing.
 */
package com.welnemex.android.ensenta.deposit.add.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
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
import com.welnemex.android.ensenta.deposit.add.presentation.AddSubsequentCheckFlowViewModel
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

/**
 * The factory is passed in through the constructor. NavigationOverride lets the toolbar's up arrow
 * call navigateUp instead of the default handling.
 */
class AddSubsequentCheckFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory
) : Fragment(R.layout.fragment_ensenta_deposit), NavigationOverride {

    /**
     * Shared with every destination in the deposit flow graph; the factory runs only when no
     * instance exists yet for that graph's back stack entry.
     */
    private val flowViewModel: EnsentaDepositFlowViewModel by navGraphViewModels(
        EnsentaDestinations.EnsentaDepositFlow.id
    ) {
        depositFlowViewModelFactory.create()
    }

    /**
     * Scoped to the nested add-check graph with the default factory, so its check state lives only
     * as long as that sub-flow.
     */
    private val addCheckFlowViewModel: AddSubsequentCheckFlowViewModel by navGraphViewModels(
        EnsentaDestinations.EnsentaDepositFlow.AddSubsequentCheckFlow.id
    )

    private val views by viewBindings(FragmentEnsentaDepositBinding::bind)

    /**
     * Registering the back callback with the fragment as owner keeps it active only while this
     * fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // system back pops this fragment off the nav back stack
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        flowViewModel.flowState.observe(viewLifecycleOwner, ::render)
        addCheckFlowViewModel.checkState.observe(viewLifecycleOwner, ::renderCheck)

        // Each edit goes to the view model; the value returns through checkState into renderCheck,
        // which also recomputes the button state.
        views.checkAmount.addAfterTextChangedListenerWithString {
            addCheckFlowViewModel.setCheckAmount(it)
        }
        views.checkAmount.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                ViewUtil.hideKeyboard(view)
            }
        }

        // With the camera already granted, capture starts at once; otherwise the permission result
        // decides in handleCameraPermissionResult.
        views.captureCheckButton.setOnNavigationClickListener {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                launchFrontCheckImageCapture()
            } else {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun launchFrontCheckImageCapture() {
        getFrontCheckImage.launch(CheckSide.FRONT)
    }

    private fun render(flowState: EnsentaDepositFlowState) {
        views.accountSelectionButton.text =
                flowState.selectedAccount?.accountName ?: "No account selected" // TODO string resource
        views.accountBalance.setText(flowState.selectedAccount?.accountBalance)

        updateCaptureButtonEnabledState()

        // Whitespace-only endorsement text counts as absent and hides the group.
        views.endorsementMessageGroup.visibility = if (flowState.endorsementMessage.isNullOrBlank().not()) View.VISIBLE else View.GONE
        views.endorsementMessage.setText(flowState.endorsementMessage)

        views.limitMessageGroup.visibility =
                if (flowState.limitMessages.isEmpty()) View.GONE else View.VISIBLE
        // Messages are joined with single spaces, so ["A", "B"] shows as "A B".
        views.limitMessages.text = flowState.limitMessages.joinToString(" ")
    }

    private fun renderCheck(check: InProgressCheck) {
        views.checkAmount.setTextIfChangedAndSetCursorAtEnd(check.checkAmount)

        updateCaptureButtonEnabledState()
    }

    /**
     * Called from both render and renderCheck because the result depends on both view models. An
     * amount of "0.00" converts to zero and leaves the button disabled; "12.50" with an account
     * selected enables it.
     */
    private fun updateCaptureButtonEnabledState() {
        views.captureCheckButton.isEnabled = flowViewModel.flowState.value.selectedAccount != null &&
                addCheckFlowViewModel.checkState.value.checkAmount.toBigDecimalOrZero() > BigDecimal.ZERO
    }

    /**
     * The cast to ToolbarCallbacks is unconditional, so the host activity must implement it; the
     * drawer highlight uses a safe cast and is skipped when unsupported.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
                ToolbarConfiguration.Standard(
                        title = StringProvider.stringProviderForResource(R.string.deposit_checks),
                        navigationIcon = NavigationIcon.UpArrow
                )
        )
        (requireActivity() as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.DepositChecks)

    }

    /**
     * Returning true reports that the up action was handled here after popping this destination.
     */
    override fun navigateUp(): Boolean {
        findNavController().popBackStack()
        return true
    }

    /**
     * Launchers are created as property initializers, so registration happens during construction,
     * before the fragment is started, as the Activity Result API requires.
     */
    private val getFrontCheckImage = registerForActivityResult(
        MiSnapCaptureCheckImage()
    ) { result ->
        handleCheckResult(result, CheckSide.FRONT)
    }

    private fun handleCheckResult(result: MiSnapCaptureCheckImage.Result, checkSide: CheckSide) {
        // Only a success moves the sequence on. A cancel leaves the user on this screen with
        // nothing recorded for that side, and an error is only logged.
        when (result) {
            is MiSnapCaptureCheckImage.Result.Success -> when (checkSide) {
                CheckSide.FRONT -> {
                    addCheckFlowViewModel.onCheckFrontImageCaptured(result.imageData)

                    // The back capture starts right after the front image is stored, so the two
                    // captures run back to back.
                    getBackCheckImage.launch(CheckSide.BACK)
                }
                CheckSide.BACK -> {
                    addCheckFlowViewModel.onCheckBackImageCaptured(result.imageData)

                    // Reached only after both sides succeed, so processing always has a front and
                    // a back image in the add-check view model.
                    findNavController().safeNavigate(
                        EnsentaDestinations.EnsentaDepositFlow.AddSubsequentCheckFlow.AddSubsequentCheck.processChecks,
                        EnsentaDestinations.EnsentaDepositFlow.AddSubsequentCheckFlow.ProcessSubsequentCheck.Args
                    )
                }

                else -> Unit

            }
            is MiSnapCaptureCheckImage.Result.Cancelled -> Unit
            is MiSnapCaptureCheckImage.Result.Error -> logError(result)
            else -> Unit
        }
    }

    /**
     * Logs the message alone when there is no throwable; otherwise it logs the exception together
     * with the message.
     */
    private fun logError(error: MiSnapCaptureCheckImage.Result.Error) {
        val throwable = error.throwable
        if (throwable == null) {
            Logs.logMessage(error.message)
        } else {
            Logs.logException(error.message, throwable)
        }
    }

    private val getBackCheckImage = registerForActivityResult(
        MiSnapCaptureCheckImage()
    ) { result ->
        handleCheckResult(result, CheckSide.BACK)
    }

    /**
     * Its result goes to handleCameraPermissionResult, which either starts the front capture or
     * shows the denial screen.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            handleCameraPermissionResult(isGranted)
        }

    private fun handleCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchFrontCheckImageCapture()
        } else {
            showCameraAccessDeniedDialog()
        }
    }

    /**
     * Opens the camera-denied destination of the deposit flow; no capture is attempted.
     */
    private fun showCameraAccessDeniedDialog() {
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.showCameraAccessDenied,
            EnsentaDestinations.EnsentaDepositFlow.CameraAccessDenied.Args
        )
    }
}
