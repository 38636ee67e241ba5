/*
 * Represents the outcomes of creating a payee as a closed set: a success carrying a Payee, eight
 * failure cases that each carry a user-friendly message, and a generic failure. Because the class
 * is sealed, a when over it can be exhaustive.
 */
package com.welnemex.android.payee

import com.welnemex.android.payee.model.Payee

sealed class CreatePayeeResponse {
    data class Success(
        val payee: Payee,
    ) : CreatePayeeResponse()

    data class InvalidRoutingNumber(
        val userFriendlyMessage: String,
    ) : CreatePayeeResponse()

    data class InvalidAccountNumber(
        val userFriendlyMessage: String,
    ) : CreatePayeeResponse()

    data class InvalidPayeeType(
        val userFriendlyMessage: String,
    ) : CreatePayeeResponse()

    data class InvalidSMSNotificationPhoneNumber(
        val userFriendlyMessage: String,
    ) : CreatePayeeResponse()

    data class InvalidAddAttemptForP2PSMSAbility(
        val userFriendlyMessage: String,
    ) : CreatePayeeResponse()

    data class ForbiddenNoAbility(
        val userFriendlyMessage: String,
    ) : CreatePayeeResponse()

    data class NotHighRiskAuthed(
        val userFriendlyMessage: String,
    ) : CreatePayeeResponse()

    data class BillPayError(
        val userFriendlyMessage: String,
    ) : CreatePayeeResponse()

    /**
     * A single shared object with no fields, so unlike the other failures it carries no message
     * text.
     */
    object GenericFailure : CreatePayeeResponse()
}
