/*
 * Converts a dimension resource into a Compose sp value for text sizes, usable from a composable
 * or from any Context.
 */
package com.welnemex.android.common.ui

import android.content.Context
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun spDimensionResource(@DimenRes id: Int): TextUnit {
    val context = LocalContext.current
    return context.getSpDimensionResource(id)
}

fun Context.getSpDimensionResource(@DimenRes id: Int): TextUnit {
    val density = resources.displayMetrics.density
    val scale = resources.configuration.fontScale
    // Dividing pixels by density and font scale gives sp; for example, 32px at density 2 and scale
    // 1 becomes 16.sp.
    return (resources.getDimension(id) / density / scale).sp
}
