/*
 * Opens the fragment's account menu for the state's account mode on click; a null account state or
 * mode does nothing.
 */
package com.welnemex.android.dashboard.view

import android.view.View

import com.welnemex.android.dashboard.presentation.DashboardViewState

internal class AccountMenuClickHandler(
  private val state: DashboardViewState,
  private val fragment: DashboardFragment,
) : (View) -> Unit {
  override fun invoke(it: View) {
    state.accountViewState?.mode?.let { fragment.showAccountMenu(it) }
  }
}
