/*
 * Authorization states held by the view model; NEEDS_CHECKED is both the starting and the reset
 * value.
 */
package com.welnemex.android.highrisk.ui.presentation

enum class HighRiskAuthorizationState {
    NEEDS_CHECKED,
    AUTHORIZED,
    UNAUTHORIZED,
    CANCELLED
}
