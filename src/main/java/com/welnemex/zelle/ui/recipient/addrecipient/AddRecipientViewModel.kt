/*
 * The view model backs an add-recipient form. It keeps the first name, last name and token text in
 * one model state, and prefills them from a previously selected contact. On submit it builds a
 * phone or email token and runs the add-contact use case on the io dispatcher. The result decides
 * the next step: store the contact and move forward, ask about a name mismatch, show an error
 * dialog, or pop the screen. The state holds at most one dialog, and the two dialog callbacks read
 * its type, so they may only be called while a dialog is set.
 */
package com.welnemex.zelle.ui.recipient.addrecipient

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.contact.domain.AddContactUseCase
import com.welnemex.zelle.core.contact.domain.ContactInformation
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.contact.model.namesMismatch
import com.welnemex.zelle.core.contact.network.AddContactResult
import com.welnemex.zelle.core.recipient.domain.GetSelectedContactUseCase
import com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.utils.PhoneUtil
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * navigationGraphId is not part of the state; it is only passed on in the select-contact
 * destination's arguments. Forward and back navigation is handed to addRecipientConfiguration.
 */
class AddRecipientViewModel(
    private val navigationGraphId: Int,
    private val dispatchers: DispatcherProvider,
    private val addContactUseCase: AddContactUseCase,
    private val getSelectedContactUseCase: GetSelectedContactUseCase,
    private val storeSelectedContactUseCase: StoreSelectedContactUseCase,
    private val addRecipientConfiguration: AddRecipientConfiguration,
    val navigation: NavigationLiveEvent
) : BaseViewModel<AddRecipientModelState, AddRecipientViewState>() {

    /**
     * Carries no data and is fired only by the positive button of the CONTACT_PERMISSION_DENIED
     * dialog.
     */
    val navigateToSettings: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Starts with empty inputs, no dialog, no pending contact, no token selection and loading off.
     */
    override val modelState =
        NonNullMutableLiveData(
            AddRecipientModelState(
                firstNameInput = "",
                lastNameInput = "",
                tokenInput = "",
                isAddContactLoading = false,
                dialog = null,
                pendingContact = null,
                tokenSelectionViewState = null
            )
        )

    init {
        // Prefill the form with a previously selected contact, if there is one
        viewModelScope.launch {
            // The stored contact is read off the main thread. When it is null the form stays as it
            // is. If the user types before this returns, the prefill overwrites the name and token
            // fields.
            val contact = withContext(dispatchers.io) {
                getSelectedContactUseCase.run()
            }
            if (contact != null) {
                updateModelState {
                    it.copy(
                        firstNameInput = contact.firstName,
                        lastNameInput = contact.lastName,
                        tokenInput = contact.token.value
                    )
                }
            }
        }
    }

    fun onFirstNameChanged(input: String) = updateModelState {
        it.copy(firstNameInput = input)
    }

    fun onLastNameChanged(input: String) = updateModelState {
        it.copy(lastNameInput = input)
    }

    fun onTokenChanged(input: String) = updateModelState {
        it.copy(tokenInput = input)
    }

    fun onContactPermissionGranted() {
        navigation.navigate(
            ZelleDestinations.SelectRecipientFlow.AddRecipient.toSelectContact,
            ZelleDestinations.SelectRecipientFlow.SelectContact.Args(
                navigationGraphId
            )
        )
    }

    fun onContactPermissionDenied() {
        updateModelState {
            it.copy(
                dialog = Dialog(
                    DialogType.CONTACT_PERMISSION_DENIED, ConfirmationDialogViewState(
                        userRequiredToPressButton = true,
                        title = StringProvider.stringProviderForResource(R.string.zelle_permission_required),
                        message = StringProvider.stringProviderForResource(R.string.zelle_youve_denied_contact_permissions),
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_settings),
                        negativeButtonText = StringProvider.stringProviderForResource(R.string.zelle_no_thanks),
                    )
                )
            )
        }
    }

    /**
     * Picking a token also clears tokenSelectionViewState, which closes the selection in the same
     * state update.
     */
    fun onTokenSelected(token: String) = updateModelState {
        it.copy(tokenInput = token, tokenSelectionViewState = null)
    }

    fun onTokenSelectionDismissed() = updateModelState {
        it.copy(tokenSelectionViewState = null)
    }

    fun onAddContact() {
        addContact()
    }

    private fun addContact() {
        // Loading is set before the coroutine starts, so onNavigateBack is ignored from this point
        // until the result comes back.
        updateModelState { it.copy(isAddContactLoading = true) }
        viewModelScope.launch {
            // The inputs are read when the coroutine runs, so a retry from the error dialog sends
            // whatever the fields hold at that moment.
            val contactInformation = extractContactInformation(modelState.value)
            val result = withContext(dispatchers.io) {
                addContactUseCase.run(contactInformation)
            }
            // Loading is cleared for every result, including HandledError, before the branch is
            // chosen.
            updateModelState {
                it.copy(isAddContactLoading = false)
            }
            when (result) {
                is AddContactResult.Success -> {
                    // The mismatch dialog needs all three conditions: the feature flag on, no
                    // earlier payment and mismatched names. For example, flag on, hasMadePayment
                    // false and namesMismatch true shows the dialog. If hasMadePayment is true,
                    // the contact goes straight forward.
                    if (addRecipientConfiguration.nameMismatchEnabled) {
                        if (!result.contact.hasMadePayment && result.contact.namesMismatch) {
                            showMismatchDialogForContact(result.contact)
                        } else {
                            navigateForward(result.contact)
                        }
                    } else {
                        navigateForward(result.contact)
                    }
                }
                is AddContactResult.NotHighRiskEnabled -> {
                    // This case pops the add-recipient screen with no arguments and shows no
                    // dialog.
                    navigation.navigate(
                        ZelleDestinations.SelectRecipientFlow.AddRecipient.pop,
                        EmptyArgs
                    )
                }
                is AddContactResult.Error -> {
                    showAddContactGenericError()
                }
                is AddContactResult.HandledError -> {
                    /* NO-OP */
                }
                is AddContactResult.RestrictedRecipient -> {
                    showRestrictedRecipientError()
                }
            }
        }
    }

    private fun navigateForwardWithPendingContact() {
        // Does nothing when no contact is pending. The pending contact is not cleared after use.
        modelState.value.pendingContact?.let { navigateForward(it) }
    }

    private fun navigateForward(contact: Contact) {
        // The contact is stored on the io dispatcher first. Navigation happens only after the
        // store has finished.
        viewModelScope.launch {
            withContext(dispatchers.io) {
                storeSelectedContactUseCase.run(contact)
            }
            addRecipientConfiguration.navigateForward(navigation, contact)
        }
    }

    /**
     * The message depends on the state's tokenType: PHONE and EMAIL get their own text, and any
     * other value gets the generic token text.
     */
    private fun showRestrictedRecipientError() {
        updateModelState {
            it.copy(
                dialog = Dialog(
                    DialogType.ADD_CONTACT_RESTRICTED_RECIPIENT_ERROR,
                    ConfirmationDialogViewState(
                        userRequiredToPressButton = true,
                        title = StringProvider.stringProviderForResource(R.string.zelle_there_was_a_problem),
                        message = when (it.tokenType) {
                            TokenType.PHONE -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_phone_token_contact_recipient)
                            TokenType.EMAIL -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_email_token_contact_recipient)
                            else -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_token_contact_recipient)
                        },
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_got_it),
                    )
                )
            )
        }
    }

    private fun showAddContactGenericError() = updateModelState {
        it.copy(
            dialog = Dialog(
                DialogType.ADD_CONTACT_ERROR,
                genericError()
            )
        )
    }

    /**
     * Both requireNotNull calls throw IllegalArgumentException when the token type or enrolled
     * name is null, so a mismatch result needs both. The contact is saved as pendingContact so
     * that a later "yes" can move forward with it. This dialog can be dismissed without pressing a
     * button.
     */
    private fun showMismatchDialogForContact(contact: Contact) {
        val contactType = requireNotNull(contact.token.type)
        val enrolledName = requireNotNull(contact.enrolledName)
        updateModelState {
            it.copy(
                dialog = Dialog(
                    DialogType.ADD_CONTACT_MISMATCH,
                    ConfirmationDialogViewState(
                        title = StringProvider.stringProviderForResource(R.string.zelle_are_you_sure),
                        message = when (contactType) {
                            TokenType.PHONE -> StringProvider.stringProviderForResource(R.string.zelle_mobile_you_selected_belongs_to_arg, enrolledName)
                            TokenType.EMAIL -> StringProvider.stringProviderForResource(R.string.zelle_email_you_selected_belongs_to_arg, enrolledName)
                            TokenType.UNKNOWN -> StringProvider.stringProviderForResource(R.string.zelle_based_on_token_payment_sent_to_arg, enrolledName)
                        },
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_yes),
                        negativeButtonText = StringProvider.stringProviderForResource(R.string.zelle_no),
                        userRequiredToPressButton = false,
                    ),
                ),
                pendingContact = contact,
            )
        }
    }

    private fun extractContactInformation(state: AddRecipientModelState): ContactInformation {
        return ContactInformation(
            token = buildToken(state.tokenInput),
            firstName = state.firstNameInput,
            lastName = state.lastNameInput
        )
    }

    /**
     * Any input that PhoneUtil does not see as a phone number becomes an EMAIL token unchanged,
     * including empty text. For example, "abc" gives Token(EMAIL, "abc"). Phone input is first
     * normalised with asTokenValue.
     */
    private fun buildToken(input: String): Token = if (PhoneUtil.isPhoneNumber(input)) {
        Token(TokenType.PHONE, PhoneUtil.asTokenValue(input))
    } else {
        Token(TokenType.EMAIL, input)
    }

    fun onDialogClicked(type: DialogButton) {
        // The !! throws if no dialog is set. The dialog is cleared before acting, so a retry or
        // navigation starts from a state without it.
        val dialogType = modelState.value.dialog!!.type
        updateModelState { it.copy(dialog = null) }
        when (dialogType) {
            // The restricted-recipient dialog goes back whichever button was pressed.
            DialogType.ADD_CONTACT_RESTRICTED_RECIPIENT_ERROR -> {
                addRecipientConfiguration.navigateBack(navigation)
            }
            DialogType.ADD_CONTACT_ERROR -> {
                when (type) {
                    // Positive retries the request with the current inputs. The negative button
                    // only closes the dialog.
                    DialogButton.POSITIVE -> addContact()
                    else -> {}
                }
            }
            DialogType.ADD_CONTACT_MISMATCH -> {
                when (type) {
                    // "Yes" continues with the stored contact. Any other button goes back instead
                    // of staying on the form.
                    DialogButton.POSITIVE -> navigateForwardWithPendingContact()
                    else -> addRecipientConfiguration.navigateBack(navigation)
                }
            }
            DialogType.CONTACT_PERMISSION_DENIED -> {
                when (type) {
                    // Only the positive button fires the settings event. The negative button just
                    // closes the dialog.
                    DialogButton.POSITIVE -> navigateToSettings.call()
                    else -> {}
                }
            }
        }
    }

    /**
     * Unlike onDialogClicked, this leaves the dialog in the state. Only the mismatch dialog
     * reacts, going back the same way as its negative button.
     */
    fun onDialogCancelled() {
        val dialogType = modelState.value.dialog!!.type
        when (dialogType) {
            DialogType.ADD_CONTACT_MISMATCH -> addRecipientConfiguration.navigateBack(navigation)
            DialogType.ADD_CONTACT_ERROR -> {}
            DialogType.ADD_CONTACT_RESTRICTED_RECIPIENT_ERROR -> {}
            DialogType.CONTACT_PERMISSION_DENIED -> {}
        }
    }

    fun onNavigateBack() {
        // Back is ignored while an add request is in progress.
        if (!modelState.value.isAddContactLoading) {
            addRecipientConfiguration.navigateBack(navigation)
        }
    }
}
