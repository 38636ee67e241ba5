/*
 * Holds the institution's button and card corner radii and card shadow as Compose Dp values.
 */
package com.welnemex.android.common.ui.theme

import androidx.compose.ui.unit.Dp

class WelnemexMobileInstitutionDimensions internal constructor(
    val buttonCornerRadius: Dp,
    val cardCornerRadius: Dp,
    val cardShadow: Dp,
)
