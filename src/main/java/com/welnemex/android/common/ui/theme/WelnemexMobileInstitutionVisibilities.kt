/*
 * Holds institution visibility settings, currently just the dashboard navigation bar logo.
 */
package com.welnemex.android.common.ui.theme

import com.welnemex.android.common.ui.VisibilityAttribute

class WelnemexMobileInstitutionVisibilities internal constructor(
    val dashboardNavigationBarLogo: VisibilityAttribute,
)
