/*
 * Declares one operation that navigates to a given deep link starting from a fragment.
 */
package com.welnemex.android.deeplink.navigation

import androidx.fragment.app.Fragment
import com.welnemex.android.deeplink.DeepLink

interface DeepLinkNavigator {
    fun navigateToDeeplink(
        fragment: Fragment,
        deepLink: DeepLink
    )
}
