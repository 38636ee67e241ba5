/*
 * Fragment that lets the user pick a recipient from a searchable grid of device contacts. It reads
 * a scoped navigation graph id from its arguments and builds SelectContactViewModel from that
 * graph's scoped dependencies plus selectContactModule. User events pass from
 * SelectContactController to the view model. View state comes back through LiveData into render,
 * which updates the controller, the empty message and the confirmation dialog. Dialog clicks and
 * cancels go back to the view model.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.exitFlow
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.common.extensions.ViewSyntax
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.stepViewModelFactory
import com.welnemex.zelle.ui.common.viewmodels.scopedDependencies
import com.welnemex.zelle.ui.common.viewmodels.scopedDependenciesExists
import com.welnemex.zelle.ui.databinding.ZelleSelectContactStepContentBinding
import com.welnemex.zelle.ui.di.plus

class SelectContactStep : Fragment(R.layout.zelle_select_contact_step), ZelleActivityCallbacksSyntax, ViewSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {
    private val views by viewBindings(ZelleSelectContactStepContentBinding::bind)
    /**
     * If the bundle entry is missing or of another type, the safe cast yields null and the !!
     * throws on first access.
     */
    private val args: ZelleDestinations.SelectRecipientFlow.SelectContact.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS") as? ZelleDestinations.SelectRecipientFlow.SelectContact.Args)!!
    }
    /**
     * This is resolved lazily, and it is first touched in observeState, after onViewCreated has
     * checked that the scoped dependencies exist.
     */
    private val viewModel: SelectContactViewModel by viewModels {
        stepViewModelFactory(
            scopedDependencies(args.scopedNavigationGraphId).plus(selectContactModule(args.scopedNavigationGraphId))
        )
    }
    /**
     * The controller lives as long as the fragment, so its lambdas read viewModel only when an
     * event fires. A contact click hides the keyboard before reporting the selection.
     */
    private val controller = SelectContactController(
        onSearchChangeListener = { term -> viewModel.onSearchTermChanged(term) },
        onSearchClearClickListener = { viewModel.onSearchClearClicked() },
        onContactClickListener = { contact ->
            view?.hideKeyboard()
            viewModel.onContactSelected(contact = contact)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the scoped dependencies the view model cannot be built, so the flow is exited
        // and no list, state or navigation setup runs.
        if (!scopedDependenciesExists(args.scopedNavigationGraphId)) {
            findNavController().exitFlow(flowId = args.scopedNavigationGraphId)
            return
        }

        setupActionBar()
        setupList()

        observeState()
        viewModel.navigation.observeWith(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the destroyed view hierarchy be released while the
        // fragment-scoped controller survives.
        views.list.adapter = null
    }

    override fun onResume() {
        // The host activity must implement BackgroundImageCallbacks, or this cast throws.
        super.onResume()
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type = type, tag = tag)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled(tag = tag)
    }

    private fun setupActionBar() {
        renderActionBar(
            viewState = ActionBar(
                title = getString(R.string.zelle_select_contact)
            )
        )
    }

    private fun setupList() {
        val spanCount = 3
        // The controller and the grid share the same span count, so the controller's
        // spanSizeLookup matches the three columns.
        controller.setSpanCount(spanCount)
        views.list.layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
            spanSizeLookup = controller.spanSizeLookup
        }
        views.list.adapter = controller.adapter
    }

    private fun observeState() {
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
    }

    private fun render(state: SelectContactViewState) {
        val emptyText = state.emptyText?.provideString(requireContext())
        controller.state = state
        views.emptyText.text = emptyText
        // A null or blank message hides the empty text view, and any other text shows it.
        views.emptyText.isVisible = !emptyText.isNullOrBlank()
        // The same DIALOG_TAG comes back through onDialogClicked and onDialogCancelled, so the
        // view model can tell which dialog answered.
        renderConfirmationDialog(
            viewState = state.dialogViewState,
            tag = DIALOG_TAG
        )
    }

    companion object {
        private const val DIALOG_TAG = "dialog_tag"
    }
}
