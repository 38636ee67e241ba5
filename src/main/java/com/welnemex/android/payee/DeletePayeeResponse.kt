/*
 * Models the outcomes of deleting a payee as a sealed hierarchy, so a when over
 * DeletePayeeResponse can be checked for exhaustiveness; all error cases carry a message except
 * PaymentsPendingError and GenericError.
 */
package com.welnemex.android.payee

sealed class DeletePayeeResponse {
    /**
     * A singleton with no payload, so callers match it by type alone.
     */
    object Success : DeletePayeeResponse()
    data class NoAbilityError(val message: String) : DeletePayeeResponse()
    data class SubscriberNotActiveError(val message: String) : DeletePayeeResponse()
    data class SubscriberDoesNotExistError(val message: String) : DeletePayeeResponse()
    data class SubscriberLockedError(val message: String) : DeletePayeeResponse()
    data class NotFoundError(val message: String) : DeletePayeeResponse()
    object PaymentsPendingError : DeletePayeeResponse()
    data class InternalError(val message: String) : DeletePayeeResponse()
    object GenericError : DeletePayeeResponse()
}
