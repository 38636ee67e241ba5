/*
 * Shows a frameless dialog for typing and submitting a developer password. It holds no state of
 * its own and works through the view model of its parent VersionInfoFragment. Each keystroke and
 * each submission is passed to that view model, and the view state it emits is drawn back into the
 * field and its error.
 */
package com.welnemex.android.settings.view.versioninfo

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.welnemex.android.common.ui.addAfterTextChangedListener
import com.welnemex.android.common.ui.dialog.BaseDialogFragment
import com.welnemex.android.common.ui.setErrorIfChanged
import com.welnemex.android.common.ui.setIMEActionDoneSubmitListener
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.setTextIfChangedAndSetCursorAtEnd
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.settings.R
import com.welnemex.android.settings.databinding.DeveloperPasswordDialogFragmentBinding
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewState

class DeveloperPasswordDialogFragment : BaseDialogFragment() {

    /**
     * Lazy, so the parent is looked up only after the fragment is attached; the cast fails if any
     * fragment other than VersionInfoFragment hosts this dialog.
     */
    private val versionInfoViewModel: VersionInfoViewModel by lazy { (parentFragment as VersionInfoFragment).viewModel }

    private val views: DeveloperPasswordDialogFragmentBinding by viewBindings(DeveloperPasswordDialogFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog window is created.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Dialog);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.developer_password_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(views) {
            password.addAfterTextChangedListener { versionInfoViewModel.passwordChanged(it.toString()) }
            // The keyboard's done action and the submit button both lead to the same
            // submitPassword call.
            password.setIMEActionDoneSubmitListener { versionInfoViewModel.submitPassword() }
            submit.setOnSingleClickListener { versionInfoViewModel.submitPassword() }
        }
        with(versionInfoViewModel) {
            // Observing with viewLifecycleOwner stops render calls once the view is destroyed.
            viewState.observe(viewLifecycleOwner, ::render)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Reports a back press or outside tap to the shared view model.
        versionInfoViewModel.dialogCancelled()
    }

    private fun render(viewState: VersionInfoViewState) {
        with(views) {
            // A null field leaves the view as it is, so a state without passwordError keeps any
            // error already shown.
            viewState.currentPassword?.let {
                password.setTextIfChangedAndSetCursorAtEnd(it)
            }
            viewState.passwordError?.let {
                // Animates the layout change as the error text appears or changes.
                TransitionManager.beginDelayedTransition(passwordLayout)
                passwordLayout.setErrorIfChanged(it.provideString(requireContext()))
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, since all data comes from the parent's view model.
         */
        fun newInstance() = DeveloperPasswordDialogFragment()
    }
}
