/*
 * Shows the Zelle activity overview as a fragment and passes user input to a view model built from
 * the injected Kodein graph plus activityOverviewModule(). onViewCreated sets up the action bar,
 * the activity list and pull-to-refresh, then observes the view model. Each emitted state goes to
 * render, which updates the list controller and the progress and confirmation dialogs. Taps, tab
 * changes, menu choices, dialog results and refreshes all go back to the view model. Activity is
 * fetched again on every resume.
 */
package com.welnemex.zelle.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDebounce
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.renderProgressDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.zelle.ui.ActionBar
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.extensions.ZelleActivityCallbacksSyntax
import com.welnemex.zelle.ui.common.extensions.flowViewModelFactory
import com.welnemex.zelle.ui.databinding.ZelleActivityOverviewScreenBinding
import com.welnemex.zelle.ui.di.plus
import org.kodein.di.Kodein
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.dialog.DialogButton

/**
 * Separate tags keep the progress dialog and the confirmation dialog under distinct names when
 * render shows or updates them.
 */
private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"
private const val DIALOG_TAG = "dialog_tag"

internal class ActivityOverviewScreen(val kodeinGraph: Kodein) : Fragment(R.layout.zelle_activity_overview_screen),
    ZelleActivityCallbacksSyntax,
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Created lazily on first access, using a factory over the fragment's graph combined with this
     * screen's module.
     */
    private val viewModel by viewModels<ActivityOverviewViewModel> { flowViewModelFactory(kodeinGraph + activityOverviewModule()) }
    private val views by viewBindings(ZelleActivityOverviewScreenBinding::bind)

    /**
     * Assigned in setupActivityList and read by render, so it must exist before the viewState
     * observer can deliver a state.
     */
    private lateinit var controller: ActivityOverviewController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onCreateOptionsMenu is never called and the settings item does not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        setupActivityList()
        setupSwipeToRefresh()
        // Registered after setupActivityList, because render writes to controller and would fail
        // on the uninitialised lateinit.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.navigation.observeWith(this)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume reloads the list each time the screen returns to the
        // foreground, not only when it is first created.
        viewModel.fetchActivity()
        (activity as? NavigationDrawerCallbacks)?.setHighlightedNavigationDrawerItem(SelectableNavigationItem.Zelle)
        (activity as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
    }

    private fun setupActionBar() {
        val actionBar = ActionBar(
            title = getString(R.string.zelle_title),
            isStartDestination = true
        )
        renderActionBar(actionBar)
    }

    private fun setupActivityList() {
        val receiver = views.content.activityList
        // Each list callback is a direct reference to a view model method, so the controller holds
        // no screen logic of its own.
        controller = ActivityOverviewController(
            buttonClickListener = viewModel::onSendMoneyClicked,
            tabSelectedListener = viewModel::onTabSelected,
            viewToggleClickListener = viewModel::onViewToggleClicked,
            activityItemClickListener = viewModel::onActivityItemClicked
        )
        receiver.layoutManager = LinearLayoutManager(requireContext())
        receiver.adapter = controller.adapter
    }

    private fun setupSwipeToRefresh() {
        val swiperefresh = views.content.swiperefresh
        swiperefresh.setOnRefreshListener {
            // The pull spinner is cleared at once instead of staying on until the fetch completes.
            swiperefresh.isRefreshing = false
            viewModel.fetchActivity()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.zelle_activity_overview_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.settings -> {
                // The settings click goes through NavigationDebounce. Returning true marks the
                // item as handled, and any other item falls back to the default handling.
                NavigationDebounce.debounce {
                    viewModel.onSettingsClicked()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Dialog results are forwarded with their tag so the view model can decide which dialog was
     * answered.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        viewModel.onDialogClicked(type, tag)
    }

    override fun onDialogCancelled(tag: String?) {
        viewModel.onDialogCancelled(tag)
    }

    private fun render(state: ActivityOverviewViewState) {
        // Every state replaces the controller's whole state, then both dialogs are re-rendered
        // from the nullable progressMessage and dialogState.
        controller.state = state
        renderProgressDialog(state.progressMessage, PROGRESS_DIALOG_TAG)
        renderConfirmationDialog(state.dialogState, DIALOG_TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter stops the destroyed RecyclerView from holding on to the
        // controller's adapter, which lives as long as the fragment.
        views.content.activityList.adapter = null
    }
}
