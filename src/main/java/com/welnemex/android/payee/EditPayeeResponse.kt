/*
 * Models the outcomes of editing a payee as a sealed hierarchy, so a when over EditPayeeResponse
 * is exhaustive only if it covers each subclass. Success alone holds a Payee; most error cases
 * hold a message string.
 */
package com.welnemex.android.payee

import com.welnemex.android.payee.model.Payee

sealed class EditPayeeResponse {
    /**
     * As a data class, two Success values compare equal when their Payee values are equal.
     */
    data class Success(val payee: Payee) : EditPayeeResponse()
    data class InvalidJsonBodyError(val message: String) : EditPayeeResponse()
    data class InvalidRoutingNumberError(val message: String) : EditPayeeResponse()
    data class InvalidAccountNumberError(val message: String) : EditPayeeResponse()
    data class InvalidPayeeTypeError(val message: String) : EditPayeeResponse()
    data class InvalidSMSNotificationNumberError(val message: String) : EditPayeeResponse()
    data class InvalidEditAttemptForP2PSMSAbilityError(val message: String) : EditPayeeResponse()
    data class NoAbilityError(val message: String) : EditPayeeResponse()
    data class NotHighRiskAuthorizedError(val message: String) : EditPayeeResponse()
    /**
     * PayeeDoesNotExistError, PayeeTypeNotSupported and GenericError are singleton objects, so
     * they carry no message and a caller can only match them by type.
     */
    object PayeeDoesNotExistError : EditPayeeResponse()
    data class InternalError(val message: String) : EditPayeeResponse()
    object PayeeTypeNotSupported : EditPayeeResponse()
    object GenericError : EditPayeeResponse()
}
