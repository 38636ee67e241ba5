package com.welnemex.android.common.ui

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

/**
 * Defines an [Icon][android.graphics.drawable.Icon] resource that will be tinted with a theme
 * attribute.
 */
@Stable
data class ThemedIcon(@DrawableRes val drawable: Int, @AttrRes val color: Int)
