/*
 * Drives a screen for choosing a payment recipient. It loads the user's contacts on the io
 * dispatcher and keeps recent and sorted lists, the search term, the open dialog and a pending
 * contact in one model state. A selected contact either goes straight forward or first passes a
 * name-mismatch confirmation dialog; while that dialog is open the contact waits in
 * pendingContact. Dialog callbacks read the dialog from state, clear it, then act on its type.
 * Adding a new recipient builds a prefilled Contact from the search term. Each forward path stores
 * the contact before it navigates.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.contact.domain.GetUserContactsUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.contact.model.enrolledName
import com.welnemex.zelle.core.contact.model.namesMismatch
import com.welnemex.zelle.core.contact.network.GetUserContactsResult
import com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectRecipientViewModel(
    private val navigationGraphId: Int,
    private val showRecents: Boolean,
    private val dispatchers: DispatcherProvider,
    internal val getUserContactsUseCase: GetUserContactsUseCase,
    internal val storeSelectedContactUseCase: StoreSelectedContactUseCase,
    private val selectRecipientConfiguration: SelectRecipientConfiguration,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<SelectRecipientModelState, SelectRecipientViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {
    /**
     * Holds the one in-flight contacts fetch, so that a new fetch or onCleared can cancel it.
     */
    private var job: Job? = null
    /**
     * Orders contacts case-insensitively by first name, then last name, then token value, using
     * the default locale; for example "amy Zed" sorts before "Bob Adams" because "amy" is less
     * than "bob".
     */
    internal val contactsComparator = compareBy<Contact>({ it.firstName.lowercase(Locale.getDefault()) }, { it.lastName.lowercase(Locale.getDefault()) }, { it.token.value.lowercase(Locale.getDefault()) })

    /**
     * Both contact lists start as null and stay null until a Success result arrives.
     */
    override val modelState = NonNullMutableLiveData(
        SelectRecipientModelState(
            showRecents = showRecents,
            title = selectRecipientConfiguration.title,
            isFetchingContacts = false,
            searchTerm = "",
            recentContacts = null,
            allDomainContacts = null,
            dialog = null,
            pendingContact = null,
        ),
    )


    /**
     * Cancels any outstanding contacts fetch when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    /**
     * Cancelling the previous job first means only the latest fetch writes its result into state.
     */
    fun fetchUserContacts() {
        updateModelState { it.copy(isFetchingContacts = true) }
        job?.cancel()
        job = viewModelScope.launch {
            // Only the use case runs on the io dispatcher; the state update below runs back on the
            // coroutine's launching context.
            val result = withContext(dispatchers.io) { getUserContactsUseCase.run() }
            // Any result that is not Success gives null here, so the lists below keep their
            // previous values.
            val contacts = (result as? GetUserContactsResult.Success)?.contacts
            updateModelState {
                // Recents are the first six contacts in the order returned, taken before sorting;
                // for example, ten contacts give six recents and ten sorted ones. The dialog is
                // set only for an Error result; any other result gives null, which also removes an
                // earlier error dialog.
                it.copy(
                    isFetchingContacts = false,
                    recentContacts = contacts?.take(6) ?: it.recentContacts,
                    allDomainContacts = contacts?.sortedWith(contactsComparator) ?: it.allDomainContacts,
                    dialog = Dialog(
                        DialogType.GET_CONTACTS_ERROR,
                        genericError(),
                    ).takeIf { result is GetUserContactsResult.Error },
                )
            }
        }
    }

    /**
     * Does nothing if no dialog is in state. The dialog is cleared before acting, so a retry
     * starts with no dialog and can set a new error dialog.
     */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        modelState.value.dialog?.let { dialog ->
            updateModelState { it.copy(dialog = null) }
            when (dialog.type) {
                DialogType.GET_CONTACTS_ERROR -> when (type) {
                    // Positive retries the fetch; negative leaves the task of navigating back to
                    // the configuration.
                    DialogButton.POSITIVE -> fetchUserContacts()
                    DialogButton.NEGATIVE -> selectRecipientConfiguration.navigateBack(navigation)
                    else -> Unit
                }
                DialogType.SELECTED_CONTACT_MISMATCH -> when (type) {
                    // Positive continues with the contact saved in pendingContact; negative drops
                    // it.
                    DialogButton.POSITIVE -> navigateForwardWithPendingContact()
                    DialogButton.NEGATIVE -> clearPendingContact()
                    else -> Unit
                }
                else -> Unit
            }
        }
    }

    /**
     * Cancelling closes any dialog, but only the mismatch dialog also drops the pending contact;
     * cancelling the error dialog neither retries nor navigates.
     */
    override fun onDialogCancelled(tag: String?) {
        modelState.value.dialog?.type?.let {
            updateModelState { state -> state.copy(dialog = null) }
            when (it) {
                DialogType.SELECTED_CONTACT_MISMATCH -> clearPendingContact()
                else -> Unit
            }
        }
    }

    fun onSearchTermChanged(term: String) {
        updateModelState { it.copy(searchTerm = term) }
    }

    fun onAddClicked() {
        navigateToAddRecipient()
    }

    fun onSearchClearClicked() {
        updateModelState { it.copy(searchTerm = "") }
    }

    fun onContactSelected(contact: Contact) {
        selectContact(contact)
    }

    fun onCallToActionClicked() {
        // Only the EMPTY content state turns the call to action into adding a recipient; every
        // other state ignores the click.
        val content = modelState.value.content
        when (content) {
            Content.EMPTY -> navigateToAddRecipient()
            else -> Unit
        }
    }

    private fun selectContact(contact: Contact) {
        // The mismatch check runs only when the feature is enabled and the contact has never been
        // paid. Because && short-circuits, namesMismatch is not read otherwise.
        val mismatchedNames = selectRecipientConfiguration.nameMismatchEnabled && !contact.hasMadePayment && contact.namesMismatch
        when {
            mismatchedNames -> showMismatchDialogForContact(contact)
            else -> navigateForward(contact)
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException if the token type or the enrolled name is
     * null. The message text is chosen by token type, and the contact is kept as pendingContact
     * until the dialog is answered or cancelled.
     */
    private fun showMismatchDialogForContact(contact: Contact) {
        val tokenType = requireNotNull(contact.token.type)
        val enrolledName = requireNotNull(contact.enrolledName)
        updateModelState {
            it.copy(
                dialog = Dialog(
                    type = DialogType.SELECTED_CONTACT_MISMATCH,
                    state = ConfirmationDialogViewState(
                        userRequiredToPressButton = true,
                        title = StringProvider.stringProviderForResource(R.string.zelle_are_you_sure),
                        message = when (tokenType) {
                            TokenType.PHONE -> StringProvider.stringProviderForResource(
                                R.string.zelle_mobile_you_selected_belongs_to_arg,
                                enrolledName,
                            )
                            TokenType.EMAIL -> StringProvider.stringProviderForResource(
                                R.string.zelle_email_you_selected_belongs_to_arg,
                                enrolledName,
                            )
                            TokenType.UNKNOWN -> StringProvider.stringProviderForResource(
                                R.string.zelle_based_on_token_payment_sent_to_arg,
                                enrolledName,
                            )
                        },
                        positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_yes),
                        negativeButtonText = StringProvider.stringProviderForResource(R.string.zelle_no),
                        null,
                    ),
                ),
                pendingContact = contact,
            )
        }
    }

    private fun navigateToAddRecipient() =
        when {
            modelState.value.searchTerm.contains("@", ignoreCase = true) ->
                navigateToAddRecipient(
                    Contact(
                        Token(
                            type = TokenType.EMAIL,
                            value = modelState.value.searchTerm,
                        ),
                        firstName = "",
                        lastName = "",
                        null,
                        null,
                        false,
                        null,
                    ),
                )
            """\d+""".toRegex().containsMatchIn(modelState.value.searchTerm) ->
                navigateToAddRecipient(
                    Contact(
                        Token(
                            type = TokenType.PHONE,
                            value = modelState.value.searchTerm,
                        ),
                        firstName = "",
                        lastName = "",
                        null,
                        null,
                        false,
                        null,
                    ),
                )
            // The last word is taken as the last name, everything before it as the first name.
            modelState.value.searchTerm.isNotBlank() -> modelState.value.searchTerm
                .split("\\s+".toRegex())
                .let { names ->
                    when (names.size) {
                        // A single word becomes only the first name, and the last name is ""
                        // because drop(1) leaves nothing. A leading space produces an empty first
                        // piece, so " Bob" gives first name "" and last name "Bob".
                        1 -> names.first()
                        else -> names.dropLast(1).joinToString(" ")
                    }
                        .let { firstName ->
                            (
                                names
                                    .drop(1)
                                    .lastOrNull()
                                    ?: ""
                                )
                                .let { lastName ->
                                    navigateToAddRecipient(
                                        Contact(
                                            Token(
                                                type = TokenType.UNKNOWN,
                                                value = "",
                                            ),
                                            firstName = firstName,
                                            lastName = lastName,
                                            null,
                                            null,
                                            false,
                                            null,
                                        ),
                                    )
                                }
                        }
                }
            else ->
                navigateToAddRecipient(
                    Contact(
                        Token(
                            type = TokenType.UNKNOWN,
                            value = "",
                        ),
                        firstName = "",
                        lastName = "",
                        null,
                        null,
                        false,
                        null,
                    ),
                )
        }

    /**
     * The store finishes on the io dispatcher before the navigation to high-risk authorization,
     * which receives navigationGraphId, so the next screen can read the contact.
     */
    private fun navigateToAddRecipient(contact: Contact) {
        viewModelScope.launch {
            withContext(dispatchers.io) {
                storeSelectedContactUseCase.run(contact)
            }
            navigation.navigate(
                ZelleDestinations.SelectRecipientFlow.SelectRecipient.toHighRisk,
                ZelleDestinations.HighRiskAuthorization.Args(navigationGraphId),
            )
        }
    }

    /**
     * Stores the contact first, then lets the configuration pick the forward destination.
     */
    private fun navigateForward(contact: Contact) {
        viewModelScope.launch {
            withContext(dispatchers.io) {
                storeSelectedContactUseCase.run(contact)
            }
            selectRecipientConfiguration.navigateForward(navigation, contact)
        }
    }

    /**
     * Does nothing if no contact is pending; pendingContact is not cleared here.
     */
    private fun navigateForwardWithPendingContact() {
        modelState.value.pendingContact?.let { contact ->
            navigateForward(contact)
        }
    }

    /**
     * Dropping the pending contact means a later confirmation cannot navigate with a stale choice.
     */
    private fun clearPendingContact() {
        updateModelState { it.copy(pendingContact = null) }
    }
}
