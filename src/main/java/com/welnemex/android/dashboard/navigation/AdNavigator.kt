/*
 * Declares one navigation hook: open an ad URL from a given fragment.
 */
package com.welnemex.android.dashboard.navigation

import androidx.fragment.app.Fragment

interface AdNavigator {
    fun navigateToAd(fragment: Fragment, url: String)

}
