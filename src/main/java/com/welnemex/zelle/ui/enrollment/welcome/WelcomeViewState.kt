/*
 * Read-only view of the welcome pager: its steps and the index shown.
 */
package com.welnemex.zelle.ui.enrollment.welcome

interface WelcomeViewState {
    val steps: List<WelcomePagerAdapter.Step>
    val currentStepIndex: Int
}
