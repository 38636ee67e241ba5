/*
 * Tells apart two dialogs: a contacts-load error and a selected-contact mismatch.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

enum class DialogType {
    GET_CONTACTS_ERROR,
    SELECTED_CONTACT_MISMATCH
}
