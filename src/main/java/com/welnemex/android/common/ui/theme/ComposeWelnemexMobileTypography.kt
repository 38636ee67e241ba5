package com.welnemex.android.common.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** CompositionLocal used to retrieve the current typography. */
val LocalWelnemexMobileTypography =
    staticCompositionLocalOf<WelnemexMobileTypography> { error("No WelnemexMobileTypography container provided") }
