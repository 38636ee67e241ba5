/*
 * Tells a retry confirmation apart from a toggle confirmation that carries the requested toggle
 * value.
 */
package com.welnemex.grip.cardmanagement

sealed class ConfirmationDialogType {
    object Retry : ConfirmationDialogType()
    data class Toggle(val toggleValue: Boolean) : ConfirmationDialogType()
}
