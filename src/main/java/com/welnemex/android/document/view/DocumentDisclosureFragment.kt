/*
 * Shows a disclosure's terms as HTML text, with an updated date and an agreement title, and passes
 * accept and dialog clicks to a view model. The view model is built from the injected factory, and
 * its viewState drives render. Render fills the text and also shows or hides a progress dialog and
 * a confirmation dialog, each found by a fixed tag. A back-navigation result is set in onCreate,
 * before any view exists, and the onSuccess event sets the success result.
 */
package com.welnemex.android.document.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.setLongHtmlText
import com.welnemex.android.common.ui.enableHtmlLinks
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.document.R
import com.welnemex.android.document.databinding.DocumentDisclosureFragmentBinding
import com.welnemex.android.document.presentation.DocumentDisclosureViewModel
import com.welnemex.android.document.presentation.DocumentDisclosureViewState
import com.welnemex.android.utils.DateFormatUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DocumentDisclosureFragment(
    val factory: () -> DocumentDisclosureViewModel.Factory,
) : Fragment(R.layout.document_disclosure_fragment), ViewStateConfirmationDialogFragment.Callbacks {
    /**
     * The factory lambda is called only when the view model is first created, not on every access.
     */
    private val viewModel by viewModels<DocumentDisclosureViewModel> { factory().create() }
    private val views by viewBindings(DocumentDisclosureFragmentBinding::bind)
    /**
     * Holds the coroutine that fills the terms text, so a later view state can cancel an earlier
     * load before it finishes.
     */
    var job: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the view exists, so this result is already in place if the user
        // leaves before accepting.
        setNavigateBackResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so render never
        // touches the views of a destroyed view.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.onSuccess.observe(viewLifecycleOwner) { onSuccess() }
        viewModel.navigation.observeWith(this)

        views.acceptButton.setOnClickListener { viewModel.onDisclosureAccepted() }
        views.documentDisclosureText.enableHtmlLinks()
    }

    private fun render(vs: DocumentDisclosureViewState) {
        vs.disclosure?.also { disclosure ->
            job?.cancel()
            // Launched in the view lifecycle scope, so the load is also cancelled when the view is
            // destroyed.
            job = viewLifecycleOwner.lifecycleScope.launch {
                views.documentDisclosureText.setLongHtmlText(disclosure.terms)
            }
            views.updatedText.text =
                resources.getString(R.string.updated_prefix, formatDate(disclosure.createdDate))
        }

        // The title is set on every render, even when disclosure is null.
        views.title.text = resources.getString(R.string.arg_agreement, vs.title)
        // A null message is passed when no progress should show; the tag lets the helper find the
        // same dialog on each render.
        renderProgressDialog(if (vs.showingProgress) R.string.disclosure_progress_message else null, TAG_PROGRESS)
        // Only the second element of the dialog pair is rendered.
        renderConfirmationDialog(vs.dialog?.second, TAG_DIALOG)
    }

    private fun onSuccess() {
        setSuccessResult()
    }

    /**
     * The tag is ignored; only the button type goes to the view model.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) =
        viewModel.onDialogClicked(type)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    private fun formatDate(date: Long): String =
        DateFormatUtil.getSingleDateFormatUTC(date)

    companion object {
        private const val TAG_PROGRESS = "progress"
        private const val TAG_DIALOG = "dialog"
    }
}
