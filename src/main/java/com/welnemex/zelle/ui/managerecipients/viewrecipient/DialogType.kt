/*
 * Kinds of dialog the view-recipient screen can show, covering loading and deletion.
 */
package com.welnemex.zelle.ui.managerecipients.viewrecipient

enum class DialogType {
    LOAD_RECIPIENT_ERROR, DELETE_RECIPIENT_CONFIRMATION, DELETE_RECIPIENT_ERROR
}
