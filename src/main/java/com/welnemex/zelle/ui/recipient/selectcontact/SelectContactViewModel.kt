/*
 * Runs a contact picker screen. On creation it loads device contacts on the io dispatcher, removes
 * duplicates by lowercased token, and sorts them by first name, last name, then token. The
 * contacts, search term and an optional error dialog all live in one model state. Selecting a
 * contact stores it, then navigates to add-recipient with the scoped graph id. In the error
 * dialog, the positive button retries the fetch and the negative button pops this screen.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.core.contact.domain.GetDeviceContactsResult
import com.welnemex.zelle.core.contact.domain.GetDeviceContactsUseCase
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.recipient.domain.StoreSelectedContactUseCase
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectContactViewModel(
    private val navigationGraphId: Int,
    private val dispatchers: DispatcherProvider,
    private val getDeviceContactsUseCase: GetDeviceContactsUseCase,
    private val storeSelectedContactUseCase: StoreSelectedContactUseCase,
    val navigation: NavigationLiveEvent
) : BaseViewModel<SelectContactModelState, SelectContactViewState>(), ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Used for sorting and distinct
     */
    private val contactsTokenValueSelector: (Contact) -> String = { it.token.value.toLowerCase() }
    /**
     * Every key is lowercased, so case never decides the order: "ann Zed" and "Ann Adams" tie on
     * first name, and the last name puts Adams first.
     */
    private val contactsComparator = compareBy<Contact>(
        { it.firstName.toLowerCase() },
        { it.lastName.toLowerCase() },
        contactsTokenValueSelector
    )

    override val modelState = NonNullMutableLiveData(
        SelectContactModelState(
            isFetchingContacts = false,
            searchTerm = "",
            deviceContacts = null,
            dialog = null,
        )
    )


    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Clicks with no pending dialog are ignored, and the dialog is cleared before acting so a
        // retry can raise a fresh one.
        val dialog = modelState.value.dialog ?: return
        updateModelState { it.copy(dialog = null) }
        when (dialog.type) {
            DialogType.GET_CONTACTS_ERROR -> when (type) {
                DialogButton.POSITIVE -> {
                    fetchDeviceContacts()
                }
                DialogButton.NEGATIVE -> {
                    navigation.navigate(ZelleDestinations.SelectRecipientFlow.SelectContact.pop, EmptyArgs)
                }
                else -> {}
            }
            else -> {}
        }
    }

    override fun onDialogCancelled(tag: String?) {
        val dialog = modelState.value.dialog ?: return
        // A cancel only clears a dialog whose type is set.
        dialog.type ?: return

        updateModelState { it.copy(dialog = null) }
    }
    fun onSearchTermChanged(term: String) {
        updateModelState { it.copy(searchTerm = term) }
    }

    fun onSearchClearClicked() {
        updateModelState { it.copy(searchTerm = "") }
    }

    fun onContactSelected(contact: Contact) {
        // The navigate call runs only after the store finishes, because withContext suspends the
        // coroutine until it returns.
        viewModelScope.launch {
            withContext(dispatchers.io) {
                storeSelectedContactUseCase.run(contact)
            }
            navigation.navigate(
                actionId = ZelleDestinations.SelectRecipientFlow.SelectContact.toAddRecipient,
                args = ZelleDestinations.SelectRecipientFlow.AddRecipient.Args(
                    scopedNavigationGraphId = navigationGraphId,
                )
            )
        }
    }

    /**
     * Init blocks run in textual order, so modelState and both selectors are already set when the
     * first fetch updates state.
     */
    init {
        fetchDeviceContacts()
    }

    private fun fetchDeviceContacts() {
        updateModelState { it.copy(isFetchingContacts = true) }
        viewModelScope.launch {
            val contactsResult = withContext(dispatchers.io) {
                getDeviceContactsUseCase.run()
            }
            // Any result other than Success becomes an empty list, so a failed retry replaces
            // earlier contacts instead of keeping them.
            val deviceContacts = (contactsResult as? GetDeviceContactsResult.Success)
                ?.contacts
                .orEmpty()
            updateModelState {
                it.copy(
                    isFetchingContacts = false,
                    deviceContacts = deviceContacts
                        .distinctBy(contactsTokenValueSelector)
                        .sortedWith(contactsComparator),
                    dialog = if (contactsResult is GetDeviceContactsResult.Error) {
                        Dialog(
                            type = DialogType.GET_CONTACTS_ERROR,
                            state = genericError()
                        )
                    } else {
                        null
                    },
                )
            }
        }
    }
}
