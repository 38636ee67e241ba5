/*
 * Models a contact search outcome as mapped contacts, a plain error, or an already-handled error.
 */
package com.welnemex.zelle.core.contact.network

import com.welnemex.zelle.core.contact.model.Contact

sealed class SearchZelleContactsResult {

    data class Success(val contacts: List<Contact>) : SearchZelleContactsResult()

    object Error : SearchZelleContactsResult()

    object HandledError : SearchZelleContactsResult()
}
