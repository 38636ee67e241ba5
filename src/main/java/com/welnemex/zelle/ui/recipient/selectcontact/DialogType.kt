/*
 * Lists the single dialog kind that the select contact screen shows.
 */
package com.welnemex.zelle.ui.recipient.selectcontact

enum class DialogType {
    GET_CONTACTS_ERROR
}
