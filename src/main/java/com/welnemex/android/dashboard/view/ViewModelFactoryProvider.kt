/*
 * Builds a ViewModelProvider.Factory on each call by getting a dashboard factory from the supplier
 * and calling its create.
 */
package com.welnemex.android.dashboard.view

import androidx.lifecycle.ViewModelProvider

import com.welnemex.android.dashboard.presentation.DashboardViewModelFactory

internal class ViewModelFactoryProvider(
  private val dashboardViewModelFactory: () -> DashboardViewModelFactory,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = dashboardViewModelFactory().create()
}
