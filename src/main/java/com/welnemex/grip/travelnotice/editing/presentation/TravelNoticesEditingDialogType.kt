/*
 * Which dialog the editing state refers to: error result or delete confirmation.
 */
package com.welnemex.grip.travelnotice.editing.presentation

internal enum class TravelNoticesEditingDialogType {
    ERROR_RESULT, DELETE_CONFIRMATION
}
