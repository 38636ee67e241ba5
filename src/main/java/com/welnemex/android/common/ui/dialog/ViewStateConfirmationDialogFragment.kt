/*
 * Shows a confirmation dialog built from a ConfirmationDialogViewState and reports button clicks
 * and cancellation to a host that implements Callbacks. The host is picked by
 * withCallbacksOnFragment or withCallbacksOnActivity, and the callbacks getter reads that choice
 * on every click or cancel, so one of them must be called before the dialog can report. render may
 * run before the view exists: the state is parked in cachedViewState, then drawn and cleared by
 * onViewCreated. Each render animates its changes with a short AutoTransition and fills either a
 * two-button row or a vertical three-button stack.
 */
package com.welnemex.android.common.ui.dialog

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.databinding.FragmentConfirmationDialogBinding
import com.welnemex.android.common.ui.setText
import com.welnemex.android.common.ui.viewBindings

open class ViewStateConfirmationDialogFragment : BaseDialogFragment() {
    val views by viewBindings { FragmentConfirmationDialogBinding.bind(it) }

    /**
     * Holds the state passed to render while there is no view; each such call overwrites it, so
     * only the latest state is drawn.
     */
    private var cachedViewState: ConfirmationDialogViewState? = null

    /**
     * setArguments replaces the whole arguments bundle with one holding only the flag; returns
     * this so the call can be chained after construction.
     */
    fun withCallbacksOnFragment(): ViewStateConfirmationDialogFragment {
        setArguments(
            Bundle().apply {
                putBoolean(KEY_CALLBACKS_ON_ACTIVITY, false)
            }
        )
        return this
    }

    fun withCallbacksOnActivity(): ViewStateConfirmationDialogFragment {
        setArguments(
            Bundle().apply {
                putBoolean(KEY_CALLBACKS_ON_ACTIVITY, true)
            }
        )
        return this
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_confirmation_dialog,
            container,
            false
        )
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The vertical layout's top, middle and bottom buttons report positive, neutral and
        // negative, so hosts see the same DialogButton values in both layouts.
        views.negativeButton.setOnClickListener { v: View? -> onNegativeClicked() }
        views.positiveButton.setOnClickListener { v: View? -> onPositiveClicked() }
        views.topButton.setOnClickListener { v: View? -> onPositiveClicked() }
        views.middleButton.setOnClickListener { v: View? -> onNeutralClicked() }
        views.bottomButton.setOnClickListener { v: View? -> onNegativeClicked() }
        if (cachedViewState != null) {
            render(cachedViewState!!)
        }
        // Cleared after drawing so a later onViewCreated does not draw this state over whatever
        // has been rendered since.
        cachedViewState = null
    }

    fun render(viewState: ConfirmationDialogViewState) {
        // Keep the state until the view exists; onViewCreated renders it then
        if (getView() == null) {
            cachedViewState = viewState
            return
        }
        val root: ViewGroup = getView() as ViewGroup
        val transition: Transition = AutoTransition()
        transition.setDuration(100)
        // Must run before the view changes below so they animate over 100 ms instead of jumping.
        TransitionManager.beginDelayedTransition(root, transition)
        // When the user must press a button, back-press and outside-touch cancellation are turned
        // off, so onCancel is not reached through those paths.
        isCancelable = !viewState.userRequiredToPressButton
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(!viewState.userRequiredToPressButton)
        }
        views.message.visibility =
            if (viewState.message != null) View.VISIBLE else View.GONE
        views.message.text =
            if (viewState.message == null) null else viewState.message.provideString(
                requireContext()
            )
        views.title.setText(viewState.title)
        views.title.visibility = if (viewState.title != null) View.VISIBLE else View.GONE
        if (viewState.shouldDisplayVertically) {
            views.twoButtonContainer.visibility = View.GONE
            views.threeButtonContainer.visibility = View.VISIBLE
            views.topButton.setText(viewState.positiveButtonText)
            views.topButton.setEnabled(viewState.buttonsEnabled)
            // Progress shown means INVISIBLE, not GONE, so the button keeps its space. For
            // example, with progress on and text set, the button is INVISIBLE and the spinner
            // VISIBLE; with progress off and null text, both are GONE.
            views.topButton.setVisibility(
                if (viewState.showProgressForPositiveButton) View.INVISIBLE else if (viewState.positiveButtonText != null) View.VISIBLE else View.GONE
            )
            views.topButtonProgress.visibility =
                if (viewState.showProgressForPositiveButton) View.VISIBLE else View.GONE
            views.middleButton.setText(viewState.neutralButtonText)
            views.middleButton.setEnabled(viewState.buttonsEnabled)
            views.middleButton.setVisibility(
                if (viewState.showProgressForNeutralButton) View.INVISIBLE else if (viewState.neutralButtonText != null) View.VISIBLE else View.GONE
            )
            views.middleButtonProgress.visibility =
                if (viewState.showProgressForNeutralButton) View.VISIBLE else View.GONE
            views.bottomButton.setText(viewState.negativeButtonText)
            views.bottomButton.setEnabled(viewState.buttonsEnabled)
            views.bottomButton.setVisibility(
                if (viewState.showProgressForNegativeButton) View.INVISIBLE else if (viewState.negativeButtonText != null) View.VISIBLE else View.GONE
            )
            views.bottomButtonProgress.visibility =
                if (viewState.showProgressForNegativeButton) View.VISIBLE else View.GONE
        } else {
            // The two-button row has no neutral button, so neutralButtonText and
            // showProgressForNeutralButton have no effect in this branch.
            views.twoButtonContainer.visibility = View.VISIBLE
            views.threeButtonContainer.visibility = View.GONE
            views.positiveButton.setText(viewState.positiveButtonText)
            views.positiveButton.setEnabled(viewState.buttonsEnabled)
            views.positiveButton.setVisibility(
                if (viewState.showProgressForPositiveButton) View.INVISIBLE else if (viewState.positiveButtonText != null) View.VISIBLE else View.GONE
            )
            views.positiveButtonProgress.visibility =
                if (viewState.showProgressForPositiveButton) View.VISIBLE else View.GONE
            views.negativeButton.setText(viewState.negativeButtonText)
            views.negativeButton.setEnabled(viewState.buttonsEnabled)
            views.negativeButton.setVisibility(
                if (viewState.showProgressForNegativeButton) View.INVISIBLE else if (viewState.negativeButtonText != null) View.VISIBLE else View.GONE
            )
            views.negativeButtonProgress.visibility =
                if (viewState.showProgressForNegativeButton) View.VISIBLE else View.GONE
        }
    }

    /**
     * Resolved on every use from the arguments flag; requireArguments throws if neither
     * with-method was called, and the cast throws if the chosen host does not implement Callbacks.
     */
    private val callbacks: Callbacks
        get() = if (requireArguments().getBoolean(KEY_CALLBACKS_ON_ACTIVITY)) activity as Callbacks else parentFragment as Callbacks

    private fun onPositiveClicked() {
        // The fragment tag is passed so one host can tell several dialogs apart.
        callbacks.onDialogClicked(DialogButton.POSITIVE, tag)
    }

    private fun onNegativeClicked() {
        callbacks.onDialogClicked(DialogButton.NEGATIVE, tag)
    }

    private fun onNeutralClicked() {
        callbacks.onDialogClicked(DialogButton.NEUTRAL, tag)
    }

    override fun onCancel(dialog: DialogInterface) {
        callbacks.onDialogCancelled(tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the platform dialog frame, leaving the inflated layout to draw
        // the dialog.
        setStyle(STYLE_NO_FRAME, R.style.Common_UI_Dialog)
    }

    /**
     * Only takes effect once the view exists; calls made before then are dropped and not replayed
     * later.
     */
    override fun setContentElevation(elevation: Int) {
        if (view != null) ViewCompat.setElevation(
            requireView(),
            elevation.toFloat()
        )
    }

    /**
     * Implemented by the activity or parent fragment chosen through the with-methods; the tag
     * argument is this fragment's tag.
     */
    interface Callbacks {
        fun onDialogClicked(type: DialogButton, tag: String?)
        fun onDialogCancelled(tag: String?)
    }

    companion object {
        private const val KEY_CALLBACKS_ON_ACTIVITY =
            "confirmationDialogFragment.callbacksOnActivity"
    }
}
