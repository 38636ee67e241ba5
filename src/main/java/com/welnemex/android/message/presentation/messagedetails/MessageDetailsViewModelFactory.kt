/*
 * Builds the ViewModel factory for one message's details screen. Its constructor holds the use
 * cases and dispatchers shared by every screen, and create() pairs them with one message id. The
 * result goes wherever a ViewModelProvider.Factory is expected.
 */
package com.welnemex.android.message.presentation.messagedetails

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.usecase.DeleteMessagesUseCase
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase
import com.welnemex.android.utils.DispatcherProvider

class MessageDetailsViewModelFactory(
    private val observeMessageDetailsUseCase: ObserveMessageDetailsUseCase,
    private val markMessageAsReadUseCase: MarkMessageAsReadUseCase,
    private val deleteMessagesUseCase: DeleteMessagesUseCase,
    private val dispatchers: DispatcherProvider
) {

    /**
     * Called once per message id, since the id is not known when this class is constructed. The
     * returned factory carries that id into the view model.
     */
    fun create(messagedId: MessageId): ViewModelProvider.Factory = viewModelFactory {
        // The argument order must match the MessageDetailsViewModel constructor exactly.
        MessageDetailsViewModel(
            messagedId,
            observeMessageDetailsUseCase,
            markMessageAsReadUseCase,
            deleteMessagesUseCase,
            dispatchers
        )
    }

}
