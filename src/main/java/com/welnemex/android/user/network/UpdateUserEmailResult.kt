/*
 * Singleton outcomes of an email update; unlike the address result, there is no conversations
 * alternative.
 */
package com.welnemex.android.user.network

sealed class UpdateUserEmailResult {
    object Success : UpdateUserEmailResult()
    object PendingSuccess : UpdateUserEmailResult()
    object NeedsHighRiskAuth : UpdateUserEmailResult()
    object MaintenanceModeFailure : UpdateUserEmailResult()
    object GenericFailure : UpdateUserEmailResult()
}
