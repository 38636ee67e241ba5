/*
 * Returns the same fragment it was built with on every call.
 */
package com.welnemex.android.dashboard.view

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {

  override fun invoke() = thisViewModels
}
