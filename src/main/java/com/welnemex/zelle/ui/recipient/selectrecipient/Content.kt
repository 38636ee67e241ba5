/*
 * Lists the four content modes: loading, empty, all contacts, or search contacts.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

enum class Content {
    LOADING,
    EMPTY,
    ALL_CONTACTS,
    SEARCH_CONTACTS
}
