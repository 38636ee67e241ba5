/*
 * Shows the deposit history list in a swipe-to-refresh RecyclerView. The view model, shared across
 * the history nav graph, emits view states; render passes each state's list part to the list
 * controller. The controller's click callbacks go straight back to the view model, and the
 * fragment observes the view model's router so the router can navigate through it. onViewCreated
 * must create the controller before it starts observing viewState, because render writes to the
 * controller.
 */
package com.welnemex.android.ensenta.history.list.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.getColorIntFromAttr
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.databinding.FragmentEnsentaDepositHistoryBinding
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModel
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewModelFactory
import com.welnemex.android.ensenta.history.common.presentation.DepositHistoryViewState
import com.welnemex.android.ensenta.history.list.presentation.DepositHistoryListController
import com.welnemex.android.ensenta.navigation.EnsentaDestinations

class EnsentaDepositHistoryFragment(
    viewModelFactory: DepositHistoryViewModelFactory
) : Fragment(R.layout.fragment_ensenta_deposit_history) {

    private val views by viewBindings(FragmentEnsentaDepositHistoryBinding::bind)
    /**
     * Assigned in onViewCreated before the viewState observer is registered, so render never
     * reaches it uninitialized.
     */
    private lateinit var depositHistoryListController: DepositHistoryListController

    // Scoped to the history flow's nav graph so it is shared across its screens
    private val viewModel: DepositHistoryViewModel by navGraphViewModels(EnsentaDestinations.EnsentaHistoryFlow.id) {
        // Runs only when the nav-graph store has no view model yet; otherwise the existing one is
        // reused.
        viewModelFactory.create()
    }

    override fun onResume() {
        // Runs on every return to the screen. The drawer cast uses as?, so an activity without a
        // drawer is skipped. The toolbar cast uses a plain as, so the host activity must implement
        // ToolbarCallbacks or a ClassCastException is thrown.
        super.onResume()
        (requireActivity() as? NavigationDrawerCallbacks)
            ?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.DepositChecks)
        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(
            ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.deposit_checks),
                navigationIcon = NavigationIcon.Drawer
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        depositHistoryListController =
            DepositHistoryListController(
                onClickMakeADepositButtonListener = viewModel::onClickMakeADepositButton,
                onClickDepositListener = viewModel::onClickDeposit,
                onErrorClickListener = viewModel::onClickTryAgain
            )
        views.depositHistoryList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = depositHistoryListController.adapter
        }
        views.swipeRefresh.apply {
            setColors()
            setOnRefreshListener {
                viewModel.loadDepositHistory()
                // Clears the spinner as soon as the reload starts, not when the load finishes.
                this.isRefreshing = false
            }
        }
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // recreated view does not add a duplicate.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.router.observeWith(this)
    }

    /**
     * Declared as an extension inside the fragment so it can use requireContext; both colors come
     * from theme attributes.
     */
    private fun SwipeRefreshLayout.setColors() {
        val context = requireContext()
        setProgressBackgroundColorSchemeColor(context.getColorIntFromAttr(R.attr.primary_content_background_color))
        setColorSchemeColors(context.getColorIntFromAttr(R.attr.body_text_theme_color))
    }

    private fun render(viewState: DepositHistoryViewState) {
        // Only listViewState is used here.
        depositHistoryListController.data = viewState.listViewState
    }
}
