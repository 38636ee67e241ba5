/*
 * Shows the details of one deposit item from the deposit history flow in a bottom sheet, reading
 * the selected item from a view model shared across the history navigation graph. Each view-state
 * emission re-renders every field and issues new front and back check image loads through the
 * injected Coil ImageLoader. Tapping a check image opens the image details screen for that side,
 * and try-again reloads only that side from the current state. An expired session during an image
 * load leads to the session-expired screen. Rendering throws if the state holds no selected
 * deposit item.
 */
package com.welnemex.android.ensenta.history.details.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import coil.ImageLoader
import com.welnemex.android.common.ui.dialog.BaseBottomSheetDialogFragment
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.ensenta.common.view.CheckSide
import com.welnemex.android.ensenta.common.view.buildCheckImageLoadRequest
import com.welnemex.android.ensenta.databinding.FragmentEnsentaDepositItemBottomSheetDialogBinding
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModel
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModelFactory
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewState
import com.welnemex.android.ensenta.history.common.view.setDisplayDepositStatus
import com.welnemex.android.ensenta.history.details.presentation.DepositItemDetailsViewState
import com.welnemex.android.ensenta.history.details.presentation.DisplayDepositItemDetails
import com.welnemex.android.ensenta.navigation.EnsentaDestinations

class DepositItemBottomSheetDialogFragment(
    viewModelFactory: DepositHistoryViewModelFactory,
    private val imageLoader: ImageLoader,
): BaseBottomSheetDialogFragment() {

    private lateinit var views: FragmentEnsentaDepositItemBottomSheetDialogBinding
    /**
     * Scoped to the history flow graph, so this sheet shares the instance, and its selected
     * deposit, with the graph's other destinations; the factory lambda runs only when that graph's
     * store has no instance yet.
     */
    private val viewModel: DepositHistoryViewModel by navGraphViewModels(
        EnsentaDestinations.EnsentaHistoryFlow.id
    ) {
        viewModelFactory.create()
    }

    /**
     * The binding is stored before the root is returned, and every later method reads it, so none
     * of them may run before this.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentEnsentaDepositItemBottomSheetDialogBinding.inflate(inflater, container, false).also { views = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so render does
        // not touch a destroyed binding.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)

        views.closeButton.setOnClickListener {
            dismiss()
        }

        views.checkFront.setOnClickCheckImageListener { navigateToCheckImageDetailsFragment(isCheckBack = false) }
        // Reads the current state at click time rather than a captured item, so a retry loads
        // whatever item is selected now; with no selection it does nothing.
        views.checkFront.setOnTryAgainClickListener { getSelectedDepositItem()?.let { loadFrontImage(it.depositItem) } }
        views.checkBack.setOnClickCheckImageListener { navigateToCheckImageDetailsFragment(isCheckBack = true) }
        views.checkBack.setOnTryAgainClickListener { getSelectedDepositItem()?.let { loadBackImage(it.depositItem) } }
    }

    /**
     * Returns null when either the selected deposit or its selected item is absent.
     */
    private fun getSelectedDepositItem(): DepositItemDetailsViewState? =
        viewModel.viewState.value.selectedDeposit?.selectedDepositItem

    /**
     * Only the tapped side is passed as an argument.
     */
    private fun navigateToCheckImageDetailsFragment(isCheckBack: Boolean) {
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaHistoryFlow.DepositItemBottomSheet.toCheckImageDetails,
            EnsentaDestinations.EnsentaHistoryFlow.CheckImageDetails.Args(isCheckBack)
        )
    }

    private fun render(viewState: DepositHistoryViewState) {
        // checkNotNull throws IllegalStateException with "Invalid deposit item" when no item is
        // selected.
        checkNotNull(viewState.selectedDeposit?.selectedDepositItem) { "Invalid deposit item" }.let { render(it.depositItem) }
    }

    private fun render(depositItem: DisplayDepositItemDetails) {
        views.numberOfChecks.text = depositItem.numberOfChecksText.provideString(views.root.context)
        views.currentAmount.text = depositItem.currentAmountText
        views.submittedAmount.text = depositItem.submittedAmountText.provideString(views.root.context)
        views.adjustedAmount.text = depositItem.adjustmentAmountText.provideString(views.root.context)
        // Only visibility follows the flag; the adjusted amount text is still set while the group
        // is hidden.
        views.adjustmentAmountGroup.isVisible = depositItem.showAdjustmentGroup
        views.status.setDisplayDepositStatus(depositItem.status)
        views.statusIcon.setDisplayDepositStatus(depositItem.status)
        views.returnReason.text = depositItem.returnReason
        views.returnReason.isVisible = depositItem.showReturnReason
        // The colour comes from a theme attribute carried by the status, resolved against the
        // current context.
        views.returnReason.setTextColor(views.root.context.getColorIntFromAttr(depositItem.status.color))
        views.checkNumberGroup.isGone = !depositItem.showCheckNumber
        views.checkNumber.text = depositItem.checkNumber
        // Both sides are requested again on every render, even when the item has not changed.
        loadFrontImage(depositItem)
        loadBackImage(depositItem)
    }

    private fun loadFrontImage(depositItem: DisplayDepositItemDetails) {
        imageLoader.execute(
            buildCheckImageLoadRequest(
                this,
                views.checkFront,
                depositItem.checkImages,
                CheckSide.Front,
                ::onEnsentaSessionExpired,
            )
        )
    }

    private fun loadBackImage(depositItem: DisplayDepositItemDetails) {
        imageLoader.execute(
            buildCheckImageLoadRequest(
                this,
                views.checkBack,
                depositItem.checkImages,
                CheckSide.Back,
                ::onEnsentaSessionExpired,
            )
        )
    }

    /**
     * Passed as the expiry callback of both image requests; the "HISTORY" argument tells the
     * session-expired screen which flow it was reached from.
     */
    private fun onEnsentaSessionExpired() {
        findNavController().safeNavigate(
            EnsentaDestinations.EnsentaHistoryFlow.toSessionExpired,
            EnsentaDestinations.SessionExpired.Args("HISTORY")
        )
    }
}
