/*
 * Holds institution Painters for background, logos, notification and app icon, constructible only
 * inside this module.
 */
package com.welnemex.android.common.ui.theme

import androidx.compose.ui.graphics.painter.Painter

class WelnemexMobileInstitutionImages internal constructor(
    val fiBackground: Painter,
    val fiLogo: Painter,
    val fiMenuLogo: Painter,
    val fiNotificationIcon: Painter,
    val fiIcon: Painter,
)
