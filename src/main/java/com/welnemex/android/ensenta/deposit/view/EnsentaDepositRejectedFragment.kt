/*
 * Shows one rejected check from the deposit flow, taking its amount and images from a view model
 * shared across the deposit navigation graph and its fixability and rejection reasons from
 * navigation arguments. A fixable check gets front and back images with retry, plus edit, continue
 * and delete actions; an unfixable one offers only delete through the main button. System back and
 * toolbar up both go to the cancel-deposit confirmation instead of popping this screen. Deleting
 * first removes the check through the shared view model, then navigates on to the review
 * destination.
 */
package com.welnemex.android.ensenta.deposit.view

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import coil.ImageLoader
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.NavigationOverride
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.setOnNavigationClickListener
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.common.view.CheckSide
import com.welnemex.android.ensenta.common.view.buildCheckImageLoadRequest
import com.welnemex.android.ensenta.databinding.FragmentEnsentaDepositRejectedBinding
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModel
import com.welnemex.android.ensenta.deposit.common.presentation.EnsentaDepositFlowViewModelFactory
import com.welnemex.android.ensenta.deposit.common.presentation.formatRejectionReasons
import com.welnemex.android.ensenta.deposit.common.presentation.getOrException
import com.welnemex.android.ensenta.model.DepositItemImages
import com.welnemex.android.ensenta.navigation.EnsentaDestinations
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.CancelDeposit
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.CheckRejected
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.DepositReview
import com.welnemex.android.ensenta.navigation.EnsentaDestinations.EnsentaDepositFlow.EditCheckFlow
import com.welnemex.android.utils.formatAsCurrency

/**
 * Dependencies arrive through the constructor, so the fragment must be created by a fragment
 * factory that can supply them, including when it is recreated.
 */
class EnsentaDepositRejectedFragment(
    private val depositFlowViewModelFactory: EnsentaDepositFlowViewModelFactory,
    private val imageLoader: ImageLoader
) : Fragment(R.layout.fragment_ensenta_deposit_rejected),
    NavigationOverride {
    private val views by viewBindings(FragmentEnsentaDepositRejectedBinding::bind)

    /**
     * Arguments are read lazily because they are only usable once the fragment is attached; a
     * missing bundle entry or one of another type makes checkNotNull throw IllegalStateException.
     */
    private val fragmentArgsHolder = LazyValueHolder {
        val args = requireArguments().getParcelable<android.os.Parcelable>(
            "KEY_PARCELABLE_BUNDLE_ARGS"
        ) as? CheckRejected.Args
        checkNotNull(args)
    }
    private val fragmentArgs: CheckRejected.Args
        get() = fragmentArgsHolder.value

    /**
     * Cached on first access and reused by the edit navigation and by deleteCheck.
     */
    private val checkId by lazy { fragmentArgs.checkId }

    /**
     * Lazy because the nav controller is only reachable after attachment; getBackStackEntry throws
     * if the deposit flow graph is not on the back stack.
     */
    private val navGraphBackStackEntry: NavBackStackEntry by lazy {
        findNavController().getBackStackEntry(EnsentaDestinations.EnsentaDepositFlow.id)
    }

    /**
     * Scoped to the flow graph's store rather than this fragment, so every screen using that store
     * shares one instance and its flowState; the factory runs only when no instance exists yet.
     */
    private val viewModel: EnsentaDepositFlowViewModel by createViewModelLazy(
        EnsentaDepositFlowViewModel::class,
        { navGraphBackStackEntry.viewModelStore },
        { depositFlowViewModelFactory.create() },
    )

    override fun navigateBack(): Boolean {
        return super<NavigationOverride>.navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so the back press is intercepted only while this
        // screen is active and leads to confirming cancellation of the whole deposit.
        requireActivity().onBackPressedDispatcher.addCallback(this) {

            findNavController().safeNavigate(
                EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
                CancelDeposit.Args
            )
        }
    }

    /**
     * Set on every resume so the toolbar is restored after returning from another screen; the
     * activity must implement ToolbarCallbacks or the cast throws, while drawer highlighting is
     * optional.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.check_capitalized),
                navigationIcon = NavigationIcon.UpArrow
            )
        )
        (requireActivity() as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(
            SelectableNavigationItem.DepositChecks
        )
    }

    /**
     * Returning true reports the up action as handled, so the screen is not popped in addition to
     * the navigation.
     */
    override fun navigateUp(): Boolean {
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.confirmCancelDepositFlow,
            CancelDeposit.Args
        )
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A single snapshot of the state: later changes to flowState do not redraw this screen.
        val flowState = viewModel.flowState.value
        val rejectedCheck = flowState.checks.getOrException(fragmentArgs.checkId)

        // The stored amount string is parsed first, so "12.50" is shown as currency, while a
        // non-numeric value leaves the text null and the field blank.
        views.depositAmount.text =
            rejectedCheck.checkAmount.toBigDecimalOrNull()?.formatAsCurrency()

        views.checkStatus.setText(R.string.check_capitalized)

        val isFixableRejectedCheck: Boolean = fragmentArgs.isFixable

        views.fixableCheckViews.isVisible = isFixableRejectedCheck
        views.deleteButton.isVisible = isFixableRejectedCheck

        // Starts with the unfixable wording; the fixable branch swaps it, and both strings receive
        // the formatted reasons as their format argument.
        @StringRes
        var rejectedReasonsTextResId: Int = R.string.rejected_rejected
        if (isFixableRejectedCheck) {
            views.rejectHeader.text = getString(R.string.fixable_check_header)

            loadCheckFrontImage(rejectedCheck.checkImages)
            loadCheckBackImage(rejectedCheck.checkImages)

            // Retrying reruns the same load request for that side only.
            views.checkFrontImage.setOnTryAgainClickListener { loadCheckFrontImage(rejectedCheck.checkImages) }
            views.checkBackImage.setOnTryAgainClickListener { loadCheckBackImage(rejectedCheck.checkImages) }

            rejectedReasonsTextResId = R.string.rejected_difficulty_confirming

            // Hands the check id and the original rejection reasons to the edit flow.
            views.editButton.setOnNavigationClickListener {
                findNavController().safeNavigate(
                    EnsentaDestinations.EnsentaDepositFlow.CheckRejected.toEditRejectedCheck,
                    EditCheckFlow.Args(checkId, fragmentArgs.rejectionReasons)
                )
            }
            views.actionButton.setOnNavigationClickListener {
                findNavController().safeNavigate(
                    EnsentaDestinations.EnsentaDepositFlow.CheckRejected.toConfirmCheck,
                    DepositReview.Args
                )
            }
            // This button is visible only for fixable checks (see the visibility set above);
            // unfixable checks delete through actionButton instead.
            views.deleteButton.setOnNavigationClickListener {
                deleteCheck()
            }
        } else { // handle un-fixable rejected check
            views.rejectHeader.text = getString(R.string.delete_check_header)
            views.rejectInstruct.text = getString(R.string.delete_check_instruct)
            views.actionButton.text = getString(R.string.delete_check)
            views.actionButton.setOnNavigationClickListener {
                deleteCheck()
            }
        }
        // With a fixable check, for example, the difficulty-confirming text is shown with the
        // reasons inserted into it.
        views.rejectedReasonsText.text = getString(
            rejectedReasonsTextResId,
            fragmentArgs.rejectionReasons.formatRejectionReasons()
        )
    }

    private fun deleteCheck() {
        // Removal happens before navigation, so the shared flow state is already updated when the
        // next destination appears.
        viewModel.deleteCheck(checkId)
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaDepositFlow.CheckRejected.toDeleteCheck,
            DepositReview.Args
        )
    }

    /**
     * The error callback does nothing here; after a failure, the user can reload through the
     * try-again listener set in onViewCreated.
     */
    private fun loadCheckFrontImage(checkImages: DepositItemImages) {
        imageLoader.execute(
            buildCheckImageLoadRequest(
                fragment = this,
                checkImageView = views.checkFrontImage,
                images = checkImages,
                side = CheckSide.Front,
                errorCallback = {},
            )
        )
    }

    /**
     * Same as the front image but for the back side and its own image view.
     */
    private fun loadCheckBackImage(checkImages: DepositItemImages) {
        imageLoader.execute(
            buildCheckImageLoadRequest(
                fragment = this,
                checkImageView = views.checkBackImage,
                images = checkImages,
                side = CheckSide.Back,
                errorCallback = {},
            )
        )
    }
}
