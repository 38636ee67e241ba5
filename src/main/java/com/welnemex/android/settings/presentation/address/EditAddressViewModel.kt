/*
 * Backs an address-editing screen by loading the user's saved address and the primary
 * institution's settings into one immutable view state, applying each field edit as a copy of that
 * state, and sending the address on submit. The institution's changeAddressMethod picks the route:
 * a direct update request, or a new conversation carrying a formatted message. A direct update can
 * also hand off to the conversation route. Outcomes leave through one-shot events (snackbar,
 * pending-success screen, high-risk auth prompt, back navigation) or as an error dialog kept in
 * the state until it is dismissed. The submitting flag blocks repeat submits and is what the
 * navigation handlers return.
 */
package com.welnemex.android.settings.presentation.address

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.institution.model.ChangeAddressMethod
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.user.model.Address
import com.welnemex.android.user.network.UpdateUserAddressResult
import com.welnemex.android.user.usecase.ReadUserUseCase
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.execute
import com.welnemex.android.utils.formatZipCode
import com.welnemex.conversations.common.usecase.execute
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase

class EditAddressViewModel(
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val readUserUseCase: ReadUserUseCase,
    private val createNewConversationUseCase: CreateNewConversationUseCase,
    private val enqueueMessageUseCase: EnqueueMessageUseCase,
    private val updateUserAddressUseCase: UpdateUserAddressUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {
    /**
     * Fired with no payload when the direct update answers NeedsHighRiskAuth.
     */
    val needsHighRiskAuth = SingleLiveEvent<Unit>()
    /**
     * Carries a string resource id and is set only after a successful direct update.
     */
    val showSuccessSnackbar = SingleLiveEvent<Int>()
    /**
     * Set after a conversation message is enqueued, with the institution's request text, which may
     * be null. It is also set when a direct update returns PendingSuccess, with a fixed memo-mode
     * message.
     */
    val navigateToPendingSuccess = SingleLiveEvent<StringProvider>()
    val navigation = NavigationLiveEvent()
    /**
     * Starts with blank fields and a null changeAddressMethod, so onSubmitProfileAddress does
     * nothing until the institution has loaded.
     */
    val viewState =
        NonNullMutableLiveData(
            EditAddressViewState(
                changeAddressMethod = null,
                conversationsEnabled = false,
                originalAddress = null,
                addressChangeRequestText = null,
                submitting = false,
                errorDialog = null,
                streetAddressLineOne = "",
                streetAddressLineTwo = "",
                city = "",
                state = "",
                zip = "",
                note = "",
            ),
        )

    init {
        // Writes over all five address fields when the user arrives, so anything typed before then
        // is replaced. A null address gives empty strings, but originalAddress stays null.
        readUserUseCase.execute { user ->
            viewState.update { vs ->
                vs.copy(
                    originalAddress = user.address,
                    streetAddressLineOne = user.address?.streetAddress.orEmpty(),
                    streetAddressLineTwo = user.address?.streetAddress2.orEmpty(),
                    city = user.address?.city.orEmpty(),
                    state = user.address?.state.orEmpty(),
                    zip = user.address?.zip.orEmpty(),
                )
            }
        }
        // Runs again on every institution emission and changes only the three institution fields,
        // leaving the user's edits in place.
        observePrimaryInstitutionUseCase.observe().observeWithViewModel(
            viewModel = this,
            dispatchers = dispatchers,
        ) { institution ->
            viewState.update { vs ->
                vs.copy(
                    changeAddressMethod = institution.abilities.changeAddressMethod,
                    addressChangeRequestText = institution.messages.addressChangeRequestText,
                    conversationsEnabled = institution.abilities.conversationsEnabled,
                )
            }
        }
    }

    fun onUpdateStreetAddressLineOne(streetAddressLineOne: String) {
        viewState.update { vs ->
            vs.copy(
                streetAddressLineOne = streetAddressLineOne,
            )
        }
    }

    fun onUpdateStreetAddressLineTwo(streetAddressLineTwo: String) {
        viewState.update { vs ->
            vs.copy(
                streetAddressLineTwo = streetAddressLineTwo,
            )
        }
    }

    fun onUpdateCity(city: String) {
        viewState.update { vs ->
            vs.copy(
                city = city,
            )
        }
    }

    fun onUpdateState(state: String) {
        viewState.update { vs ->
            vs.copy(
                state = state,
            )
        }
    }

    /**
     * The zip is stored already passed through formatZipCode, so the state never holds the raw
     * input.
     */
    fun onUpdateZip(zip: String) {
        viewState.update { vs ->
            vs.copy(
                zip = zip.formatZipCode(),
            )
        }
    }

    fun onUpdateAddressNote(note: String) {
        viewState.update { vs ->
            vs.copy(
                note = note,
            )
        }
    }

    fun onSubmitProfileAddress() {
        if (!viewState.value.submitEnabled()) return
        when (viewState.value.changeAddressMethod) {
            ChangeAddressMethod.CONVERSATIONS -> submitAddressByConversations()
            ChangeAddressMethod.DIRECT -> submitAddressDirectly()
            // NONE, or a method that has not loaded yet, makes submit do nothing.
            ChangeAddressMethod.NONE, null -> Unit
        }
    }

    private fun submitAddressByConversations() {
        // Stops a second conversation request while one is in flight. The flag is cleared only in
        // the enqueue callback.
        if (viewState.value.submitting) return
        viewState.update { vs -> vs.copy(submitting = true) }
        // The state is read after submitting is set, so the message is built from the latest field
        // values.
        val vs = viewState.value
        // Line two is dropped when it is empty, but line one is always kept. Example: "1 Main St",
        // "", "Springfield IL 62704" and an empty note give "Change of address request:\n\n1 Main
        // St\nSpringfield IL 62704", because trim removes the trailing "\n\n".
        val message =
            (
                "Change of address request:\n\n" +
                    listOfNotNull(
                        vs.streetAddressLineOne,
                        vs.streetAddressLineTwo.ifEmpty { null },
                        "${vs.city} ${vs.state} ${vs.zip}",
                    ).joinToString(separator = "\n") +
                    "\n\n" + viewState.value.note
            ).trim()
        // The steps are chained: the new conversation's id is needed before the message can be
        // enqueued into it.
        createNewConversationUseCase.execute { conversationId ->
            enqueueMessageUseCase.execute(
                EnqueueMessageUseCase.Params(
                    conversationId = conversationId,
                    text = message,
                ),
            ) {
                viewState.update { vs -> vs.copy(submitting = false) }
                // A null request text posts a null value to the event.
                navigateToPendingSuccess.value = viewState.value.addressChangeRequestText?.asStringProvider()
            }
        }
    }

    private fun submitAddressDirectly() {
        // This path does not check submitting first. It depends on submitEnabled in
        // onSubmitProfileAddress to gate repeat taps.
        viewState.update { vs -> vs.copy(submitting = true) }
        val vs = viewState.value
        // Sends the edited fields as they are, including an empty streetAddress2.
        // conversationsBackupEnabled carries the institution's conversationsEnabled flag.
        updateUserAddressUseCase.execute(
            input =
                UpdateUserAddressUseCase.Params(
                    address =
                        Address(
                            streetAddress = vs.streetAddressLineOne,
                            streetAddress2 = vs.streetAddressLineTwo,
                            city = vs.city,
                            state = vs.state,
                            zip = vs.zip,
                        ),
                    note = vs.note,
                    conversationsBackupEnabled = vs.conversationsEnabled,
                ),
            observer = { result ->
                viewState.update { vs -> vs.copy(submitting = false) }
                when (result) {
                    // The snackbar is set before navigateBack, so the event is already queued when
                    // the screen is left.
                    UpdateUserAddressResult.Success -> {
                        showSuccessSnackbar.value = R.string.your_address_was_updated_successfully
                        navigation.navigateBack()
                    }

                    // submitting was already cleared above, so the conversations path sets it again
                    // for its own request.
                    UpdateUserAddressResult.SubmitViaConversationsInstead -> submitAddressByConversations()

                    UpdateUserAddressResult.PendingSuccess -> {
                        // Unlike the conversation path, this message comes from a fixed resource,
                        // not from the institution.
                        navigateToPendingSuccess.value = stringProviderForResource(R.string.pending_address_change_memo_mode_message)
                    }

                    UpdateUserAddressResult.NeedsHighRiskAuth -> needsHighRiskAuth.call()

                    UpdateUserAddressResult.MaintenanceModeFailure -> {
                        // The dialog stays in viewState, so it comes back after a configuration
                        // change until onDialogDismissed clears it.
                        viewState.update { vs -> vs.copy(errorDialog = maintenanceModeDialogState()) }
                    }

                    UpdateUserAddressResult.GenericFailure -> {
                        viewState.update { vs -> vs.copy(errorDialog = genericErrorDialogState()) }
                    }
                }
            },
        )
    }

    /**
     * Clearing errorDialog is the only way a stored error dialog is removed.
     */
    fun onDialogDismissed() {
        viewState.update { vs -> vs.copy(errorDialog = null) }
    }

    /**
     * The button argument is ignored.
     */
    fun onDialogButtonClicked(button: DialogButton) {
        onDialogDismissed()
        // We're dismissing the dialog on any button click
    }

    /**
     * Both dialog builders differ only in their message resource.
     */
    private fun maintenanceModeDialogState() =
        ConfirmationDialogViewState(
            true,
            title = stringProviderForResource(R.string.oops),
            message = stringProviderForResource(R.string.maintenance_mode_error_message),
            positiveButtonText = stringProviderForResource(R.string.ok),
        )

    private fun genericErrorDialogState() =
        ConfirmationDialogViewState(
            true,
            title = stringProviderForResource(R.string.oops),
            message = stringProviderForResource(R.string.something_went_wrong_on_our_end_please_try_again),
            positiveButtonText = stringProviderForResource(R.string.ok),
        )

    /**
     * True only while an address update or change request is in flight.
     */
    fun onNavigateUp(): Boolean {
        return viewState.value.submitting
    }

    /**
     * Returns the same submitting flag as onNavigateUp.
     */
    fun onNavigateBack(): Boolean {
        return viewState.value.submitting
    }

    /**
     * Releases every use case this view model executes. The institution stream is not cleared here
     * because it was registered with this view model through observeWithViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        readUserUseCase.clear()
        createNewConversationUseCase.clear()
        enqueueMessageUseCase.clear()
        updateUserAddressUseCase.clear()
    }
}
