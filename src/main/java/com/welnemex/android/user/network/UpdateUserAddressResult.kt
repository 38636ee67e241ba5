/*
 * Each outcome of an address update is a singleton object, so callers can match every case
 * exhaustively with when.
 */
package com.welnemex.android.user.network

sealed class UpdateUserAddressResult {
    object Success : UpdateUserAddressResult()
    object SubmitViaConversationsInstead : UpdateUserAddressResult()
    object PendingSuccess : UpdateUserAddressResult()
    object NeedsHighRiskAuth : UpdateUserAddressResult()
    object MaintenanceModeFailure : UpdateUserAddressResult()
    object GenericFailure : UpdateUserAddressResult()
}
