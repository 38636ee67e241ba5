/*
 * Drives the details screen for a single message. On creation it starts observing that message
 * and, separately, marks it read. A non-null emission becomes the view state, while null fires
 * messageNotFound. Deleting is a two-step flow through dialogState: onDeleteClicked fills in a
 * confirmation dialog, and onDialogButtonClicked either launches the delete and clears the dialog,
 * or only clears it.
 */
package com.welnemex.android.message.presentation.messagedetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.R
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.usecase.DeleteMessagesUseCase
import com.welnemex.android.message.usecase.MarkMessageAsReadUseCase
import com.welnemex.android.message.usecase.ObserveMessageDetailsUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch

class MessageDetailsViewModel(
    private val messagedId: MessageId,
    observeMessageDetailsUseCase: ObserveMessageDetailsUseCase,
    private val markMessageAsReadUseCase: MarkMessageAsReadUseCase,
    private val deleteMessagesUseCase: DeleteMessagesUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    val messageNotFound = SingleLiveEvent<Unit>()
    val viewState = MutableLiveData<MessageDetailsViewState>()
    val dialogState = MutableLiveData<ConfirmationDialogViewState?>()

    init {
        observeMessageDetailsUseCase.observe(messagedId)
            .observeWithViewModel(this, dispatchers) {
                // A null emission leaves the last view state as it was and only signals that the
                // message is missing.
                if (it == null) {
                    messageNotFound.call()
                } else {
                    viewState.value = it
                }
            }
        // Runs on the IO dispatcher inside viewModelScope, so it is cancelled if the view model is
        // cleared first.
        viewModelScope.launch(dispatchers.io) { markMessageAsReadUseCase.run(messagedId) }
    }

    fun onDeleteClicked() {
        // Quantity 1 selects the singular plural form for a single message.
        dialogState.value = ConfirmationDialogViewState(
            userRequiredToPressButton = false,
            title = StringProvider.stringProviderForQuantityResource(
                R.plurals.delete_message_title,
                1
            ),
            message = StringProvider.stringProviderForQuantityResource(
                R.plurals.delete_message_dialog_message,
                1
            ),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.delete),
            negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
        )
    }

    fun onDialogCancelled() {
        dialogState.value = null
    }

    fun onDialogButtonClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> {
                viewModelScope.launch(dispatchers.io) {
                    // The single id is wrapped in a one-element list because the use case takes a
                    // list of ids.
                    deleteMessagesUseCase.run(listOf(messagedId))
                }
                // The dialog closes immediately, without waiting for the launched delete to
                // finish.
                onDialogCancelled()
            }
            DialogButton.NEGATIVE -> onDialogCancelled()
            else -> {}
        }
    }
}
