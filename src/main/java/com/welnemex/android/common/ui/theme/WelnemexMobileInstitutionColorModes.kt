package com.welnemex.android.common.ui.theme

import com.welnemex.android.common.ui.ColorModeAttribute

/**
 * Internal constructor: only this module can build one; other code reads it through
 * WelnemexMobileTheme.colorModes.
 */
class WelnemexMobileInstitutionColorModes internal constructor(
    val androidGestureBarMode: ColorModeAttribute,
    val heroStatusBarMode: ColorModeAttribute,
    val statusBarActionMode: ColorModeAttribute,
    val statusBarMode: ColorModeAttribute,
    val statusBarPrimaryBackgroundMode: ColorModeAttribute,
)
