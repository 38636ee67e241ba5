/*
 * Sealed set of the screen's two steps, each a stateless singleton.
 */
package com.welnemex.android.highrisk.ui.presentation

sealed class HighRiskAuthorizationStep {
    object Checking : HighRiskAuthorizationStep()
    object PasswordEntry : HighRiskAuthorizationStep()
}
