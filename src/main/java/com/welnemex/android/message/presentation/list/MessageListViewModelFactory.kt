/*
 * Supplies the list screen's view model through the lifecycle library's factory mechanism. It
 * holds every collaborator that MessageListViewModel needs and, in create, hands viewModelFactory
 * a lambda that builds the view model from them. Nothing is built until that lambda runs, and each
 * view model built from the returned factory gets the same collaborator instances held here.
 */
package com.welnemex.android.message.presentation.list

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.message.usecase.DeleteMessagesUseCase
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase
import com.welnemex.android.message.usecase.ObserveMessageListItemsUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.conversations.conversation.usecase.ArchiveConversationUseCase
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.conversation.usecase.MarkConversationAsReadUseCase
import com.welnemex.conversations.sync.ScreenRegistry

class MessageListViewModelFactory(
    private val observeMessageListItemsUseCase: ObserveMessageListItemsUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val markConversationAsReadUseCase: MarkConversationAsReadUseCase,
    private val markAlertAsReadUseCase: MarkAlertAsReadUseCase,
    private val markMessageAsReadUseCase: MarkMessageAsReadUseCase,
    private val deleteAlertsUseCase: DeleteAlertsUseCase,
    private val deleteMessagesUseCase: DeleteMessagesUseCase,
    private val archiveConversationUseCase: ArchiveConversationUseCase,
    private val screenRegistry: ScreenRegistry,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Each call wraps a new lambda, but all of them capture the same fields.
     */
    fun create(): ViewModelProvider.Factory =
        viewModelFactory {
            // Arguments are passed by position, so their order must match the MessageListViewModel
            // constructor parameter for parameter.
            MessageListViewModel(
                observeMessageListItemsUseCase,
                createNewConversationUseCase,
                markConversationAsReadUseCase,
                markAlertAsReadUseCase,
                markMessageAsReadUseCase,
                deleteAlertsUseCase,
                deleteMessagesUseCase,
                archiveConversationUseCase,
                screenRegistry,
                dispatcherProvider
            )
        }
}
