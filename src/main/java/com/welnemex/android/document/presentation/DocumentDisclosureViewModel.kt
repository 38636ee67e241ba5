/*
 * Runs a screen that loads a document disclosure, asks the user to confirm acceptance, submits it
 * and reports the outcome. On creation it fetches the disclosure on the IO dispatcher and stores
 * it in a single view state. onDisclosureAccepted only opens a confirmation dialog. Dialog button
 * clicks are then routed by the dialog type held in that state. Confirming submits the disclosure
 * id, and the callback either signals success and navigates back, or replaces the dialog with an
 * error dialog.
 */
package com.welnemex.android.document.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.document.R
import com.welnemex.android.document.usecase.AcceptDocumentDisclosureUseCase
import com.welnemex.android.document.usecase.GetDocumentDisclosureUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentDisclosureViewModel(
    private val getDocumentDisclosureUseCase: GetDocumentDisclosureUseCase,
    private val acceptDocumentDisclosureUseCase: AcceptDocumentDisclosureUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Keeps the dependencies so that create() can build a ViewModelProvider.Factory, and every
     * instance it creates gets the same use cases and dispatchers.
     */
    class Factory(
        private val getDocumentDisclosureUseCase: GetDocumentDisclosureUseCase,
        private val acceptDocumentDisclosureUseCase: AcceptDocumentDisclosureUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(): ViewModelProvider.Factory =
            viewModelFactory {
                DocumentDisclosureViewModel(
                    getDocumentDisclosureUseCase,
                    acceptDocumentDisclosureUseCase,
                    dispatchers,
                )
            }
    }

    /**
     * Starts with progress off and every other field null until loading or a dialog fills them in.
     */
    val viewState = NonNullMutableLiveData(DocumentDisclosureViewState(false, null, null, null))
    val onSuccess = SingleLiveEvent<Unit>()
    val navigation = NavigationLiveEvent()

    init {
        viewModelScope.launch {
            val disclosure =
                withContext(dispatchers.io) { getDocumentDisclosureUseCase.run() }
            // Copies only title and disclosure, so a dialog opened before loading finishes stays
            // open.
            viewState.update { it.copy(title = disclosure.title, disclosure = disclosure.disclosure) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the accept use case with the view model, because its execute callback runs
        // outside viewModelScope.
        acceptDocumentDisclosureUseCase.clear()
    }

    fun onDisclosureAccepted() {
        viewState.update {
            // show confirmation dialog first
            it.copy(
                dialog =
                DocumentDisclosureDialogType.CONFIRMATION to ConfirmationDialogViewState(
                    message = R.string.user_agreement_accept_message.asStringProvider(),
                    positiveButtonText = R.string.yes.asStringProvider(),
                    negativeButtonText = R.string.no.asStringProvider(),
                ),
            )
        }
    }

    private fun onDisclosureAcceptanceConfirmed() {
        // If the disclosure has not loaded yet, a positive click does nothing and the confirmation
        // dialog stays open.
        viewState.value.disclosure?.let { disclosure ->
            viewState.update { it.copy(showingProgress = true, dialog = null) }
            acceptDocumentDisclosureUseCase.execute(disclosure.id) {
                // Only the side of the Either matters, and the carried value is not used.
                when (it) {
                    is Either.Right -> onDisclosureSubmissionSuccess()
                    is Either.Left -> onDisclosureSubmissionFailure()
                }
            }
        }
    }

    private fun onDisclosureSubmissionSuccess() {
        viewState.update { it.copy(showingProgress = false) }
        // Signals success first and only then asks for back navigation.
        onSuccess.call()
        navigation.navigateBack()
    }

    private fun onDisclosureSubmissionFailure() {
        viewState.update {
            it.copy(
                showingProgress = false,
                dialog =
                DocumentDisclosureDialogType.ERROR to ConfirmationDialogViewState(
                    message = R.string.oops_something_went_wrong_on_our_end_please_try_again_later.asStringProvider(),
                    positiveButtonText = R.string.close.asStringProvider(),
                ),
            )
        }
    }

    fun onDialogClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE ->
                when (viewState.value.dialog?.first) {
                    DocumentDisclosureDialogType.CONFIRMATION -> onDisclosureAcceptanceConfirmed()
                    DocumentDisclosureDialogType.ERROR -> onDialogCancelled()
                    else -> Unit
                }

            // A negative click closes whichever dialog is showing.
            DialogButton.NEGATIVE -> onDialogCancelled()
            else -> Unit
        }
    }

    fun onDialogCancelled() {
        viewState.update { it.copy(dialog = null) }
    }
}
