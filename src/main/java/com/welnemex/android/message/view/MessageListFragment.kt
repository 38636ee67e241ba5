/*
 * Shows a filterable list of messages, alerts and conversations, and opens the details of the item
 * the user picks. Screen state flows one way: LiveData from MessageListViewModel is observed in
 * onViewCreated and drives the recycler controller, the filter spinner, the confirmation dialog
 * and the contextual action mode. Taps, menu items and dialog buttons go back to view model
 * methods. When hosted in MessageDualPaneFragment, it shares that parent's details state: it picks
 * the first pane to show and mirrors the selected item. Otherwise it navigates with the nav
 * controller.
 */
package com.welnemex.android.message.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.fold
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.common.ui.BackgroundImageCallbacks
import com.welnemex.android.common.ui.NavigationDrawerCallbacks
import com.welnemex.android.common.ui.NavigationIcon
import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.ToolbarCallbacks
import com.welnemex.android.common.ui.ToolbarConfiguration
import com.welnemex.android.common.ui.ViewUtil
import com.welnemex.android.common.ui.addItemChangedListener
import com.welnemex.android.common.ui.renderConfirmationDialog
import com.welnemex.android.common.ui.viewBindings
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.safeNavigate
import com.welnemex.android.common.ui.widget.DividerDecorator
import com.welnemex.android.message.R
import com.welnemex.android.message.databinding.FragmentMessagesListBinding
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.navigation.MessageDestinations
import com.welnemex.android.message.presentation.list.MessageListRecyclerController
import com.welnemex.android.message.presentation.list.MessageListViewModel
import com.welnemex.android.message.presentation.list.MessageListViewModelFactory
import com.welnemex.android.message.presentation.list.date
import com.welnemex.android.message.presentation.list.id
import com.welnemex.android.message.presentation.list.MessagesListFilterState
import com.welnemex.conversations.conversation.model.ConversationId

/**
 * The view model factory arrives through the constructor, and viewModels only calls
 * factory.create() when viewModel is first read.
 */
class MessageListFragment(
    factory: MessageListViewModelFactory
) : Fragment(R.layout.fragment_messages_list), ViewStateConfirmationDialogFragment.Callbacks {

    val viewModel: MessageListViewModel by viewModels(factoryProducer = { factory.create() })

    val views: FragmentMessagesListBinding by viewBindings(FragmentMessagesListBinding::bind)

    /**
     * Null when the parent is not a MessageDualPaneFragment, which means single-pane mode. The
     * lazy delegate resolves this once, on first access, and caches the result.
     */
    private val parentViewModel: MessageDualPaneViewModel? by lazy { (parentFragment as? MessageDualPaneFragment)?.viewModel }

    /**
     * Main RecyclerView controller mapping data to screen items.
     */
    val controller by lazy { MessageListRecyclerController(viewModel::onItemClicked, viewModel::onItemLongClicked) }

    /**
     * Non-null only while the contextual action bar is showing. startActionMode sets it and
     * onDestroyActionMode clears it. The selection observer checks it so a second mode is never
     * started.
     */
    var actionMode: ActionMode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_message_list, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // A null view state hides the item. The viewState observer calls invalidateOptionsMenu
        // after every update, so this visibility is re-evaluated each time.
        menu.findItem(R.id.new_conversation).isVisible = viewModel.viewState.value?.conversationsEnabled ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.new_conversation) {
            viewModel.onCreateNewConversationClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = controller.adapter
        views.recyclerView.addItemDecoration(DividerDecorator(
                context = requireContext(),
                itemDividerResource = R.drawable.indented_divider_60dps))
        // The spinner position is passed straight through, so it must match the index order of
        // filterItems used in renderFilter.
        views.filterSpinner.addItemChangedListener { position ->
            viewModel.onFilterSelected(position)
        }
        // This listener runs once: it unregisters itself on the first layout pass, then sets the
        // dropdown offset by converting -42 dp to pixels.
        views.filterSpinner.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                views.filterSpinner.dropDownHorizontalOffset = ViewUtil.dipToPixels(context, -42f).toInt()
            }
        })

        // The DIALOG tag names the dialog fragment that renderConfirmationDialog shows or updates.
        viewModel.dialogState.observe(viewLifecycleOwner) { viewState ->
            renderConfirmationDialog(viewState, DIALOG)
        }
        viewModel.filterState.observe(viewLifecycleOwner) { viewState ->
            renderFilter(viewState)
        }
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            val hasParent = parentViewModel != null
            val hasDetailsValue = parentViewModel?.detailsItem?.value != null
            // This is true only on the first delivery of a non-null list, because the controller
            // has not received any items yet. Auto-selection in the dual pane therefore happens
            // once per view, and only if nothing is already showing in details.
            val controllerEmpty = controller.listItems == null && viewState?.filteredListItems != null
            if (hasParent && !hasDetailsValue && controllerEmpty) {
                // With conversations enabled, the details pane opens on "start a conversation"
                // instead of the first list item.
                if (viewState?.conversationsEnabled == true) {
                    parentViewModel?.showStartAConversation()
                } else {
                    viewState?.filteredListItems?.firstOrNull()?.id().let {
                        parentViewModel?.showDetails(it)
                    }
                }
            }

            val hadItems = controller.listItems != null
            val listItems = controller.listItems ?: listOf()
            val filteredItems = viewState?.filteredListItems ?: listOf()
            // The controller still holds the previous list at this point, so its first item's date
            // is the newest already shown. An empty previous list falls back to 0 below.
            val latestDate = listItems.firstOrNull()?.date()
            // Scroll only if some incoming item is newer than the previous top item and was not
            // already listed. For example, old ids [a,b] with a's date 100, and new items c(120),
            // a(100), b(90): only c is newer, it is not contained, so canScroll is true.
            val canScroll = listItems.map { it.id() }
                .containsAll(filteredItems.filter { it.date() > (latestDate ?: 0) }.map { it.id() })
                .not()

            // The assignment comes after the comparison above, because that comparison needs the
            // old list.
            controller.listItems = viewState?.filteredListItems
            // only scroll if the list already had items _and_ there is new stuff at the top.
            if (canScroll && hadItems) views.recyclerView.smoothScrollToPosition(0)

            // Re-runs onPrepareOptionsMenu so the new_conversation item follows
            // conversationsEnabled.
            requireActivity().invalidateOptionsMenu()
        }
        viewModel.multiSelectionState.observe(viewLifecycleOwner) { viewState ->
            controller.multiSelectedItems = viewState.selectedItems

            // A non-empty selection opens the action mode. An empty one finishes it, and
            // onDestroyActionMode then clears actionMode and notifies the view model.
            if (viewState.selectedItems.isNotEmpty() && actionMode == null) {
                actionMode = startActionMode()
            } else if (viewState.selectedItems.isEmpty() && actionMode != null) {
                actionMode?.finish()
            }
            (requireActivity() as NavigationDrawerCallbacks).setNavigationDrawerLocked(viewState.selectedItems.isNotEmpty())
            (requireActivity() as ToolbarCallbacks).setToolbarNavigationFocusable(viewState.selectedItems.isNotEmpty())
            // The count is both the plural selector and the format argument. For example, 3
            // selected items picks the plural form for 3 and fills in 3.
            actionMode?.title = resources.getQuantityString(R.plurals.items, viewState.selectedItems.size, viewState.selectedItems.size)
        }
        // A null id is ignored, so emitting null never navigates.
        viewModel.navigateToDetailsItem.observe(viewLifecycleOwner) { id ->
            id?.let {
                navigateToDetailsItem(id)
            }
        }
        viewModel.navigation.observeWith(this)
        parentViewModel?.detailsItem?.observe(viewLifecycleOwner) {
            // For dual-pane we update our selected item based on the currently showing details item.
            controller.selectedItem = it?.fold(ifLeft = { it }, ifRight = { null })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clear controller ViewHolder references
        views.recyclerView.adapter = null
    }

    /**
     * The spinner adapter is rebuilt on every emission. Labels come from the string resource in
     * each pair's first value.
     */
    fun renderFilter(filterState: MessagesListFilterState) {
        views.filterSpinner.adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            filterState.filterItems.map { item -> getString(item.first) }
        ).apply {
            setDropDownViewResource(R.layout.spinner_item_checked)
        }
        // The selected entry is matched against filterStateFlow's current value, not against the
        // filterState parameter. If no pair matches, indexOfFirst yields -1.
        views.filterSpinner.setSelection(filterState.filterItems.indexOfFirst { item ->
            item.second == viewModel.filterStateFlow.value.filterMessagesBy
        })
    }

    /**
     * The callback object captures this fragment, so menu clicks go to the current viewModel and
     * dismissal resets actionMode.
     */
    private fun startActionMode(): ActionMode? {
        return (requireActivity() as AppCompatActivity).startSupportActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                mode.menuInflater.inflate(R.menu.fragment_message_cab, menu)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Returning false reports that the menu was not changed; it is fully set up in
                // onCreateActionMode.
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return when (item.itemId) {
                    R.id.delete_message -> {
                        viewModel.onDeleteClicked()
                        true
                    }

                    R.id.mark_as_read_message -> {
                        viewModel.onMarkAsReadClicked()
                        true
                    }

                    else -> {
                        // Unknown items are reported as unhandled.
                        false
                    }
                }
            }

            // Runs both when the user dismisses the bar and when the selection observer calls
            // finish(). Either way the view model learns the mode closed.
            override fun onDestroyActionMode(mode: ActionMode) {
                viewModel.onActionModeClosed()
                actionMode = null
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Paired with onScreenHidden in onPause, so the view model sees shown and hidden calls
        // alternate with the resumed state.
        viewModel.onScreenShown()

        (requireActivity() as ToolbarCallbacks).toolbarViewModel.updateToolbarConfiguration(ToolbarConfiguration.Standard(
                title = StringProvider.stringProviderForResource(R.string.messages),
                navigationIcon = NavigationIcon.Drawer
        ))
        (requireActivity() as BackgroundImageCallbacks).showBackgroundImageAsSecondaryPage()
        (requireActivity() as NavigationDrawerCallbacks).setHighlightedNavigationDrawerItem(SelectableNavigationItem.Messages)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onScreenHidden()
    }

    // Callbacks for ViewStateConfirmationDialogFragment implementation
    override fun onDialogClicked(type: DialogButton, tag: String?) = viewModel.onDialogClicked(type)

    override fun onDialogCancelled(tag: String?) = viewModel.onDialogCancelled()

    /**
     * In dual-pane mode the parent view model shows the details beside the list. Otherwise each
     * coproduct arm maps to its own destination, passing the wrapped id's id value as the
     * argument.
     */
    private fun navigateToDetailsItem(coproduct: Coproduct3<MessageId, AlertId, ConversationId>) {
        if (parentViewModel != null) {
            parentViewModel?.showDetails(coproduct)
        } else {
            val navController = findNavController()
            coproduct.fold({ id ->
                navController.safeNavigate(MessageDestinations.MessageList.toMessageDetails, MessageDestinations.MessageDetails.Args(id.id))
            }, { id ->
                navController.safeNavigate(MessageDestinations.MessageList.toAlertDetails, MessageDestinations.AlertDetails.Args(id.id))
            }, { id ->
                navController.safeNavigate(MessageDestinations.MessageList.toConversationDetails, MessageDestinations.ConversationDetails.Args(id.id))
            })
        }
    }

    companion object {
        /**
         * Shared tag that ties the rendered confirmation dialog to this fragment's callbacks.
         */
        private const val DIALOG = "DIALOG"
    }
}
