/*
 * Closed set of pages: PasswordEntry and Success carry their own view state, while Configuration
 * and Pending are stateless singletons.
 */
package com.welnemex.grip.transfer.scheduled

sealed class ScheduledTransferPage {
    object Configuration : ScheduledTransferPage()
    data class PasswordEntry(val viewState: ScheduledTransferPasswordEntryViewState) : ScheduledTransferPage()
    data class Success(val viewState: ScheduledTransferSuccessViewState) : ScheduledTransferPage()
    object Pending : ScheduledTransferPage()
}
