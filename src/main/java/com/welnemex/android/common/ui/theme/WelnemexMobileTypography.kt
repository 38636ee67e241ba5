package com.welnemex.android.common.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Text styles shared by every institution; named by weight and size.
 */
object WelnemexMobileTypography {
    val medium14SpText = TextStyle(fontSize = 14.sp)
    val large16SpText = TextStyle(fontSize = 16.sp)
}
