/*
 * Suspending reads of device contacts, all or by contact id, each yielding PermissionDenied or a
 * list.
 */
package com.welnemex.zelle.core.contact.persistence

import arrow.core.Either
import com.welnemex.zelle.core.contact.model.Contact

interface DeviceContactStorage {

    suspend fun getContacts(): Either<PermissionDenied, List<Contact>>
    suspend fun getContacts(contactId: String): Either<PermissionDenied, List<Contact>>

}
