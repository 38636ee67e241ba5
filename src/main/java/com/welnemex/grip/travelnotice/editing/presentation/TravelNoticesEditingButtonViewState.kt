/*
 * Display modes for the editing screen's save and delete buttons.
 */
package com.welnemex.grip.travelnotice.editing.presentation

internal enum class TravelNoticesEditingButtonViewState {
    PROGRESS,
    DISABLED,
    ENABLED
}
