/*
 * Lists the dialog kinds that the add recipient screen can show.
 */
package com.welnemex.zelle.ui.recipient.addrecipient

enum class DialogType {
    ADD_CONTACT_RESTRICTED_RECIPIENT_ERROR,
    ADD_CONTACT_ERROR,
    ADD_CONTACT_MISMATCH,
    CONTACT_PERMISSION_DENIED
}
