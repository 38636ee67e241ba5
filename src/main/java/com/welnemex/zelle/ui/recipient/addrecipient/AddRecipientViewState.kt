package com.welnemex.zelle.ui.recipient.addrecipient

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton
import com.welnemex.zelle.ui.itemselection.ItemSelectionDialogViewState

/**
 * Defines the view state for the Add Recipient step.
 */
interface AddRecipientViewState {
    /**
     * The text from the 'First name' input.
     */
    val firstNameInput: String

    /**
     * The text from the 'Last name' input.
     */
    val lastNameInput: String

    /**
     * The text from the 'Token' input.
     */
    val tokenInput: String

    /**
     * The state of the token selection dialog.
     */
    val tokenSelectionViewState: ItemSelectionDialogViewState?

    /**
     * The state of the add recipient button.
     */
    val addContactButtonState: MainActionButton.State

    /**
     * The state of the add contact confirmation dialog.
     */
    val addContactDialog: ConfirmationDialogViewState?
}
