/*
 * Shows one side of a deposited check's image in a full-width dialog. The navigation args pick the
 * front or back side. The DepositHistoryViewModel is shared through the history flow's back stack
 * entry. Once the view exists, the fragment observes the view state, and each emission sets the
 * side label and asks the image loader to draw that side's image. A state without a selected
 * deposit item throws.
 */
package com.welnemex.android.ensenta.history.details.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.StringRes
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import coil.ImageLoader
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.common.view.CheckSide
import com.welnemex.android.ensenta.common.view.buildCheckImageLoadRequest
import com.welnemex.android.ensenta.databinding.FragmentEnsentaCheckImageDetailsBinding
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModel
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModelFactory
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewState
import com.welnemex.android.ensenta.history.details.presentation.DisplayDepositItemDetails
import com.welnemex.android.ensenta.navigation.EnsentaDestinations

internal class CheckImageDetailsFragment(
    viewModelFactory: DepositHistoryViewModelFactory,
    private val imageLoader: ImageLoader,
) : BaseDialogFragment() {

    // region Variables

    private val args: EnsentaDestinations.EnsentaHistoryFlow.CheckImageDetails.Args by
        LazyValueHolder {
            (requireArguments().getParcelable<android.os.Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
                as? EnsentaDestinations.EnsentaHistoryFlow.CheckImageDetails.Args)!!
        }

    /**
     * A true isCheckBack flag picks Back, anything else Front.
     */
    private val checkSide: CheckSide by lazy {
        if (args.isCheckBack) CheckSide.Back else CheckSide.Front
    }

    /**
     * Lazy so the nav controller is looked up only after attachment; getBackStackEntry throws if
     * the history flow is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(EnsentaDestinations.EnsentaHistoryFlow.id)
    }

    /**
     * Scoped to the flow's entry, so this dialog gets the same instance and selection as the other
     * history screens; the factory is used only when no instance exists yet.
     */
    private val viewModel: DepositHistoryViewModel by
        createViewModelLazy(
            viewModelClass = DepositHistoryViewModel::class,
            storeProducer = { backStackEntry.viewModelStore },
            factoryProducer = { viewModelFactory.create() }
        )

    /**
     * Set in onCreateView, before the observer in onViewCreated can call render.
     */
    private lateinit var views: FragmentEnsentaCheckImageDetailsBinding

    // endregion

    // region Lifecycle

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then.
        setWindowToFullWidth()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        views = FragmentEnsentaCheckImageDetailsBinding.inflate(inflater, container, false)
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so updates stop when the view is destroyed; every emission
        // redraws.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    }

    // endregion

    // region Basic Rendering

    private fun render(viewState: DepositHistoryViewState) {
        // A missing deposit or item throws IllegalStateException.
        val selectedItem =
            viewState.selectedDeposit?.selectedDepositItem ?: error("Invalid deposit item")
        render(selectedItem.depositItem)
    }

    private fun render(depositItem: DisplayDepositItemDetails) {
        views.label.setText(labelText(checkSide))

        // The request gets this fragment, the target view, the item's images and the chosen side.
        imageLoader.execute(
            buildCheckImageLoadRequest(
                this,
                views.image,
                depositItem.checkImages,
                checkSide,
            )
        )
    }

    // endregion

    // region Labels

    @StringRes
    private fun labelText(side: CheckSide) =
        when (side) {
            CheckSide.Front -> R.string.check_front
            CheckSide.Back -> R.string.check_back
        }

    // endregion

    // region Utility functions

    private fun setWindowToFullWidth() {
        // Width fills the screen and height wraps content; nothing happens if there is no dialog.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    // endregion
}
