/*
 * Drives a recipient screen from one contact held in modelState: it sends the contact on to the
 * send or request flow, deletes it after a confirmation dialog, and reloads it when a load error
 * is retried. Each state change goes through modelState.update with copy. The use cases run on
 * dispatchers.io inside viewModelScope, and their results are handled back on the launching
 * context. Each dialog carries a DialogType, and onDialogClicked and onDialogCancelled branch on
 * that type after clearing the dialog.
 */
package com.welnemex.zelle.ui.managerecipients.viewrecipient

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.android.zelle.navigation.toParcelable
import com.welnemex.zelle.core.contact.domain.DeleteContactUseCase
import com.welnemex.zelle.core.contact.domain.GetContactUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.fullName
import com.welnemex.zelle.core.contact.network.DeleteContactResult
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.TokenSyntax
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The contact parameter seeds modelState, and loadRecipient always fetches by this constructor
 * contact's token, not by the one in the current state.
 */
class ViewRecipientViewModel(
    private val contact: Contact,
    private val dispatchers: DispatcherProvider,
    private val getContactUseCase: GetContactUseCase,
    private val deleteContactUseCase: DeleteContactUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<ViewRecipientModelState, ViewRecipientViewState>(), CurrencySyntax, TokenSyntax {

    /**
     * Carries toast text as a one-shot event, and it is set only after a successful delete.
     */
    val toastMessage = SingleLiveEvent<StringProvider>()

    /**
     * Starts with no dialog shown and isDeleting false.
     */
    override val modelState: NonNullMutableLiveData<ViewRecipientModelState> =
        NonNullMutableLiveData(ViewRecipientModelState(contact, dialog = null, isDeleting = false))

    // region: navigation callbacks
    fun onSendClicked() {
        // Reads the contact from modelState rather than the constructor, so a reloaded contact is
        // the one passed on, converted to its parcelable form.
        navigation.navigate(
            ZelleDestinations.MainFlow.ManageRecipientFlow.ViewRecipient.toSendMoney,
            ZelleDestinations.MainFlow.SendMoneyFlow.Args(modelState.value.contact.toParcelable())
        )
    }

    fun onRequestClicked() {
        navigation.navigate(
            ZelleDestinations.MainFlow.ManageRecipientFlow.ViewRecipient.toRequestMoney,
            ZelleDestinations.MainFlow.RequestMoneyFlow.Args(modelState.value.contact.toParcelable())
        )
    }
    // endregion

    // region: delete contact
    fun onDeleteClicked() {
        // Only opens the confirmation dialog, and both its title and message embed the contact's
        // full name. The delete itself starts only when onDialogClicked gets POSITIVE for
        // DELETE_RECIPIENT_CONFIRMATION.
        modelState.update {
            it.copy(
                dialog = Dialog(
                    DialogType.DELETE_RECIPIENT_CONFIRMATION,
                    ConfirmationDialogViewState(
                        false,
                        StringProvider.stringProviderForResource(
                            R.string.zelle_delete_arg_question_mark,
                            it.contact.fullName
                        ),
                        StringProvider.stringProviderForResource(
                            R.string.zelle_are_you_sure_you_want_to_delete_arg,
                            it.contact.fullName
                        ),
                        StringProvider.stringProviderForResource(R.string.zelle_delete),
                        StringProvider.stringProviderForResource(R.string.zelle_cancel),
                        null
                    )
                )
            )
        }
    }

    private fun deleteRecipient() {
        // Set before the launch so the view state can show a delete in progress, and only the
        // error path below sets it back to false.
        modelState.update { it.copy(isDeleting = true) }
        viewModelScope.launch {
            val token = modelState.value.contact.token
            // ContactNotFound and Error both lead to the same error dialog, while HandledError
            // changes nothing here.
            when (withContext(dispatchers.io) { deleteContactUseCase.run(token) }) {
                DeleteContactResult.Success -> onDeleteRecipientSuccess()
                DeleteContactResult.ContactNotFound -> onDeleteRecipientError()
                DeleteContactResult.Error -> onDeleteRecipientError()
                DeleteContactResult.HandledError -> {}
            }
        }
    }

    /**
     * Reads the name from modelState, so the toast names the latest loaded contact.
     */
    private fun onDeleteRecipientSuccess() {
        toastMessage.value = StringProvider.stringProviderForResource(
            R.string.zelle_arg_has_been_successfully_deleted,
            modelState.value.contact.fullName
        )
        // Resets the manage-recipient flow with its Args after the toast is set.
        navigation.navigate(
            ZelleDestinations.MainFlow.ManageRecipientFlow.reset,
            ZelleDestinations.MainFlow.ManageRecipientFlow.Args
        )
    }

    /**
     * Shows a generic error dialog, and POSITIVE on it calls deleteRecipient again as a retry.
     */
    private fun onDeleteRecipientError() {
        modelState.update {
            it.copy(
                dialog = Dialog(DialogType.DELETE_RECIPIENT_ERROR, genericError()),
                isDeleting = false
            )
        }
    }
    // endregion

    // region: load recipient
    private fun loadRecipient() {
        viewModelScope.launch {
            val token = contact.token
            when (val result = withContext(dispatchers.io) { getContactUseCase.run(token) }) {
                is GetContactUseCase.Result.Success -> onLoadRecipientSuccess(result)
                // Error and Missing share one error dialog, and HandledError leaves the state as
                // it is.
                GetContactUseCase.Result.Error, GetContactUseCase.Result.Missing -> onLoadRecipientError()
                GetContactUseCase.Result.HandledError -> {}
            }
        }
    }

    private fun onLoadRecipientSuccess(result: GetContactUseCase.Result.Success) {
        // Replaces only the contact and keeps any dialog and the isDeleting flag.
        modelState.update {
            it.copy(contact = result.contact)
        }
    }

    private fun onLoadRecipientError() {
        // POSITIVE on this dialog retries loadRecipient, and any other button or a cancel
        // navigates back.
        modelState.update {
            it.copy(
                dialog = Dialog(DialogType.LOAD_RECIPIENT_ERROR, genericError())
            )
        }
    }
    // endregion

    // region: dialogs
    fun onDialogClicked(buttonType: DialogButton) {
        // Returns with no effect when no dialog is shown or the dialog has no type.
        val dialog = modelState.value.dialog ?: return
        val type = dialog.type ?: return
        // Clears the dialog before acting, so the branches below start from a state with no
        // dialog.
        modelState.update {
            it.copy(dialog = null)
        }
        when (type) {
            DialogType.LOAD_RECIPIENT_ERROR -> when (buttonType) {
                DialogButton.POSITIVE -> loadRecipient()
                else -> navigation.navigateBack()
            }
            // Any button other than POSITIVE only dismisses the dialog, and nothing is deleted.
            DialogType.DELETE_RECIPIENT_CONFIRMATION -> when (buttonType) {
                DialogButton.POSITIVE -> deleteRecipient()
                else -> {}
            }
            DialogType.DELETE_RECIPIENT_ERROR -> when (buttonType) {
                DialogButton.POSITIVE -> deleteRecipient()
                else -> {}
            }
        }
    }

    /**
     * Behaves like a non-POSITIVE click for every type: the load error navigates back, and both
     * delete dialogs just close.
     */
    fun onDialogCancelled() {
        val dialog = modelState.value.dialog ?: return
        val type = dialog.type ?: return
        modelState.update {
            it.copy(dialog = null)
        }
        when (type) {
            DialogType.LOAD_RECIPIENT_ERROR -> navigation.navigateBack()
            else -> { }
        }
    }
    // endregion
}
