/*
 * Shows a pull-to-refresh list of documents for an account taken from the navigation arguments,
 * and passes user actions to a view model. The view model is built from the injected factory the
 * first time it is used. Each view state it publishes sets the refresh spinner, the list
 * controller's data, the filter count badge in the toolbar and a confirmation dialog. Separate
 * events open the filter dialog and share a document. Dialog button and cancel callbacks come back
 * through the Callbacks interface and go to the view model.
 */
package com.welnemex.android.document.view

import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.common.navigation.LazyValueHolder
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.observeNonNull
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.setOnSingleClickListener
import com.welnemex.android.common.ui.shareDocument
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.document.R
import com.welnemex.android.document.databinding.DocumentListFragmentBinding
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.document.presentation.DocumentListViewModel
import com.welnemex.android.document.presentation.DocumentListViewState

internal class DocumentListFragment(
    val factory: () -> DocumentListViewModel.Factory,
) : Fragment(R.layout.document_list_fragment), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Assigned in onViewCreated before any observer that uses it is registered, so it is set again
     * for each new view.
     */
    private lateinit var controller: DocumentListController
    // Navigation args are stored as a parcelable in the fragment arguments bundle
    private val args : DocumentDestinations.Documents.DocumentList.Args by LazyValueHolder {
        (requireArguments().getParcelable<Parcelable>("KEY_PARCELABLE_BUNDLE_ARGS")
            as? DocumentDestinations.Documents.DocumentList.Args)!!
    }
    /**
     * The factory runs only on first access to viewModel. A null accountId in args reaches create
     * as null; otherwise the raw id is wrapped in AccountId.
     */
    val viewModel: DocumentListViewModel by viewModels {
        factory().create(args.accountId?.let(::AccountId))
    }
    private val views: DocumentListFragmentBinding by viewBindings(DocumentListFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.document_list, menu)
    }

    /**
     * Runs again on every invalidateOptionsMenu from the view state observer, so the badge follows
     * the latest state. The click listener is attached again each time.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val filterItem = menu.findItem(R.id.filter).actionView
        val filterIndicator: TextView = filterItem.findViewById(R.id.count_indicator)
        filterItem.setOnSingleClickListener {
            viewModel.onFilterButtonClicked()
        }

        val displayedFilterCount = viewModel.viewState.value.displayedFilterCount
        // A count of 2 shows "2". A null count hides the badge with GONE, so it takes no space.
        if (displayedFilterCount != null) {
            filterIndicator.visibility = View.VISIBLE
            filterIndicator.text = displayedFilterCount.toString()
        } else {
            filterIndicator.visibility = View.GONE
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Document taps go straight to the view model. The controller owns the adapter given to
        // the list below.
        controller = DocumentListController(viewModel::onDocumentClicked)

        views.apply {
            documentList.layoutManager = LinearLayoutManager(context)
            documentList.adapter = controller.adapter
            swipeRefreshLayout.setColors()
            swipeRefreshLayout.setOnRefreshListener(viewModel::onRefresh)
        }

        viewModel.showFilterDialog.observe(viewLifecycleOwner) {
            // Built through the child manager's fragment factory rather than a direct constructor
            // call, so whatever factory is installed there decides how the dialog is created.
            childFragmentManager.fragmentFactory.instantiate(
                requireActivity().classLoader,
                DocumentFilterDialogFragment::class.java.name
            ).let { it as DocumentFilterDialogFragment }
                .show(childFragmentManager, TAG_FILTER_DIALOG)
        }

        // Null values are skipped. context is null-checked because it is null once the fragment is
        // detached.
        viewModel.shareDocument.observeNonNull(viewLifecycleOwner) {
            context?.shareDocument(it)
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            requireActivity().invalidateOptionsMenu()
            views.apply {
                swipeRefreshLayout.isRefreshing = viewState.showingProgress
            }
            controller.documents = viewState.displayDocuments
            controller.documentsTitle = viewState.documentsTitle

            // Only the second element of the dialog pair is rendered. Null is passed when the
            // state holds no dialog.
            renderConfirmationDialog(viewState.dialog?.second, TAG_DIALOG)
        }

    }

    /**
     * The tag is ignored, so every dialog's buttons go to the same view model handler.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type)
    }
    override fun onDialogCancelled(tag: String?) =
        viewModel.onDialogCancelled()

    /**
     * Both colours are resolved from theme attributes, so they follow the current theme.
     */
    private fun SwipeRefreshLayout.setColors() {
        val context = requireContext()
        setProgressBackgroundColorSchemeColor(context.getColorIntFromAttr(R.attr.primary_content_background_color))
        setColorSchemeColors(context.getColorIntFromAttr(R.attr.body_text_theme_color))
    }

    /**
     * Tags identify the two dialogs in the child fragment manager.
     */
    private companion object {
        const val TAG_DIALOG = "DocumentListFragment_Dialog"
        const val TAG_FILTER_DIALOG = "DocumentListFragment_FilterDialog"
    }

}
