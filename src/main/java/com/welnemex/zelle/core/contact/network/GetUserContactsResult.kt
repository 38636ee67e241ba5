/*
 * Outcome of fetching the user's contacts: Success wraps a list that may be empty, otherwise Error
 * or HandledError.
 */
package com.welnemex.zelle.core.contact.network

import com.welnemex.zelle.core.contact.model.Contact

sealed class GetUserContactsResult {
    data class Success(
        val contacts: List<Contact>,
    ) : GetUserContactsResult()

    object Error : GetUserContactsResult()

    object HandledError : GetUserContactsResult()
}
