/*
 * The four outcomes an authorization attempt can report.
 */
package com.welnemex.android.highrisk.ui.presentation

enum class HighRiskAuthorizationResult {
    Authorized,
    Locked,
    Cancelled,
    Error,
}
