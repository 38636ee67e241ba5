/*
 * Drives a list screen that mixes messages, alerts and conversations, with each row identified by
 * a three-way Coproduct3 id. The observe use case is fed filterStateFlow and pushes new view
 * states. On each one the filter options are rebuilt when conversation support changes, and the
 * multi-selection is pruned to ids still listed. Long clicks toggle selection, and so do ordinary
 * clicks once anything is selected; otherwise a click navigates. Delete opens a confirmation
 * dialog, and its positive button deletes or archives the selected items on the IO dispatcher,
 * then clears the selection.
 */
package com.welnemex.android.message.presentation.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import arrow.generic.coproduct3.Coproduct3
import arrow.generic.coproduct3.First
import arrow.generic.coproduct3.Second
import arrow.generic.coproduct3.Third
import arrow.generic.coproduct3.select
import arrow.generic.coproduct3.third

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.message.R
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.usecase.DeleteMessagesUseCase
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.sync.ScreenRegistry

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageListViewModel constructor(
    observeMessageListItemsUseCase: ObserveMessageListItemsUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val markConversationAsReadUseCase: MarkConversationAsReadUseCase,
    private val markAlertAsReadUseCase: MarkAlertAsReadUseCase,
    private val markMessageAsReadUseCase: MarkMessageAsReadUseCase,
    private val deleteAlertsUseCase: DeleteAlertsUseCase,
    private val deleteMessagesUseCase: DeleteMessagesUseCase,
    private val archiveConversationUseCase: ArchiveConversationUseCase,
    private val screenRegistry: ScreenRegistry,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {
    /**
     * Stays null until the observe use case emits its first view state.
     */
    val viewState = MutableLiveData<MessageListViewState?>(null)
    val dialogState = MutableLiveData<ConfirmationDialogViewState?>(null)
    val multiSelectionState =
        NonNullMutableLiveData(MessagesMultiSelectionState(selectedItems = emptySet()))
    /**
     * Starts with the conversation option included; the first emission replaces it with options
     * matching the real conversationsEnabled flag.
     */
    val filterState = NonNullMutableLiveData(
        MessagesListFilterState(
            filterItems = filterOptions(conversationEnabled = true)
        )
    )
    val navigation = NavigationLiveEvent()
    /**
     * One-shot event, so a click or new conversation navigates once rather than again on
     * re-observation.
     */
    val navigateToDetailsItem = SingleLiveEvent<Coproduct3<MessageId, AlertId, ConversationId>>()
    private val screenRegistration = ScreenRegistry.Registration()
    /**
     * Input to the observe use case, so setting a new value here makes it emit a freshly filtered
     * view state.
     */
    val filterStateFlow = MutableStateFlow(MessageFilterOption(MessageFilterType.ALL))

    init {
        observeMessageListItemsUseCase.observe(filterStateFlow).observeWithViewModel(
            this,
            dispatchers
        ) { newViewState ->
            val oldViewState = viewState.value
            // A null old state means this is the first emission, so the options are always rebuilt
            // then, and later only when the conversation flag flips.
            if (oldViewState == null || oldViewState.conversationsEnabled != newViewState.conversationsEnabled) {
                filterState.value = MessagesListFilterState(
                    filterItems = filterOptions(conversationEnabled = newViewState.conversationsEnabled)
                )
            }
            // Set after filterState so the option indexes are already current when observers see
            // the new list.
            viewState.value = newViewState
            // Keep only selections that are still present in the shown list
            multiSelectionState.update { currentState ->
                currentState.copy(
                    selectedItems = currentState.selectedItems.filter { selectedItem ->
                        newViewState.filteredListItems.map { it.id() }.contains(selectedItem)
                    }.toSet()
                )
            }
        }
    }

    /**
     * Positions here are the indexes onFilterSelected reads. With conversations enabled there are
     * four options and index 1 is CONVERSATION; when disabled there are three and index 1 is
     * ALERT.
     */
    private fun filterOptions(conversationEnabled: Boolean): List<Pair<Int, MessageFilterType>> =
        listOfNotNull(
            R.string.all to MessageFilterType.ALL,
            R.string.conversations.takeIf { conversationEnabled }
                ?.let { it to MessageFilterType.CONVERSATION },
            R.string.alerts to MessageFilterType.ALERT,
            R.string.messages to MessageFilterType.MESSAGE,
        )

    fun onScreenShown() {
        // The same Registration object is used for on and off, so the registry tracks one entry
        // for this screen.
        screenRegistry.registerOnScreen(screenRegistration)
    }

    fun onScreenHidden() {
        screenRegistry.registerOffScreen(screenRegistration)
    }

    fun onDialogClicked(type: DialogButton) {
        // The dialog is dismissed whichever button was pressed; only POSITIVE does any work.
        dialogState.value = null
        viewModelScope.launch {
            when (type) {
                DialogButton.POSITIVE -> {
                    // Each select call keeps only the matching variant. For a selection
                    // {First(m1), Third(c2)} this deletes messages [m1], deletes alerts [] and
                    // archives c2 alone.
                    withContext(dispatchers.io) {
                        deleteMessagesUseCase.run(
                            multiSelectionState.value.selectedItems.mapNotNull { it.select<MessageId>().orNull() }
                        )
                        deleteAlertsUseCase.run(
                            multiSelectionState.value.selectedItems.mapNotNull { it.select<AlertId>().orNull() }
                        )
                        multiSelectionState.value.selectedItems.mapNotNull { it.select<ConversationId>().orNull() }
                            .forEach {
                                archiveConversationUseCase.execute(it)
                            }
                    }
                    // Runs back on viewModelScope's main context after the IO block returns, so
                    // the selection clears only once every delete and archive call has finished.
                    multiSelectionState.update { State ->
                        State.copy(
                            selectedItems = emptySet()
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * The index must lie within the current filterItems, otherwise the list lookup throws. Only
     * the filter type is taken from the chosen pair.
     */
    fun onFilterSelected(index: Int) {
        filterStateFlow.value = filterStateFlow.value.copy(
            filterMessagesBy = filterState.value.filterItems[index].second
        )
    }

    fun onDialogCancelled() {
        dialogState.value = null
    }

    fun onItemClicked(id: Coproduct3<MessageId, AlertId, ConversationId>) {
        val selectedItems = multiSelectionState.value.selectedItems
        // A non-empty selection means selection mode, where a click toggles the id instead of
        // navigating.
        if (selectedItems.isNotEmpty()) {
            multiSelectionState.update {
                it.copy(
                    selectedItems = if (selectedItems.contains(id)) selectedItems - id else selectedItems + id
                )
            }
        } else {
            navigateToDetailsItem.value = id
        }
    }

    fun onItemLongClicked(id: Coproduct3<MessageId, AlertId, ConversationId>) {
        // Long click toggles the id even when nothing is selected yet, which is how selection mode
        // starts.
        multiSelectionState.update {
            it.copy(
                selectedItems = if (multiSelectionState.value.selectedItems.contains(id)) {
                    multiSelectionState.value.selectedItems - id
                } else {
                    multiSelectionState.value.selectedItems + id
                }
            )
        }
    }

    fun onDeleteClicked() {
        // The selection count picks the plural forms for both the title and the message.
        val size = multiSelectionState.value.selectedItems.size
        dialogState.value = ConfirmationDialogViewState(
            userRequiredToPressButton = false,
            title = StringProvider.stringProviderForQuantityResource(
                R.plurals.delete_message_title,
                size
            ),
            message = StringProvider.stringProviderForQuantityResource(
                R.plurals.delete_message_dialog_message,
                size
            ),
            positiveButtonText = StringProvider.stringProviderForResource(
                R.string.delete
            ),
            negativeButtonText = StringProvider.stringProviderForResource(
                R.string.cancel
            )
        )
    }

    fun onMarkAsReadClicked() {
        // Reads the selection when the coroutine runs and leaves it unchanged afterwards.
        viewModelScope.launch(dispatchers.io) {
            multiSelectionState.value.selectedItems.forEach {
                // First carries a MessageId, Second an AlertId and Third a ConversationId, each
                // sent to its own mark-as-read use case.
                when (it) {
                    is First -> markMessageAsReadUseCase.run(it.a)
                    is Second -> markAlertAsReadUseCase.run(it.b)
                    is Third -> markConversationAsReadUseCase.execute(it.c)
                }
            }
        }
    }

    fun onActionModeClosed() {
        // Emptying the selection also ends selection mode for onItemClicked.
        multiSelectionState.update { it.copy(selectedItems = emptySet()) }
    }

    fun onCreateNewConversationClicked() {
        // The created conversation id is wrapped as the third variant so it uses the same details
        // navigation as a clicked conversation.
        createNewConversationUseCase.execute { newConversation ->
            navigateToDetailsItem.value = newConversation.third()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // These three use cases are released here, together with the ViewModel.
        createNewConversationUseCase.clear()
        markConversationAsReadUseCase.clear()
        archiveConversationUseCase.clear()
    }
}
