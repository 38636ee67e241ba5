package com.welnemex.zelle.ui.recipient.addrecipient

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.core.contact.model.Contact
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.ui.common.extensions.TokenSyntax
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton
import com.welnemex.zelle.ui.itemselection.ItemSelectionDialogViewState

/**
 * Model state for the add recipient screen
 *
 * @param firstNameInput a first name inputed by the user for a new contact
 * @param lastNameInput a last name inputed by the user for a new contact
 * @param tokenInput a token inputed by the user for a new contact
 *
 * @param tokenSelectionViewState drives the UI for the user to select a token from a list of
 *        values
 */
data class AddRecipientModelState(
    override val firstNameInput: String,
    override val lastNameInput: String,
    override val tokenInput: String,
    val isAddContactLoading: Boolean,
    val dialog: Dialog?,
    val pendingContact: Contact?,
    override val tokenSelectionViewState: ItemSelectionDialogViewState?
) : AddRecipientViewState, TokenSyntax {

    /**
     * A body property, so it is recomputed from tokenInput on every copy and left out of equals.
     */
    val tokenType = tokenInput.toTokenType()

    /**
     * Only emptiness is checked, so names of spaces pass; the token must parse to a known type.
     */
    private val isAddContactValid = firstNameInput.isNotEmpty() &&
        lastNameInput.isNotEmpty() &&
        tokenType != TokenType.UNKNOWN

    override val addContactButtonState: MainActionButton.State =
        when {
            // Loading is checked first, so the button shows progress instead of disabled while a
            // request runs.
            isAddContactLoading -> MainActionButton.State.LOADING
            isAddContactValid.not() -> MainActionButton.State.DISABLED
            else -> MainActionButton.State.ENABLED
        }

    override val addContactDialog: ConfirmationDialogViewState? = dialog?.state
}
