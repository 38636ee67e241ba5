/*
 * Outcomes of deleting a contact, as four payload-free singleton cases including ContactNotFound.
 */
package com.welnemex.zelle.core.contact.network

sealed class DeleteContactResult {
    object Success : DeleteContactResult()

    object ContactNotFound : DeleteContactResult()

    object Error : DeleteContactResult()

    object HandledError : DeleteContactResult()
}
