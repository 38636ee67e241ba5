/*
 * Immutable state for the welcome flow, pairing the pager steps with the selected step index.
 */
package com.welnemex.zelle.ui.enrollment.welcome

data class WelcomeModelState(
  override val steps: List<WelcomePagerAdapter.Step>,
  override val currentStepIndex: Int,
) : WelcomeViewState {

}
