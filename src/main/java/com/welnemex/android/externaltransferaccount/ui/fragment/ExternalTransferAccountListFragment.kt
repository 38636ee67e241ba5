/*
 * Shows the view model's account list state. Each state goes through render, which shows either
 * the empty view or the RecyclerView and hands the renderable items to a controller whose adapter
 * backs the list. Row taps and add-account taps from the controller, and the empty view's button,
 * all call back into the view model, which answers through its navigation stream observed with
 * observeWith. Each onResume reapplies the toolbar title and up arrow.
 */
package com.welnemex.android.externaltransferaccount.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.externaltransferaccount.ui.R
import com.welnemex.android.externaltransferaccount.ui.controller.ExternalTransferAccountListController
import com.welnemex.android.externaltransferaccount.ui.databinding.ExternalTransferAccountListContentBinding
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewModel
import com.welnemex.android.externaltransferaccount.ui.viewmodel.ExternalTransferAccountListViewState

/**
 * Lists pending and verified external transfer accounts. A tap opens the account's details; the add
 * row, or the empty view's button when there are no accounts, starts account creation.
 */
class ExternalTransferAccountListFragment(
    val viewModelFactory: () -> ExternalTransferAccountListViewModel.Factory,
) : Fragment(R.layout.external_transfer_account_list_fragment) {

    /**
     * The factory producer is called when viewModel is first accessed.
     */
    private val viewModel: ExternalTransferAccountListViewModel by viewModels { viewModelFactory() }
    private val views by viewBindings(ExternalTransferAccountListContentBinding::bind)

    /**
     * Created once per fragment instance, so it outlives a destroyed view, and the same adapter is
     * attached again when the view is rebuilt. Its listeners read viewModel only at click time.
     */
    private val controller by lazy {
        ExternalTransferAccountListController(
            clickListener = { viewModel.onItemSelected(it) },
            addAccountClickListener = { viewModel.addAccountSelected() },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.externalTransferAccountList.apply {
            // With only a context, LinearLayoutManager lays rows out vertically.
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }
        // One of two ways to add an account; the controller's add row calls the same view model
        // method.
        views.addTransferAccountButton.setOnClickListener { viewModel.addAccountSelected() }
        // Every state emitted while the view exists goes through render.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        viewModel.navigation.observeWith(this)
    }

    /**
     * Exactly one of the empty view and the list is visible. Items are handed to the controller
     * even when the list is hidden.
     */
    private fun render(viewState: ExternalTransferAccountListViewState) {
        views.emptyView.isVisible = viewState.isEmpty
        views.externalTransferAccountList.isVisible = !viewState.isEmpty
        controller.data = viewState.renderableListItems
    }

    /**
     * The ToolbarCallbacks cast throws ClassCastException if the host activity does not implement
     * it.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.external_accounts),
                navigationIcon = NavigationIcon.UpArrow,
            )
        )
    }
}
