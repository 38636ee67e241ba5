/*
 * Singleton outcomes of a phone update; the cases are the same as for email updates.
 */
package com.welnemex.android.user.network

sealed class UpdateUserPhoneResult {
    object Success : UpdateUserPhoneResult()
    object PendingSuccess : UpdateUserPhoneResult()
    object NeedsHighRiskAuth : UpdateUserPhoneResult()
    object MaintenanceModeFailure : UpdateUserPhoneResult()
    object GenericFailure : UpdateUserPhoneResult()
}
