/*
 * Outcomes of adding a contact: only Success carries the resulting Contact, while the other four
 * cases are payload-free singletons.
 */
package com.welnemex.zelle.core.contact.network

import com.welnemex.zelle.core.contact.model.Contact

sealed class AddContactResult {
    data class Success(
        val contact: Contact,
    ) : AddContactResult()

    object NotHighRiskEnabled : AddContactResult()

    object RestrictedRecipient : AddContactResult()

    object Error : AddContactResult()

    object HandledError : AddContactResult()
}
