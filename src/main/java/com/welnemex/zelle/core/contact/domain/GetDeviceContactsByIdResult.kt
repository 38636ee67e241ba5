/*
 * Outcome of reading device contacts: the contacts found, a permission refusal, or a failure.
 */
package com.welnemex.zelle.core.contact.domain

import com.welnemex.zelle.core.contact.model.Contact

sealed class GetDeviceContactsByIdResult {
    data class Success(val contacts: List<Contact>) : GetDeviceContactsByIdResult()
    object PermissionDenied : GetDeviceContactsByIdResult()
    object Error : GetDeviceContactsByIdResult()
}
