/*
 * Shows the loading step of accepting a request as a fragment whose only rendered content is a
 * confirmation dialog. It reads its navigation args from the arguments bundle and builds its view
 * model from the Kodein graph plus modules scoped to the request id. State changes come from the
 * view model's LiveData, and dialog clicks and cancels go back to it. Arguments must be set before
 * the view model is first used, because its factory reads them.
 */
package com.welnemex.zelle.ui.acceptrequest.loading

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.acceptrequest.acceptRequestModule
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.di.plus
import org.kodein.di.Kodein

private const val DIALOG_TAG = "dialog_tag"

class AcceptRequestLoadingStep(
    val kodeinGraph: Kodein
) : Fragment(R.layout.zelle_accept_request_loading_step), ZelleActivityCallbacksSyntax, ViewStateConfirmationDialogFragment.Callbacks {

    private val argsDelegate =
        LazyValueHolder {
            (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? ZelleDestinations.MainFlow.AcceptRequestFlow.Args)!!
        }
    internal val args by argsDelegate

    private val viewModel by viewModels<AcceptRequestLoadingViewModel> {
        // The request-scoped module takes args.requestId, so creating the view model also resolves
        // args.
        stepViewModelFactory(scopedDependencies { kodeinGraph + acceptRequestModule(RequestId(args.requestId)) } + acceptRequestLoadingModule())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupActionBar()

        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed, not
        // the fragment.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }
        viewModel.navigation.observeWith(this)
    }

    private fun setupActionBar() {
        renderActionBar(ActionBar(getString(R.string.zelle_review_and_send)))
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type, tag)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled(tag)
    }

    private fun render(viewState: AcceptRequestLoadingViewState) {
        // The fixed tag comes back in the dialog callbacks.
        renderConfirmationDialog(viewState.dialog, DIALOG_TAG)
    }

    override fun onResume() {
        super.onResume()

        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }
}
