/*
 * Turns an inflated dashboard view into its generated view binding, as one shared function object.
 */
package com.welnemex.android.dashboard.view

import android.view.View

import com.welnemex.android.dashboard.databinding.DashboardFragmentBinding

internal object DashboardFragmentBinder : (View) -> DashboardFragmentBinding {
  override fun invoke(view: View) = DashboardFragmentBinding.bind(view)
}
