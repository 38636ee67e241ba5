/*
 * Three display states for a button, chosen from acceptance progress.
 */
package com.welnemex.zelle.ui.enrollment.terms

enum class ButtonViewState {
    ENABLED,
    DISABLED,
    LOADING
}
