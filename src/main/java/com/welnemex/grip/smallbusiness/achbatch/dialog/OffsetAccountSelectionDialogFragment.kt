/*
 * Shows offset accounts in a frameless dialog through OffsetAccountSelectionController. The caller
 * pushes data with render, which may arrive before the view exists. In that case the state is
 * cached and applied at the end of onViewCreated. Taps and cancellation go to the parent fragment
 * through Callbacks, and a tap does not dismiss the dialog.
 */
package com.welnemex.grip.smallbusiness.achbatch.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnemex.android.ach.model.AchOffsetAccount
import com.welnemex.grip.R
import com.welnemex.grip.fragment.dialog.DeprecatedBaseDialogFragment

class OffsetAccountSelectionDialogFragment : DeprecatedBaseDialogFragment() {
    /**
     * Set only in onViewCreated, so reading it before the view is created throws.
     */
    lateinit var controller: OffsetAccountSelectionController
    /**
     * Only the latest state is kept, because each render without a view overwrites the previous
     * one.
     */
    private var cachedViewState: OffsetAccountSelectionViewState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_offset_account_selection_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view creation builds a fresh, empty controller, so rows appear only after a state
        // is rendered or a cached one is applied.
        controller = OffsetAccountSelectionController { offsetAccount ->
            callbacks.onOffsetAccountSelected(offsetAccount)
        }

        with(view.findViewById<RecyclerView>(R.id.account_selection)) {
            layoutManager = LinearLayoutManager(this@OffsetAccountSelectionDialogFragment.context)
            adapter = controller.getAdapter()
        }

        // A view state rendered before the view existed is applied now
        cachedViewState?.let { render(it) }
        // Cleared so that a later view creation does not apply a stale state again.
        cachedViewState = null
    }

    /**
     * With no view, the state is only cached. Otherwise it is assigned straight to the controller,
     * and accounts are set before the selection.
     */
    fun render(viewState: OffsetAccountSelectionViewState) {
        if (view == null) {
            cachedViewState = viewState
            return
        }

        controller.accounts = viewState.offsetAccounts
        controller.selectedAccount = viewState.selectedOffsetAccount
    }

    /**
     * Runs when the dialog is cancelled, such as by back press or an outside touch, and not when
     * an account is picked.
     */
    override fun onCancel(dialog: DialogInterface) {
        callbacks.onOffsetAccountSelectionCancelled()
    }

    /**
     * The cast is repeated on every access and throws if the parent fragment is missing or does
     * not implement Callbacks.
     */
    private val callbacks: Callbacks
        get() = parentFragment as Callbacks

    interface Callbacks {
        fun onOffsetAccountSelected(offsetAccount: AchOffsetAccount)
        fun onOffsetAccountSelectionCancelled()
    }

    override fun setContentElevation(elevation: Int) {
        // Does nothing while no view exists.
        view?.let { view -> ViewCompat.setElevation(view, elevation.toFloat()) }
    }

    companion object {
        @JvmStatic
        fun newInstance() = OffsetAccountSelectionDialogFragment()
    }
}
